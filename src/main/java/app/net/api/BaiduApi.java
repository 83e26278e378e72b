package app.net.api;

import com.quarevo.scan.zhenguang.network.BaiduLandmarkResponse;
import com.quarevo.scan.zhenguang.network.BaiduTokenResponse;
import com.quarevo.scan.zhenguang.ui.ocr.bean.SupScanBean;
import com.quarevo.scan.zhenguang.ui.translate.bean.BDTransResult;

import java.util.Map;

import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface BaiduApi {
    /**
     * Obtains the access token that every other call here passes as the access_token query
     * parameter.
     */
    @FormUrlEncoded
    @POST("oauth/2.0/token")
    Object fetchToken(
        @Field("grant_type") String grantType,
        @Field("client_id") String clientId,
        @Field("client_secret") String clientSecret,
        Continuation<? super BaiduTokenResponse> callback);

    /**
     * The image travels as a Base64 string in a form field, not as a file part.
     */
    @FormUrlEncoded
    @POST("rest/2.0/image-classify/v1/landmark")
    Object classifyLandmark(
        @Query("access_token") String token,
        @Field("image") String imageBase64,
        Continuation<? super BaiduLandmarkResponse> callback);

    /**
     * Each option is sent as a string form field alongside the Base64 image.
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/general_basic")
    Object generalBasicOcr(
        @Query("access_token") String token,
        @Field("image") String imageBase64,
        @Field("detect_direction") String detectDirection,
        @Field("detect_language") String detectLanguage,
        @Field("paragraph") String paragraph,
        @Field("probability") String probability,
        Continuation<? super SupScanBean> callback);

    /**
     * Multipart upload: plain parameters come from the part map, and the image goes as a separate
     * file part.
     */
    @POST("file/2.0/mt/pictrans/v1")
    @Multipart
    Object translateImage(
        @Query("access_token") String token,
        @PartMap Map<String, RequestBody> params,
        @Part MultipartBody.Part partMap1,

        Continuation<? super BDTransResult> callback);
}
