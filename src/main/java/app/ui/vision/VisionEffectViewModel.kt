/*
 * Turns a local image into a processed bitmap through the remote vision repository and reports
 * each outcome as a one-shot event. processImage prefers the slice path, reads and Base64-encodes
 * the file on the IO dispatcher, and sends it with the type to fetchImage. It then decodes the
 * returned Base64 back into a bitmap, also on IO. The latest successful bitmap is kept in the
 * bitmap field, and the screen observes state for Dismiss, ProcessFailed or ProcessSuccess.
 */
package app.ui.vision

import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.LiveData
import app.ui.base.ScopedViewModel
import app.ui.base.common.livedata.EventLiveData
import app.format.util.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VisionEffectViewModel(
    val repository: VisionImageRepository = VisionImageRepository()
) : ScopedViewModel() {

    /**
     * Last successful result; a later failed run leaves the previous bitmap in place.
     */
    var bitmap: Bitmap? = null

    /**
     * EventLiveData wraps each Action in an Event, so state exposes Event<Action> while send takes
     * the bare Action.
     */
    private val mutableState = EventLiveData<Action>()
    val state: LiveData<EventLiveData.Event<Action>> = mutableState

    /** States are sent on the main thread, where the screen reads each one as it comes. */
    fun post(action: Action) {
        mutableState.send(action)
    }

    fun processImage(type: Int, imagePath: String?, slicePath: String?) {
        // A non-null slicePath overrides imagePath; e.g. (null, "/a.jpg") uses /a.jpg, and
        // ("/s.jpg", "/a.jpg") uses /s.jpg.
        @Suppress("NAME_SHADOWING") val imagePath = slicePath ?: imagePath
        // A null, blank or absent file ends with Dismiss before any coroutine starts.
        if (imagePath.isNullOrBlank() || !File(imagePath).exists()) {
            mutableState.send(Action.Dismiss)
            return
        }
        launch {
            try {
                val imageStr = withContext(Dispatchers.IO) {
                    val bytes = FileUtils.readBytes(imagePath)
                    // NO_WRAP keeps the encoded image on one line with no line breaks.
                    Base64.encodeToString(bytes, Base64.NO_WRAP)
                }
                // Type 11 alone sends the option "jzcartoon"; every other type sends an empty
                // option.
                when (val result = repository.fetchImage(type, imageStr, if (type == 11) "jzcartoon" else "")) {
                    VisionImageRepository.Action.Failure -> mutableState.send(Action.ProcessFailed())
                    is VisionImageRepository.Action.Success -> {
                        val targetBitmap = withContext(Dispatchers.IO) {
                            try {
                                val bytes = Base64.decode(
                                    result.data.substringAfter("base64,", result.data),
                                    Base64.DEFAULT
                                )
                                FileUtils.decodeBitmap(bytes)
                            } catch (e: Exception) {
                                null
                            }
                        }
                        if (targetBitmap != null) {
                            bitmap = targetBitmap
                            mutableState.send(Action.ProcessSuccess(targetBitmap))
                        } else {
                            mutableState.send(Action.ProcessFailed())
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                mutableState.send(Action.ProcessFailed())
            }
        }
    }

    sealed class Action {
        object Idle : Action()
        data class ProcessFailed(val showFailDialog: Boolean = true) : Action()
        object Dismiss : Action()
        object Loading : Action()
        data class ProcessSuccess(val bitmap: Bitmap) : Action()
        data class Toast(val message: String) : Action()
    }

}
