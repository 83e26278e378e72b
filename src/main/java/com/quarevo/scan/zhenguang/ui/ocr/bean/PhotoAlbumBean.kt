/*
 * Mutable holder for one album photo's path, name, time, format and selection flags.
 */
package com.quarevo.scan.zhenguang.ui.ocr.bean

class PhotoAlbumBean {
    var path: String? = null
    var name: String? = null
    var time: String? = null
    var format: String? = null
    var isChoose = false
    var isShowChoose = true
}
