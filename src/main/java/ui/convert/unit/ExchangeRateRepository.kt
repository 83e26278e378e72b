/*
 * Fetches one currency's exchange rate through the injected API and turns the outcome into an
 * Action for the caller.
 */
package ui.convert.unit

import app.net.api.ApiCall
import app.net.api.ApiClient
import app.net.api.AppApi
import com.quarevo.scan.zhenguang.ui.convert.bean.SingleRate

class ExchangeRateRepository(
    private val api: AppApi = ApiClient.jisuApi
) {
    sealed class Action {
        object Idle : Action()
        object Loading : Action()
        data class Success(val data: SingleRate) : Action()
        object Failure : Action()
    }

    suspend fun fetchSingleRate(base: String, appKey: String): Action {
        val params = mapOf("appkey" to appKey, "currency" to base)
        // Only a Success whose msg equals "ok" yields Action.Success; a Success with any other msg
        // gives Failure, and every non-Success result gives Idle.
        return when (val result = ApiCall.execute { api.exchangeSingle(params) }) {
            is app.net.api.ApiResult.Success -> if (result.data.msg == "ok") Action.Success(result.data) else Action.Failure
            else -> Action.Idle
        }
    }
}
