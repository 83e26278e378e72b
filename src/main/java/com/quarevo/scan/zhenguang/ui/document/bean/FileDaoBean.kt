/*
 * Mutable record for one entry of the "file" table, folder or not, with its type, level,
 * timestamps and images string.
 */
package com.quarevo.scan.zhenguang.ui.document.bean

class FileDaoBean {
    companion object {
        const val TABLE_NAME = "file"
    }
    var id: Int = 0
    var title:String = ""
    var isFolder:Boolean = false
    var isChoose:Boolean = false
    var level:Int = 0
    var type:Int = 0
    var fileDaoBeans:String = ""
    var creatTime : Long ?= 0
    var updateTime : Long ?= 0
    var images:String = ""
    var cardType:String = ""
}
