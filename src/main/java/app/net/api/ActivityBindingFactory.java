package app.net.api;

import com.quarevo.scan.zhenguang.common.AgreementResponse;
import com.quarevo.scan.zhenguang.common.NormalObjData;
import com.quarevo.scan.zhenguang.ui.convert.bean.SingleRate;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit service for coroutine calls; each method is suspend-style, taking a Continuation as its
 * last argument.
 */
public interface ActivityBindingFactory {
   @POST("ntyyap/agmbrv/protocol/config/getConfig.json")
   Object getConfig(@Body Map<String, String> map, Continuation<? super NormalObjData<List<AgreementResponse>>> callBack);

   @POST("ntyyap/agmbrv/feedback/add.json")
   Object addFeedback(@Body Map<String, String> map, Continuation<? super NormalObjData<String>> callBack);

   /**
    * Form-encoded, so every map entry becomes one URL-encoded field.
    */
   @FormUrlEncoded
   @POST("exchange/single")
   Object exchangeSingle(@FieldMap Map<String, Object> param, Continuation<? super SingleRate> callBack);
}
