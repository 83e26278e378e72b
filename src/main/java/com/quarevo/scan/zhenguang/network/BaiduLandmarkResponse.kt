/*
 * Gson model of the landmark reply. Every field defaults to null, so a key missing from the JSON
 * leaves its field null.
 */
package com.quarevo.scan.zhenguang.network

import com.google.gson.annotations.SerializedName

/**
 * Answer of Baidu's image-classify/v1/landmark: result.landmark, or error_code and error_msg.
 */
data class BaiduLandmarkResponse(
    @SerializedName("error_code") val errorCode: Int? = null,
    @SerializedName("error_msg") val errorMsg: String? = null,
    @SerializedName("result") val result: LandmarkResult? = null
) {
    /**
     * The landmark name itself, null when absent.
     */
    data class LandmarkResult(@SerializedName("landmark") val landmark: String? = null)
}
