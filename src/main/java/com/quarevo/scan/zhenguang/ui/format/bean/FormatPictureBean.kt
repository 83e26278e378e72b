/*
 * Mutable holder for one picture's name, path, time and format, plus selection flags.
 */
package com.quarevo.scan.zhenguang.ui.format.bean

class FormatPictureBean {
    var name: String? = null
    var path: String? = null
    var time: String? = null
    var isChoose: Boolean = false
    var isShowChoose = true
    var format: String? = null

}
