package com.quarevo.scan.zhenguang.network

import com.google.gson.annotations.SerializedName

/**
 * Answer of Baidu's oauth/2.0/token: the access token, or error and error_description.
 */
data class BaiduTokenResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("error_description") val errorDescription: String? = null
)
