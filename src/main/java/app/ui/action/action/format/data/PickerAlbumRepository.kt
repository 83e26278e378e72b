package app.ui.action.action.format.data

import android.content.Context
import app.scan.core.core.ocr.common.CopyToAppDirContinuation
import app.ui.base.base.translate.support.CopyOnePhotoSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Album repository of the photo picker: copies chosen gallery images into the app's files.
 */
class PickerAlbumRepository {

    /** Copies each existing file, reporting (done, total) after each one; returns the copies. */
    @Suppress("UNCHECKED_CAST")
    suspend fun copySelectedPhotos(paths: List<String>, context: Context, onProgress: (Int, Int) -> Unit): List<String> =
        withContext(Dispatchers.IO, CopyToAppDirContinuation(paths, context, onProgress, null) as suspend CoroutineScope.() -> ArrayList<String>)

    /** Copies one chosen image; null when there is none or the copy fails. */
    @Suppress("UNCHECKED_CAST")
    suspend fun copySelectedPhotoSuspend(path: String?, context: Context): String? =
        if (path.isNullOrEmpty()) null
        else withContext(Dispatchers.IO, CopyOnePhotoSuspend(path, context, null) as suspend CoroutineScope.() -> String?)
}
