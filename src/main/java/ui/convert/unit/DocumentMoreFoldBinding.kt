package ui.convert.unit

import app.net.api.ApiCaller
import app.net.api.ApiClient
import app.net.api.AppApi
import app.net.api.Result
import com.quarevo.scan.zhenguang.ui.convert.bean.SingleRate

class DocumentMoreFoldBinding(
    private val api: AppApi = ApiClient.jisuApi
) {
    sealed class Action {
        object Idle : Action()
        object Loading : Action()
        data class Success(val data: SingleRate) : Action()
        object Failure : Action()
    }

    /**
     * The base currency and app key go out as the "currency" and "appkey" request parameters.
     */
    suspend fun fetchSingleRate(base: String, appKey: String): Action {
        val params = mapOf("appkey" to appKey, "currency" to base)
        return when (val result = ApiCaller.execute { api.exchangeSingle(params) }) {
            // A transport-level failure maps to Idle, not Failure; only a delivered response whose
            // msg is not "ok" yields Failure.
            Result.Failure -> Action.Idle
            Result.Loading -> Action.Loading
            is Result.Success -> if (result.data.msg == "ok") Action.Success(result.data) else Action.Failure
        }
    }
}
