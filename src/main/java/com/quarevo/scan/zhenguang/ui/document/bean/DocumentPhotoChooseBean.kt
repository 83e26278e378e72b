/*
 * Pairs an image path with whether it is currently selected.
 */
package com.quarevo.scan.zhenguang.ui.document.bean

class DocumentPhotoChooseBean{
    var isChoose: Boolean = false
    var path: String = ""
}
