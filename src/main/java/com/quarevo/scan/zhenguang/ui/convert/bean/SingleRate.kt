/*
 * Wraps a rate result with a status code and message.
 */
package com.quarevo.scan.zhenguang.ui.convert.bean

data class SingleRate(val msg: String,
                      val result: RateResult,
                      val status: Int)
