/*
 * Runs landmark recognition on a photo and rotates and saves images, reporting results to the UI
 * as Action events written to mutableActions and read through actions. Recognition fetches a token
 * on the IO dispatcher, turns each token failure into a hidden loading indicator plus a toast,
 * then recognizes the image with the token and maps that result the same way. Rotation loads and
 * rotates the bitmap, writes it as a PNG, and posts the new path.
 */
package app.ocr.photo

import android.content.Context
import androidx.lifecycle.LiveData
import app.format.task.MainThreadPoster
import app.net.api.BaiduTokenRepository
import app.ocr.photo.util.fetchLandmarkToken
import app.ocr.photo.util.loadRotatedBitmap
import app.ocr.photo.util.saveBitmapToPng
import app.ui.base.ScopedViewModel
import app.ui.ocr.recognizeLandmarkAt
import com.quarevo.scan.zhenguang.ui.document.bean.Photo
import com.quarevo.scan.zhenguang.ui.ocr.bean.WordsResultBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class PhotoPreviewViewModel() : ScopedViewModel() {

    /**
     * Holds the latest recognition coroutine, so a new request is dropped while it is still
     * active.
     */
    var landmarkJob: Job? = null
    var convertJob: Job? = null
    internal val ocrRepository = OcrRepository()
    internal val tokenRepository = BaiduTokenRepository()
    /**
     * Write side of the event stream; actions exposes the same object as read-only LiveData of
     * payloads.
     */
    val mutableActions = MainThreadPoster<Action>()
    val actions: LiveData<MainThreadPoster.Payload<Action>> = mutableActions

    var texts: List<WordsResultBean> = ArrayList()

    /**
     * A null or blank path posts a toast and returns before any coroutine or loading indicator
     * starts.
     */
    fun startLandmarkRecognition(path: String?) {
        if (path.isNullOrBlank()) {
            mutableActions.post(Action.Toast("暂无图片"))
            return
        }
        // 识别进行中时忽略重复请求
        if (landmarkJob?.isActive == true) return

        landmarkJob = launch {
            mutableActions.post(Action.ShowLoading())

            val tokenResult = withContext(Dispatchers.IO) {
                fetchLandmarkToken(this@PhotoPreviewViewModel)
            }

            // Each failure branch posts HideLoading before its toast to dismiss the indicator
            // shown when the coroutine began.
            if (tokenResult == BaiduTokenRepository.Action.NetworkFailure) {
                mutableActions.post(Action.HideLoading())
                mutableActions.post(Action.Toast("当前网络异常，请检查网络"))
                return@launch
            }
            if (tokenResult == BaiduTokenRepository.Action.ServerFailure) {
                mutableActions.post(Action.HideLoading())
                mutableActions.post(Action.Toast("服务异常，请稍后重试"))
                return@launch
            }
            if (tokenResult == BaiduTokenRepository.Action.Failure) {
                mutableActions.post(Action.HideLoading())
                mutableActions.post(Action.Toast("鉴权失败"))
                return@launch
            }
            if (tokenResult !is BaiduTokenRepository.Action.Success) return@launch

            // Runs only with a Success token, which the smart cast at the line above guarantees.
            val recognizedLandmark = withContext(Dispatchers.IO) {
                recognizeLandmarkAt(this@PhotoPreviewViewModel, tokenResult, path)
            }

            // Error gives the network toast, Empty the service toast, and Failure the no-result
            // toast; Success posts LandmarkSuccess carrying the original path and the landmark
            // text.
            when (recognizedLandmark) {
                OcrRepository.LandmarkResult.Error -> {
                    mutableActions.post(Action.HideLoading())
                    mutableActions.post(Action.Toast("当前网络异常，请检查网络"))
                }
                OcrRepository.LandmarkResult.Empty -> {
                    mutableActions.post(Action.HideLoading())
                    mutableActions.post(Action.Toast("服务异常，请稍后重试"))
                }
                OcrRepository.LandmarkResult.Failure -> {
                    mutableActions.post(Action.HideLoading())
                    mutableActions.post(Action.Toast("无识别结果"))
                }
                else -> {
                    if (recognizedLandmark is OcrRepository.LandmarkResult.Success) {
                        mutableActions.post(Action.HideLoading())
                        mutableActions.post(Action.LandmarkSuccess(path, recognizedLandmark.landmark))
                    }
                }
            }
        }
    }

    /**
     * UI events; ShowLoading and HideLoading are classes, so each post creates a new instance,
     * while Idle and Saved are singletons.
     */
    sealed class Action {
        class ShowLoading : Action()
        class HideLoading : Action()
        object Idle: Action()
        data class Toast(val message: String) : Action()

        data class Progress(val index: Int, val total: Int) : Action()

        data class RecognitionDone(val texts: List<WordsResultBean>): Action()

        data class WatermarkApplied(val markedPhoto: Photo): Action()

        data class LandmarkSuccess(val imagePath: String, val landmark: String) : Action()

        data class RotateDone(val path: String, val forSelectionMode: Boolean) : Action()

        /** The pages were saved; the preview closes. */
        object Saved : Action()
    }

    /**
     * If loading or saving returns null, the coroutine ends and no event is posted;
     * forSelectionMode is passed through unchanged into RotateDone with the new file's path.
     */
    fun rotateAndSave(context: Context, imagePath: String, rotateDegree: Int, forSelectionMode: Boolean) {
        launch {
            val rotatedBitmap = withContext(Dispatchers.IO) {
                loadRotatedBitmap(imagePath, rotateDegree)
            } ?: return@launch
            val outPath = withContext(Dispatchers.IO) {
                saveBitmapToPng(context, rotatedBitmap)
            } ?: return@launch
            mutableActions.post(Action.RotateDone(outPath, forSelectionMode))
        }
    }

}
