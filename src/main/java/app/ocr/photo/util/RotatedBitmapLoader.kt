package app.ocr.photo.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.quarevo.scan.zhenguang.ui.ocr.crop.CropView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the image at the given path rotated by the given degrees, off the main thread.
 */
suspend fun RotatedBitmapLoader(filePath: String, degrees: Int): Bitmap? = withContext(Dispatchers.IO) {
    // Runs on the IO dispatcher because decoding reads the file from disk.
    return@withContext BitmapFactory.decodeFile(filePath)?.let { CropView.rotateBitmap(it, degrees) }
}
