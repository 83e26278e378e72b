/*
 * Holds a mutable pair of strings, a content text and its lable.
 */
package com.quarevo.scan.zhenguang.ui.translate.bean

data class TranslationBean(var content: String, var lable: String)
