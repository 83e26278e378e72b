package com.quarevo.scan.zhenguang.network

import com.google.gson.annotations.SerializedName

/** Baidu AI's oauth/2.0/token reply. */
data class BaiduTokenResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("error") val error: String?,
    @SerializedName("error_description") val errorDescription: String?,
)
