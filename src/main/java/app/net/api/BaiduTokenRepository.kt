/*
 * Obtains a Baidu access token through a client-credentials request and keeps it in memory, so
 * calls after the first success return the stored token with no network call. Each result of the
 * call becomes an Action.
 */
package app.net.api

import com.quarevo.scan.zhenguang.network.BaiduTokenResponse
import app.net.api.ApiResult as Result

class BaiduTokenRepository(private val baiduApi: BaiduApi = ApiClient.baiduApi) {

    /**
     * Volatile makes a token written on one thread visible to others. Two concurrent first calls
     * can still both hit the network, and the later write replaces the earlier one.
     */
    @Volatile
    private var accessToken: String? = null

    /**
     * Only Success carries a token.
     */
    sealed class Action {
        data class Success(val accessToken: String) : Action()
        object NetworkFailure : Action()
        object ServerFailure : Action()
        object Failure : Action()
    }

    suspend fun fetchAccessToken(): Action {
        // A token that was already fetched is reused
        accessToken?.let { return Action.Success(it) }
        return when (val response = ApiCall.execute {
            baiduApi.fetchToken(
                "client_credentials",
                "YOUR_BAIDU_API_KEY",
                "YOUR_BAIDU_SECRET_KEY"
            )
        }) {
            is Result.Success -> {
                val body: BaiduTokenResponse = response.data
                // A non-blank error wins even when a token is also present. Only a token is
                // cached, so a failure is retried on the next call.
                if (!body.error.isNullOrBlank()) {
                    LogUtil.logError("BaiduToken: ${body.error} ${body.errorDescription}")
                    Action.Failure
                } else if (!body.accessToken.isNullOrEmpty()) {
                    accessToken = body.accessToken
                    Action.Success(body.accessToken)
                } else {
                    LogUtil.logError("BaiduToken: access_token is empty")
                    Action.Failure
                }
            }
            is Result.NetworkError -> Action.NetworkFailure
            // A server error maps to ServerFailure, not Failure.
            is Result.ServerError -> Action.ServerFailure
        }
    }

}
