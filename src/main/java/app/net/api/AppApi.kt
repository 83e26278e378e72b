/*
 * ApiClient builds this one interface for two base URLs, so each relative path resolves against
 * whichever host the chosen instance was created with. getConfig and addFeedback post their map as
 * the JSON body.
 */
package app.net.api

import com.quarevo.scan.zhenguang.common.AgreementResponse
import com.quarevo.scan.zhenguang.common.NormalObjData
import com.quarevo.scan.zhenguang.ui.convert.bean.SingleRate

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit service for coroutine calls; each method is a suspend function.
 */
interface AppApi {
   @POST("ntyyap/agmbrv/protocol/config/getConfig.json")
   suspend fun getConfig(@Body map: Map<String, String>): NormalObjData<List<AgreementResponse>>

   @POST("ntyyap/agmbrv/feedback/add.json")
   suspend fun addFeedback(@Body map: Map<String, String>): NormalObjData<String>

   /**
    * Each map entry becomes one URL-encoded form field instead of part of a JSON body.
    */
   @FormUrlEncoded
   @POST("exchange/single")
   suspend fun exchangeSingle(@FieldMap param: Map<String, @JvmSuppressWildcards Any>): SingleRate
}
