/*
 * Top-level Gson model of a translation reply, holding an error code, an error message and the
 * nested TranslationResponse payload.
 */
package com.quarevo.scan.zhenguang.ui.translate.bean

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.quarevo.scan.zhenguang.network.BaiduFlexibleIntAdapter

/**
 * Every property has a default, so missing keys leave 0 or null.
 */
data class BDTransResult(
    @field:JsonAdapter(BaiduFlexibleIntAdapter::class)
    @field:SerializedName("error_code") val errorCode: Int = 0,
    @field:SerializedName("error_msg") val errorMsg: String? = null,
    @field:SerializedName("data") val data: TranslationResponse? = null
)
