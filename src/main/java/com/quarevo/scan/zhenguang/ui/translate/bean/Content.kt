/*
 * Gson model of one translated block, with its source and translated text, line count, rect
 * string, points and pasteImg string.
 */
package com.quarevo.scan.zhenguang.ui.translate.bean

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null or 0, so readers must null-check them.
 */
data class Content(
    @field:SerializedName("dst") val dst: String? = null,
    @field:SerializedName("lineCount") val lineCount: Int = 0,
    @field:SerializedName("pasteImg") val pasteImg: String? = null,
    @field:SerializedName("points") val points: List<Point>? = null,
    @field:SerializedName("rect") val rect: String? = null,
    @field:SerializedName("src") val src: String? = null
)
