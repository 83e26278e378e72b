/*
 * Fetches the agreement list through ApiCall, caches each agreement URL in KvStore under a key
 * chosen by its protocolType, and maps the call outcome to Success or a Failed message.
 */
package app.net.api.repository.shell

import app.net.api.ApiCall
import app.net.api.ApiClient
import app.net.api.AppApi
import app.net.api.ApiResult as Result
import com.quarevo.scan.zhenguang.common.AgreementResponse
import com.quarevo.scan.zhenguang.common.NormalObjData
import app.format.util.KvStore

/**
 * 协议（隐私 / 用户协议）仓库：
 *  - 拉取协议列表，按类型把 URL 缓存到 KvStore。
 *  - 失败时返回提示信息。
 */
class AgreementUrlRepository(private val api: AppApi = ApiClient.appApi) {

    sealed class Action {
        object Success : Action()
        data class Failed(val message: String) : Action()
    }

    suspend fun fetchAndCache(): Action {
        val result: Result<NormalObjData<List<AgreementResponse>>> = ApiCall.execute {
            api.getConfig(emptyMap())
        }
        return when (result) {
            is Result.Success -> {
                val body = result.data
                if (body.code == 200) {
                    body.data?.let { list ->
                        for (item in list) {
                            // Only types 1 and 2 are stored and others are skipped; a repeated
                            // type overwrites, so the last item of that type in the list wins.
                            when (item.protocolType) {
                                1 -> KvStore.putString("privacy_agreement", item.protocolUrl)
                                2 -> KvStore.putString("user_agreement", item.protocolUrl)
                            }
                        }
                    }
                }
                // Returned for any Success result, even when code is not 200 or data is null, and
                // then KvStore keeps its earlier values.
                Action.Success
            }
            is Result.NetworkError -> Action.Failed("网络异常，请稍后重试")
            is Result.ServerError -> Action.Failed("服务异常，请稍后重试")
        }
    }
}
