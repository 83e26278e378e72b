package com.quarevo.scan.zhenguang.ui.convert.bean

import java.io.Serializable

/** One unit of a category: its display name (the converter's key) and its symbol. */
data class UnitBean(val id: Int, val name: String, val unit: String) : Serializable
