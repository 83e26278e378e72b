package app.net.api

import com.quarevo.scan.zhenguang.common.NormalObjData

class ImageLoaderFactory(private val api: AppApi = ApiClient.appApi) {

    sealed class Action {
        data class Success(val data: String?) : Action()
        object LoadingDialog : Action()
        object ActivityBindingFactory : Action()
        object Failure : Action()
    }


    /**
     * Maps the three ApiResponse outcomes onto Actions; a Result whose body code is not 200
     * becomes Failure, while ApiResponse.Error and ApiResponse.Failure map to LoadingDialog and
     * ActivityBindingFactory respectively.
     */
    suspend fun postFeedback(map: Map<String, String>): Action {
        return when (val response = ApiCaller.safeCall { api.addFeedback(map) }) {
            is ApiResponse.Result -> {
                // Unchecked cast: the String type argument is not verified at runtime, so a
                // non-string data field surfaces only where Success.data is read.
                val data = response.normalObj as NormalObjData<String>
                LogUtil.logError(data.toString())
                if (data.code != 200) Action.Failure else Action.Success(data.data)
            }
            ApiResponse.Error -> {
                Action.LoadingDialog
            }
            ApiResponse.Failure -> {
                Action.ActivityBindingFactory
            }
        }
    }

}
