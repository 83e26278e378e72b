package app.ocr.photo.util

import android.graphics.Bitmap
import app.ocr.photo.common.preview.task.RotateImageContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the image at the given path rotated by the given degrees, off the main thread.
 */
suspend fun loadRotatedBitmap(filePath: String, degrees: Int): Bitmap? = withContext(Dispatchers.IO) {
    // Runs on the IO dispatcher because decoding reads the file from disk.
    return@withContext RotateImageContinuation(filePath, degrees, null).invokeSuspend(Unit) as Bitmap?
}
