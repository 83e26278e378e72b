/*
 * Immutable name, rate and update time, each stored as a string.
 */
package com.quarevo.scan.zhenguang.ui.convert.bean

data class CurrencyBean (
    val name: String,
    val rate: String,
    val updatetime: String
)
