/*
 * Turns a vision request into a suspending call that yields Success with the returned text or
 * Failure, lists photo paths from the system media store, and registers a saved image with the
 * media store. fetchImage picks credentials first: the built-in pair if it looks configured, which
 * is then saved in VisionKeyStore, otherwise a pair saved earlier. With neither pair, the
 * callback's error path ends the call as Failure. Results arrive only through VisionApiCallback,
 * so the coroutine resumes from whichever callback fires first.
 */
package app.ui.vision

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import app.format.util.PhotoRepository
import Coroutines.Coroutines.common.util.VisionKeyStore
import app.module.feature.scan.vision.helper.VisionApiCallback
import java.io.File
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val HS_AK = "YOUR_HUOSHAN_ACCESS_KEY"
private const val HS_SK = "YOUR_HUOSHAN_SECRET_KEY"
private const val UNDEFINED_HS_AK = "TODO_HUOSHAN_AK"
private const val UNDEFINED_HS_SK = "TODO_HUOSHAN_SK"
private const val TAG_HS_AK = "huoshan_ak"
private const val TAG_HS_SK = "huoshan_sk"

class VisionImageRepository {
    
    /**
     * Suspends until the request's callback fires; the isActive checks stop a second callback, or
     * one arriving after cancellation, from resuming the continuation again.
     */
    suspend fun fetchImage(type: Int, content: String, option: String): Action = suspendCancellableCoroutine { continuation ->
        val request = VisionRequest()
        val callback = object : VisionApiCallback {
            override fun onSuccess(data: String?) {
                if (continuation.isActive) {
                    // Null or whitespace-only data counts as failure, so Success always holds
                    // non-blank text.
                    if (data == null || data.isBlank()) {
                        continuation.resume(Action.Failure)
                    } else {
                        continuation.resume(Action.Success(data))
                    }
                }
            }

            override fun error() {
                if (continuation.isActive) {
                    continuation.resume(Action.Failure)
                }
            }
        }
        request.type = type
        request.content = content
        request.remark = ""
        request.option = option
        request.flag = 0
        request.extra = ""
        request.callback = callback
        request.accessKey = HS_AK
        request.secretKey = HS_SK
        // The built-in pair is used only when both values are non-empty and differ from the
        // undefined markers; storing it overwrites any pair saved before.
        if (!TextUtils.isEmpty(HS_AK) && !TextUtils.isEmpty(request.secretKey) && UNDEFINED_HS_AK != request.accessKey && UNDEFINED_HS_SK != request.secretKey) {
            VisionKeyStore.put(TAG_HS_AK, request.accessKey)
            VisionKeyStore.put(TAG_HS_SK, request.secretKey)
            request.start()
        } else {
            // Without built-in keys, fall back to the keys saved earlier
            val akToTry = VisionKeyStore.get(TAG_HS_AK)
            val skToTry = VisionKeyStore.get(TAG_HS_SK)
            if (TextUtils.isEmpty(akToTry) || TextUtils.isEmpty(skToTry)) {
                // Goes through the callback so the continuation resumes with Failure instead of
                // staying suspended.
                request.callback?.error()
            } else {
                request.accessKey = akToTry
                request.secretKey = skToTry
                request.start()
            }
        }
    }

    suspend fun querySystemPhotoPaths(contentResolver: ContentResolver): List<String> {
        // The query runs on the IO dispatcher; mapping to paths keeps the query's order.
        val photos = withContext(Dispatchers.IO) { PhotoRepository.query(contentResolver, PhotoRepository.QueryOptions()) }
        return photos.map { it.path }
    }

    /**
     * Any exception from building or inserting the row is swallowed, so the caller gets no signal
     * of whether the insert happened.
     */
    fun saveToMediaStore(context: Context, path: String) {
        val upperCase = Build.MANUFACTURER.uppercase(Locale.ROOT)
        // These vendors on Android 10+ are left out of the manual media insert
        if ((upperCase == "OPPO" || upperCase == "XIAOMI") && Build.VERSION.SDK_INT >= 29) {
            return
        }
        
        try {
            val values = ContentValues()
            values.put(MediaStore.Images.ImageColumns.DATA, path)
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
            // DISPLAY_NAME is the last path segment, e.g. "/sdcard/a/b.jpg" gives "b.jpg"; the
            // MIME type is always recorded as JPEG.
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, File(path).name)
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } catch (e: Exception) {
            // ignore
        }
    }

    sealed class Action {
        data class Success(val data: String) : Action()
        object Failure : Action()
    }
}
