package app.ocr.photo.util

import android.content.Context
import android.graphics.Bitmap
import app.format.util.FileUtils
import app.ocr.task.PictureFileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the bitmap to a new timestamped PNG file and recycles it; returns the file path, or null if saving failed.
 */
suspend fun saveBitmapToPng(context: Context, bitmap: Bitmap): String? = withContext(Dispatchers.Default) {
    // Millisecond timestamps keep names distinct for sequential saves, but two saves within the
    // same millisecond would produce the same name.
    val fileName = "${System.currentTimeMillis()}.png"
    val imageFile = FileUtils.createFile(context, fileName)
    // The write and the recycle run on Dispatchers.Default because the whole body is inside
    // withContext, so the caller's thread is not blocked.
    val success = PictureFileWriter.saveBitmap(bitmap, imageFile)
    // The bitmap is recycled whether or not saving succeeded, so callers must not use it after
    // this call.
    if (!bitmap.isRecycled) bitmap.recycle()
    return@withContext if (success) imageFile.absolutePath else null
}
