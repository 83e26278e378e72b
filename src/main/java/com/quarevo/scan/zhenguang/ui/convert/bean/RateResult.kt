/*
 * Holds one currency's rate entries keyed by string, plus its name.
 */
package com.quarevo.scan.zhenguang.ui.convert.bean

data class RateResult(
    val currency: String,
    val list: Map<String,CurrencyBean>,
    val name: String
) {
}
