package app.net.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's Retrofit services. Base URLs come from the System properties zhenguang.app.url,
 * zhenguang.baidu.url and zhenguang.jisu.url (the tests and the start command set them), else
 * the real hosts; the app server's host is not known, so its default cannot resolve.
 */
object ApiClient {
    private const val APP_URL = "https://app-server.invalid/"
    private const val BAIDU_URL = "https://aip.baidubce.com/"
    private const val JISU_URL = "https://api.jisuapi.com/"

    /**
     * Keyed by service class and base URL, so a changed system property yields a new client. Old
     * entries are kept.
     */
    private val services = HashMap<String, Any>()

    /**
     * A getter, so the property is read on every access. Only the first access per key builds a
     * client.
     */
    val appApi: AppApi get() = create(System.getProperty("zhenguang.app.url", APP_URL), AppApi::class.java, true)

    val baiduApi: BaiduApi get() = create(System.getProperty("zhenguang.baidu.url", BAIDU_URL), BaiduApi::class.java, false)

    /**
     * Same interface as appApi but without ChannelInterceptor. It is cached separately because the
     * key differs.
     */
    val jisuApi: AppApi get() = create(System.getProperty("zhenguang.jisu.url", JISU_URL), AppApi::class.java, false)

    /**
     * Synchronized so two threads cannot build the same service twice, since HashMap is not
     * thread-safe.
     */
    @Synchronized
    private fun <T> create(baseUrl: String, service: Class<T>, channelHeaders: Boolean): T {
        val key = service.name + " " + baseUrl
        return service.cast(services.getOrPut(key) {
            val client = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
            if (channelHeaders) client.addInterceptor(ChannelInterceptor())
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service) as Any
        })
    }
}
