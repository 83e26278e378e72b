package app.net.api

import com.quarevo.scan.zhenguang.common.NormalObjData
import app.net.api.ApiResult as Result

/**
 * The default uses ApiClient.appApi, so requests pass through ChannelInterceptor.
 */
class FeedbackApiRepository(private val api: AppApi = ApiClient.appApi) {

    sealed class Action {
        data class Success(val data: String?) : Action()
        object NetworkFailure : Action()
        object ServerFailure : Action()
        object Failure : Action()
    }


    /**
     * Maps the three call outcomes onto Actions; a Success whose body code is not 200
     * becomes Failure, while NetworkError and ServerError map to NetworkFailure and
     * ServerFailure respectively.
     */
    suspend fun postFeedback(map: Map<String, String>): Action {
        return when (val response = ApiCall.execute { api.addFeedback(map) }) {
            is Result.Success -> {
                val data: NormalObjData<String> = response.data
                // Logs every reply through logError, successful ones included.
                LogUtil.logError(data.toString())
                // A 200 code with null data still gives Success(null).
                if (data.code != 200) Action.Failure else Action.Success(data.data)
            }
            is Result.NetworkError -> {
                Action.NetworkFailure
            }
            is Result.ServerError -> {
                Action.ServerFailure
            }
        }
    }

}
