/*
 * Builds, signs and sends one image-processing request to a remote vision HTTP API, then passes a
 * single result string, or an error, to a VisionApiCallback. The caller sets actionType, the
 * base64 inputs and the key pair, then calls execute. execute runs setupAction, URL-encodes the
 * inputs, then calls buildBody, prepareHeaders, buildAuthorization and sendRequest in that order.
 * The steps talk only through the public fields and the three nested holders, so each step reads
 * what an earlier one wrote and the order cannot change. The reply is parsed on OkHttp's callback
 * thread, and the field read from it depends on actionType.
 */
package app.ui.vision;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.module.feature.scan.vision.helper.VisionSignUtils;
import app.module.feature.scan.vision.helper.VisionApiCallback;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;
import okio.Options;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public class VisionApiClient {
    /**
     * Signing holders that prepareHeaders fills and that buildAuthorization and sendRequest then
     * read; they are reused and overwritten on each execute.
     */
    public final SigningCredential credential = new SigningCredential();
    public final SigningMetadata metadata = new SigningMetadata();
    public final CanonicalRequest request = new CanonicalRequest();
    public String accessKeyId = "";
    public String secretKey = "";
    /**
     * URL-encoded copy of imageBase64, set by execute. buildBody hashes it, and sendRequest passes
     * it to addEncoded for action types 2, 5, 9 and 11.
     */
    public String encodedImage = "";
    public String encodedTemplate = "";
    /**
     * Selects the operation. setupAction handles 1 to 9, 11 and 23; any other value keeps the
     * previous action, version and contentType.
     */
    public int actionType = 1;
    public String imageBase64 = "";
    public String templateBase64 = "";
    public String cartoonType = "";
    public String hairType = "0";
    /**
     * Hex SHA-256 of the body text, set by buildBody. It goes into the signed header map and is
     * also sent as X-Content-Sha256, so it must describe the bytes actually sent.
     */
    public String contentSha256 = "";
    public String action = "JPCartoon";
    public String version = "2020-08-26";
    /**
     * Read only when setupAction builds the JSON body for action type 4.
     */
    public int targetAge = 5;
    public String contentType = "application/x-www-form-urlencoded";
    /**
     * JSON text built by setupAction for action types 4 and 23. It is both hashed in buildBody and
     * sent as is by sendRequest.
     */
    public String body = "";
    public VisionApiCallback callback = null;

    /**
     * Returns the Authorization header value from the state that prepareHeaders left behind, so it
     * must run after prepareHeaders in the same execute.
     */
    public final String buildAuthorization() {
        // The names come back in the sorted order prepareHeaders joined them in, so the header
        // lines below follow that order.
        String[] strSignedHeaders = this.metadata.signedHeaders.split(";");
        StringBuilder strSignedHeadersAndValues = new StringBuilder();
        Map<String, String> headers = this.request.headers;
        for (String signedHeader : strSignedHeaders){
            // A signed name with no entry in the map is left out rather than written with a null
            // value.
            if (!headers.containsKey(signedHeader)){
                continue;
            }
            strSignedHeadersAndValues.append(signedHeader).append(":").append(headers.get(signedHeader)).append("\n");
        }
        // Six newline-joined parts: method, path, query, the header lines, the signed name list
        // and the body hash. Each header line already ends in a newline, so a blank line follows
        // the last header.
        String
                strCanonicalRequest = TextUtils.join("\n", new String[]{this.request.method, this.request.canonicalUri, this.request.query, strSignedHeadersAndValues.toString(), this.metadata.signedHeaders, headers.get("x-content-sha256")});
        // The text to sign holds the algorithm, the full timestamp, the credential scope and the
        // hex SHA-256 of the canonical request.
        String strStringToSign = TextUtils.join("\n", new String[]{this.metadata.algorithm, this.credential.date, this.metadata.credentialScope, VisionSignUtils.sha256Hex(strCanonicalRequest)});

        String strSignature = null;
        byte[] kSigning;
        try {
            // The key is derived by chained HMACs, each result keying the next: secret, then day,
            // region, service and the literal "request". This is the same order as the scope built
            // in prepareHeaders.
            byte[] kDate = VisionSignUtils.hmacSha256(secretKey.getBytes(StandardCharsets.UTF_8), this.metadata.date);
            byte[] kRegion = VisionSignUtils.hmacSha256(kDate, this.credential.region);
            byte[] kService = VisionSignUtils.hmacSha256(kRegion, this.credential.service);
            kSigning = VisionSignUtils.hmacSha256(kService, "request");
        } catch (Exception e) {
            e.printStackTrace();
            kSigning = null;
        }
        try {
            // The final HMAC signs the text with the derived key, and the result is hex-encoded
            // into the Signature part.
            byte[] kSignature = VisionSignUtils.hmacSha256(kSigning, strStringToSign);
            strSignature = VisionSignUtils.toHex(kSignature);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String strCredential = this.metadata.credentialScope;

        Log.d("123:", "strCanonicalRequest : " + strCanonicalRequest);
        Log.d("123:", "strStringToSign : " + strStringToSign);
        Log.d("123:", "strSignature : " + strSignature);

        // Result shape: "HMAC-SHA256 Credential=<access key id>/<yyyyMMdd>/cn-north-1/cv/request,
        // SignedHeaders=content-type;host;x-content-sha256;x-date, Signature=<hex>".
        return this.metadata.algorithm + " Credential=" + accessKeyId + "/" + strCredential + ", SignedHeaders=" + this.metadata.signedHeaders + ", Signature=" + strSignature;
    }

    /**
     * Fills the three signing holders. It must run after setupAction and buildBody, because it
     * copies contentType and contentSha256 into the signed header map.
     */
    public final void prepareHeaders() {
        SigningCredential credential = this.credential;

        credential.region = "cn-north-1";
        credential.service = "cv";
        // The parse below uses the pattern yyyyMMdd'T'HHmmss'Z', so the timestamp must have that
        // shape.
        credential.date = VisionSignUtils.getTimestamp();

        SigningMetadata metadata = this.metadata;

        metadata.algorithm = "HMAC-SHA256";

        ArrayList<String> signedHeaders = new ArrayList<>();
        signedHeaders.add("content-type");
        signedHeaders.add("host");
        signedHeaders.add("x-content-sha256");
        signedHeaders.add("x-date");
        // The four names are already in lexical order. Sorting keeps any added name in the order
        // the header lines are emitted in buildAuthorization.
        Collections.sort(signedHeaders);
        metadata.signedHeaders = TextUtils.join(";", signedHeaders);


        Date mDate = null;
        try {
            mDate = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'").parse(this.credential.date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        // The day is cut from the same timestamp, so the scope day and the X-Date value always
        // agree.
        metadata.date = simpleDateFormat.format(mDate);
        // Scope is day/region/service/request, for example "<yyyyMMdd>/cn-north-1/cv/request".
        // buildAuthorization places it after the access key id.
        metadata.credentialScope = TextUtils.join("/", new String[]{metadata.date, this.credential.region, this.credential.service, "request"});
        CanonicalRequest canonicalRequest = this.request;
        canonicalRequest.method = "POST";
        canonicalRequest.canonicalUri = "/";
        // Same text sendRequest appends to the URL, for example
        // "Action=JPCartoon&Version=2020-08-26". The signed query and the sent query must match.
        canonicalRequest.query = new StringBuilder().append("Action=").append(this.action).append("&Version=").append(this.version).toString();
        // A fresh map on each call. Keys are lowercase to match signedHeaders, while sendRequest
        // sends the same values under mixed-case header names.
        canonicalRequest.headers = new HashMap<>();
        canonicalRequest.headers.put("content-type", this.contentType);
        canonicalRequest.headers.put("host", "visual.volcengineapi.com");
        canonicalRequest.headers.put("x-content-sha256", this.contentSha256);
        canonicalRequest.headers.put("x-date", this.credential.date);
    }

    /**
     * Builds the HTTP request for the current actionType and enqueues it. The method returns at
     * once, and the callback fires later on an OkHttp thread.
     */
    public final void sendRequest(String imageBase64s, String templateBase64s, String authorization) {
        // A new client per call: 30 seconds to connect, two minutes each to read and write, to
        // allow for slow processing.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(2, TimeUnit.MINUTES).writeTimeout(2, TimeUnit.MINUTES).build();

        RequestBody formBody = null;

        // Form fields per action type, in the order buildBody hashes them. If actionType has no
        // case here, formBody stays null, the null check before method() throws, and execute's
        // catch reports callback.error().
        switch (actionType) {
            case 1: {  //JPCartoon
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("image_base64", imageBase64s);
                builder.add("cartoon_type", cartoonType);
                formBody = builder.build();
                break;
            }

            case 3: {  // FacePretty
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("image_base64", imageBase64s);
                builder.add("do_risk", "false");
                formBody = builder.build();
                break;
            }

            case 4: {   //AllAgeGeneration
                // The JSON text from setupAction is sent as bytes under an application/json media
                // type.
                formBody = RequestBody.create(MediaType.parse("application/json"), body.getBytes());
                break;
            }

            case 5: {   //ImageAnimation
                // The checks look at the raw argument, but the value sent is encodedImage.
                // addEncoded takes it as already percent-encoded, so it is not encoded a second
                // time.
                Intrinsics.checkNotNullParameter("image_base64", "name");
                Intrinsics.checkNotNullParameter(imageBase64s, "value");
                formBody = new FormBody.Builder().addEncoded("image_base64", encodedImage).build();
                break;
            }

            case 6: {  //HumanSegment
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("image_base64", imageBase64s);
                builder.add("refine", "0");
                builder.add("return_foreground_image", "1");
                formBody = builder.build();
                break;
            }

            case 7: {  //FaceSwap
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("image_base64", imageBase64s);
                builder.add("template_base64", templateBase64s);
                builder.add("action_id", "faceswap");
                builder.add("version", "2.0");
                builder.add("do_risk", "false");
                formBody = builder.build();
                break;
            }

            case 8: {  //HairStyle
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("image_base64", imageBase64s);
                builder.add("hair_type", hairType);
                builder.add("do_risk", "false");
                formBody = builder.build();
                break;
            }

            case 9: {  //DollyZoom
                Intrinsics.checkNotNullParameter("image_base64", "name");
                Intrinsics.checkNotNullParameter(imageBase64s, "value");
                formBody = new FormBody.Builder().addEncoded("image_base64", encodedImage).build();
                break;
            }

            case 2:  //ConvertPhoto
            case 11: { //StretchRecovery
                Intrinsics.checkNotNullParameter("image_base64", "name");
                Intrinsics.checkNotNullParameter(imageBase64s, "value");
                formBody = new FormBody.Builder().addEncoded("image_base64", encodedImage).build();
                break;
            }

            case 23: //OverResolutionV2
                formBody = RequestBody.create(MediaType.parse("application/json"), body.getBytes());
                break;
        }

        Request.Builder baseBuilder = new Request.Builder();
        // A JVM system property can replace the base URL. The appended query repeats action and
        // version so that it equals the signed query.
        String visionUrl = System.getProperty("zhenguang.vision.url", "https://visual.volcengineapi.com") + "/?Action=" + action + "&Version=" + version;

        Intrinsics.checkNotNullParameter(visionUrl, "url");
        String urlString = null;
        // A ws: or wss: prefix, in any case, is rewritten to http: or https:, because HttpUrl.get
        // only accepts http and https URLs.
        if (StringsKt.startsWith(visionUrl, "ws:", true)) {
            StringBuilder prefixBuilder = new StringBuilder();
            String substring = (visionUrl).substring(3);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            String scheme = "http:";
            urlString = prefixBuilder.append(scheme).append(substring).toString();
        } else if (StringsKt.startsWith(visionUrl, "wss:", true)) {
            StringBuilder prefixBuilder = new StringBuilder();
            String substring = (visionUrl).substring(4);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            String scheme = "https:";
            urlString = prefixBuilder.append(scheme).append(substring).toString();
        } else {
            urlString = visionUrl;
        }
        Intrinsics.checkNotNullParameter(urlString, "$this$toHttpUrl");
        // HttpUrl.get throws IllegalArgumentException on a malformed URL, and execute's catch
        // turns that into callback.error().
        baseBuilder.url(HttpUrl.get(urlString));
        // These header values must equal the ones in the signed map from prepareHeaders, or the
        // signature no longer covers what is sent.
        baseBuilder.addHeader("Host", "visual.volcengineapi.com");
        baseBuilder.addHeader("User-Agent", "volc-sdk-android/v1.0.0");
        baseBuilder.addHeader("Content-Type", this.contentType);
        baseBuilder.addHeader("X-Date", this.credential.date);
        baseBuilder.addHeader("X-Content-Sha256", this.contentSha256);
        baseBuilder.addHeader("Authorization", authorization);
        Intrinsics.checkNotNullParameter(formBody, "body");
        baseBuilder.method("POST", formBody);
        Request requestBuild = baseBuilder.build();

        Intrinsics.checkNotNullParameter(requestBuild, "request");
        client.newCall(requestBuild).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.error();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a 2xx response is read as text; any other status logs the response and
                // calls callback.error().
                if (response.isSuccessful()) {
                    String bodyString;
                    ResponseBody body = response.body();
                    BufferedSource source = body.source();
                    try {
                        MediaType mediaType = body.contentType();
                        Charset charset;
                        // The charset comes from the Content-Type parameter, with UTF-8 as the
                        // fallback; bomAware can still override it when the body starts with a
                        // byte-order mark.
                        if (mediaType == null || (charset = mediaType.charset(Charsets.UTF_8)) == null) {
                            charset = Charsets.UTF_8;
                        }
                        bodyString = source.readString(bomAware(source, charset));
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(source, e);
                        }
                    }
                    CloseableKt.closeFinally(source, null);
                    try {
                        JSONObject jsonObject = new JSONObject(bodyString);
                        // Code is compared as a string, so a numeric 10000 and a quoted "10000"
                        // both count as success.
                        String code = String.valueOf(jsonObject.opt("code"));
                        // If data is a JSON object it is used directly; if it is a string it is
                        // parsed as JSON. When data is missing, the fallback "error" fails to
                        // parse, and the JSONException path calls callback.error().
                        String data = jsonObject.optString("data", "error");
                        if ("10000".equals(code)) {
                            if (callback != null) {
                                Object dataObj = jsonObject.opt("data");
                                JSONObject processedData;

                                if (dataObj instanceof JSONObject) {
                                    processedData = (JSONObject) dataObj;
                                } else {
                                    processedData = new JSONObject(data);
                                }

                                // Field returned per action type: "image" for 1, 2, 3, 7, 8, 11
                                // and 12; the first element of "binary_data_base64" for 4 and 23;
                                // "video" for 5 and 9; "foreground_image" for 6. Any other type
                                // gets error.
                                if (actionType == 1 || actionType == 2 || actionType == 3 || actionType == 7 || actionType == 8 || actionType == 11 || actionType == 12) {
                                    callback.onSuccess(processedData.optString("image", ""));
                                } else if (actionType == 4 || actionType == 23) {
                                    JSONArray array = processedData.optJSONArray("binary_data_base64");
                                    if (array != null && array.length() > 0) {
                                        callback.onSuccess(array.get(0).toString());
                                    } else {
                                        callback.error();
                                    }
                                } else if (actionType == 5 || actionType == 9) {
                                    callback.onSuccess(processedData.optString("video", ""));
                                } else if (actionType == 6) {
                                    callback.onSuccess(processedData.optString("foreground_image", ""));
                                } else {
                                    callback.error();
                                }
                            }
                        } else if (callback != null) {
                            callback.error();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.error();
                        }
                    }
                    // The body text is logged after the callback has run, whether or not parsing
                    // succeeded.
                    Log.e("123:", "onResponse1: " + bodyString);
                } else {
                    Log.e("123:", "onResponse2: " + response.toString());
                    if (callback != null) {
                        callback.error();
                    }
                }
            }
        });
    }

    /**
     * Entry point. Any exception thrown synchronously by the steps below reaches callback.error();
     * failures after enqueueing are reported from sendRequest's callback instead.
     */
    public final void execute() {
        try {
            // Runs first because it chooses action, version and contentType, and for types 4 and
            // 23 builds body from the raw imageBase64.
            setupAction();
            try {
                // Encoding must happen before buildBody, which puts encodedImage and
                // encodedTemplate into the hashed form text.
                this.encodedImage = URLEncoder.encode(imageBase64, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                this.encodedTemplate = URLEncoder.encode(templateBase64, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Hash, then headers, then signature, then send. Each step reads fields set by the
            // step before it.
            buildBody();
            prepareHeaders();
            String authorization = buildAuthorization();
            sendRequest(imageBase64, templateBase64, authorization);
        } catch (Exception e) {
            if (callback != null) {
                callback.error();
            }
        }
    }

    /**
     * Maps actionType to the API action name, version and content type. For 4 and 23 it also
     * builds the JSON body, placing the raw base64 image in a one-element array.
     */
    public final void setupAction() {
        if (actionType == 1) {
            action = "JPCartoon";  //日漫
            version = "2020-08-26";
            contentType = "application/x-www-form-urlencoded";
        } else if (actionType == 2) {
            action = "ConvertPhoto";
            version = "2020-08-26";
            contentType = "application/x-www-form-urlencoded";
        } else if (actionType == 3) {
            action = "FacePretty";  //美颜美型
            version = "2020-08-26";
            contentType = "application/x-www-form-urlencoded";
        } else if (actionType == 4) {
            action = "AllAgeGeneration";  //跨越年龄
            version = "2022-08-31";
            contentType = "application/json";
            ArrayList<String> binary_data_base64 = new ArrayList<>();
            binary_data_base64.add(imageBase64);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("req_key", "all_age_generation");
                jsonObject.put("binary_data_base64", new JSONArray(binary_data_base64));
                // Comes from targetAge, which defaults to 5.
                jsonObject.put("target_age", targetAge);
                body = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (actionType == 5) {
            action = "ImageAnimation"; //照片动画
            version = "2020-08-26";
            contentType = "application/x-www-form-urlencoded";
        } else if (actionType == 6) {
            action = "HumanSegment";
            version = "2020-08-26";
            contentType = "application/x-www-form-urlencoded";
        } else if (actionType == 7) {
            action = "FaceSwap"; //照片换脸
            version = "2020-08-26";
            contentType = "application/x-www-form-urlencoded";
        } else if (actionType == 8) {
            action = "HairStyle"; //照片换发
            version = "2020-08-26";
            contentType = "application/x-www-form-urlencoded";
        } else if (actionType == 9) {
            action = "DollyZoom"; //希区柯克
            version = "2020-08-26";
            contentType = "application/x-www-form-urlencoded";
        } else if (actionType == 11) {
            action = "StretchRecovery"; //自动修正
            version = "2020-08-26";
            contentType = "application/x-www-form-urlencoded";
        } else if (actionType == 23) {
            action = "OverResolutionV2"; //超分
            version = "2022-08-31";
            contentType = "application/json";
            ArrayList<String> binary_data_base64 = new ArrayList<>();
            binary_data_base64.add(imageBase64);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("req_key", "lens_vida_nnsr");
                jsonObject.put("binary_data_base64", new JSONArray(binary_data_base64));
                body = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the body text whose SHA-256 is signed; it has to match what sendRequest transmits for
     * the same type. Example for type 8 with hairType "0":
     * "image_base64=<encoded>&hair_type=0&do_risk=false".
     */
    public final void buildBody() {
        String bodyString = "";
        if (actionType == 1)  { //日漫动漫化
            bodyString = "image_base64=" + encodedImage + "&cartoon_type=" + cartoonType;
        } else if (actionType == 3) {  //美颜美型
            bodyString = "image_base64=" + encodedImage + "&do_risk=false";
        } else if (actionType == 4) {
            bodyString = body;
        } else if (actionType == 2 || actionType == 5 || actionType == 9 || actionType == 11) {  //照片动画/希区柯克/自动修正
            bodyString = "image_base64=" + encodedImage;
        } else if (actionType == 6) {
            bodyString = "image_base64=" + encodedImage + "&refine=0&return_foreground_image=1";
        } else if (actionType == 7) {   // 人像换脸
            bodyString = "image_base64=" + encodedImage + "&template_base64=" + encodedTemplate + "&action_id=faceswap&version=2.0&do_risk=false";
        } else if (actionType == 8) {   // 人像换发
            bodyString = "image_base64=" + encodedImage + "&hair_type=" + hairType + "&do_risk=false";
        } else if (actionType == 23) { //超分辨率 2
            bodyString = body;
        } else {
            // other action types leave the previous content hash untouched
            return;
        }

        // sha256Hex hashes the whole string; the hex result becomes both the X-Content-Sha256
        // header and the last line of the canonical request.
        contentSha256 = VisionSignUtils.sha256Hex(bodyString);
    }

    /**
     * The option order sets the indexes bomAware switches on: 0 for UTF-8, 1 for UTF-16BE, 2 for
     * UTF-16LE.
     */
    private static final Options UNICODE_BOMS = Options.of(ByteString.decodeHex("efbbbf"),
            ByteString.decodeHex("feff"), ByteString.decodeHex("fffe"));

    /** A byte-order mark at the start of the body names the charset (the mark is skipped); else the given one. */
    private static Charset bomAware(BufferedSource source, Charset charset) throws IOException {
        // select consumes a matching prefix and returns its index. It returns -1 and consumes
        // nothing when none matches.
        switch (source.select(UNICODE_BOMS)) {
            case 0:
                return StandardCharsets.UTF_8;
            case 1:
                return StandardCharsets.UTF_16BE;
            case 2:
                return StandardCharsets.UTF_16LE;
            default:
                return charset;
        }
    }

    /** Signing credential: region, service and the request time. */
    public static final class SigningCredential {
        public String region;
        public String service;
        /**
         * Full timestamp in the form yyyyMMdd'T'HHmmss'Z', sent as X-Date and used in the text to
         * sign.
         */
        public String date;
    }

    /** Signing metadata: algorithm, signed header names, credential scope and day. */
    public static final class SigningMetadata {
        public String algorithm;
        /**
         * Semicolon-joined, sorted, lowercase header names, used in both the canonical request and
         * the Authorization value.
         */
        public String signedHeaders;
        public String credentialScope;
        /**
         * Day-only form yyyyMMdd, the first part of the scope and the first HMAC input.
         */
        public String date;
    }

    /** The request as signed: method, path, query and headers. */
    public static final class CanonicalRequest {
        public String method;
        public String canonicalUri;
        public String query;
        /**
         * Keys are lowercase and must include every name in signedHeaders, or that header is left
         * out of the signature.
         */
        public Map<String, String> headers;
    }
}
