package app.ocr.photo.util

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the image at the given path rotated by the given degrees, off the main thread.
 */
suspend fun RotatedBitmapLoader(filePath: String, degrees: Int): Bitmap? = withContext(Dispatchers.IO) {
    // Runs on the IO dispatcher because decoding reads the file from disk.
    return@withContext RotateImageContinuation(filePath, degrees)
}

/**
 * The turn itself: the file decoded, set upright from its EXIF orientation, then turned by degrees.
 */
private fun RotateImageContinuation(filePath: String, degrees: Int): Bitmap? =
    app.ocr.photo.common.preview.task.RotateImageContinuation(filePath, degrees, null).invokeSuspend(Unit) as Bitmap?

/** The preview's turn of a page. */
suspend fun PhotoPreviewLandmarkContinuation(imagePath: String, rotateDegree: Int): Bitmap? =
    RotatedBitmapLoader(imagePath, rotateDegree)

/** The preview's save of a turned page; the new file's path. */
suspend fun RotatedBitmapLoader(context: Context, bitmap: Bitmap): String? = CreateTimeComparatorForLoad(context, bitmap)
