/*
 * Fetches a Baidu access token and uploads the picture as multipart with the language pair and
 * fixed options. It then publishes exactly one State, wrapped in ResultEvent.Data, on
 * translationResult. Each kind of token failure ends the run early with its own state. Otherwise
 * the reply's errorCode and pasted image decide the outcome.
 */
package app.scanner.common.core.feature.translate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.api.ApiResult
import app.net.api.BaiduTokenRepository
import app.net.api.ApiCall
import app.net.api.ApiClient
import app.scanner.common.core.util.ResultEvent
import app.ui.base.ScopedViewModel
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/** Sends a picture to Baidu's picture translation and reports the translated picture (Base64) or why not. */
class TranslateViewModel : ScopedViewModel() {

    private val tokenRepository = BaiduTokenRepository()
    private val mutableResult = MutableLiveData<ResultEvent.Data>()
    val translationResult: LiveData<ResultEvent.Data> = mutableResult

    sealed class State {
        data class Success(val image: String) : State()
        object Empty : State()
        object NoPermission : State()
        object NetworkError : State()
        object ServiceError : State()
    }

    fun translate(file: File, from: String, to: String) {
        launch {
            // return@launch ends the coroutine right after setting the failure state, so no upload
            // happens without a token.
            val token = when (val result = tokenRepository.fetchAccessToken()) {
                is BaiduTokenRepository.Action.Success -> result.accessToken
                BaiduTokenRepository.Action.NetworkFailure -> return@launch mutableResult.setValue(ResultEvent.Data(State.NetworkError))
                BaiduTokenRepository.Action.ServerFailure -> return@launch mutableResult.setValue(ResultEvent.Data(State.ServiceError))
                BaiduTokenRepository.Action.Failure -> return@launch mutableResult.setValue(ResultEvent.Data(State.NoPermission))
            }
            val text = MediaType.parse("text/plain")
            // Each option is a text/plain part; v and paste are always "3" and "1".
            val params = mapOf(
                "from" to RequestBody.create(text, from),
                "to" to RequestBody.create(text, to),
                "v" to RequestBody.create(text, "3"),
                "paste" to RequestBody.create(text, "1")
            )
            // The image part sends the file's contents under the file's own name.
            val image = MultipartBody.Part.createFormData("image", file.name, RequestBody.create(MediaType.parse("image/*"), file))
            mutableResult.value = ResultEvent.Data(when (val reply = ApiCall.execute { ApiClient.baiduApi.translateImage(token, params, image) }) {
                is ApiResult.Success -> {
                    val body = reply.data
                    val pasteImg = body.data?.pasteImg
                    // For example, errorCode 0 with a non-empty pasteImg gives Success, 0 without
                    // one or 69004 gives Empty, 110 or 111 give NoPermission, and any other code
                    // gives ServiceError.
                    when {
                        body.errorCode == 0 && !pasteImg.isNullOrEmpty() -> State.Success(pasteImg)
                        body.errorCode == 0 || body.errorCode == 69004 -> State.Empty
                        body.errorCode == 110 || body.errorCode == 111 -> State.NoPermission
                        else -> State.ServiceError
                    }
                }
                is ApiResult.NetworkError -> State.NetworkError
                else -> State.ServiceError
            })
        }
    }
}
