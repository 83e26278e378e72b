/*
 * Declares the Baidu calls as suspend functions. fetchToken posts the client credentials as form
 * fields. The three image calls each send a token as the access_token query parameter, next to a
 * form or multipart body.
 */
package app.net.api

import com.quarevo.scan.zhenguang.network.BaiduLandmarkResponse
import com.quarevo.scan.zhenguang.network.BaiduTokenResponse
import com.quarevo.scan.zhenguang.ui.ocr.bean.SupScanBean
import com.quarevo.scan.zhenguang.ui.translate.bean.BDTransResult


import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface BaiduApi {
    @FormUrlEncoded
    @POST("oauth/2.0/token")
    suspend fun fetchToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String): BaiduTokenResponse

    @FormUrlEncoded
    @POST("rest/2.0/image-classify/v1/landmark")
    suspend fun classifyLandmark(
        @Query("access_token") token: String,
        @Field("image") imageBase64: String): BaiduLandmarkResponse

    /**
     * Every flag is a string, so callers pass literals such as "false". imageBase64 is the encoded
     * picture that OcrRepository.toBase64 produces.
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/general_basic")
    suspend fun generalBasicOcr(
        @Query("access_token") token: String,
        @Field("image") imageBase64: String,
        @Field("detect_direction") detectDirection: String,
        @Field("detect_language") detectLanguage: String,
        @Field("paragraph") paragraph: String,
        @Field("probability") probability: String): SupScanBean

    /**
     * Each params entry becomes its own named part, and partMap1 is the file part, which the
     * caller builds with its form name and file name.
     */
    @POST("file/2.0/mt/pictrans/v1")
    @Multipart
    suspend fun translateImage(
        @Query("access_token") token: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part partMap1: MultipartBody.Part,
): BDTransResult
}
