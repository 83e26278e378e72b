package com.quarevo.scan.zhenguang.ui.translate.bean

/** One corner of a translated text block, in picture pixels. */
data class Point(val x: Int = 0, val y: Int = 0)
