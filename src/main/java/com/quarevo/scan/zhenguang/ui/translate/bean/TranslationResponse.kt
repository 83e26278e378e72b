/*
 * Gson model of the reply payload, holding the per-block Content list, from and to values, the
 * combined sumSrc and sumDst texts and a pasteImg string.
 */
package com.quarevo.scan.zhenguang.ui.translate.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an absent key stays null.
 */
data class TranslationResponse(
    @field:SerializedName("content") val content: List<Content>? = null,
    @field:SerializedName("from") val from: String? = null,
    @field:SerializedName("pasteImg") val pasteImg: String? = null,
    @field:SerializedName("sumDst") val sumDst: String? = null,
    @field:SerializedName("sumSrc") val sumSrc: String? = null,
    @field:SerializedName("to") val to: String? = null
)
