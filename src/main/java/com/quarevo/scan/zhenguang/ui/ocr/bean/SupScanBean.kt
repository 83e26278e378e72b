/*
 * Holds a result's id, entry count, direction value and nullable list of word entries.
 */
package com.quarevo.scan.zhenguang.ui.ocr.bean

data class SupScanBean(
    var log_id: Long = 0,
    var words_result_num: Int = 0,
    var direction: Int = 0,
    var words_result: List<WordsResultBean>? = null
)
