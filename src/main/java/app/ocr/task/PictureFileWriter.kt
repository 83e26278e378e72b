package app.ocr.task

import android.graphics.Bitmap
import java.io.File

/** Picture file writing of the OCR screens. */
object PictureFileWriter {
    /** Writes bm to file; false when it could not be written. */
    fun saveBitmap(bm: Bitmap, file: File): Boolean = app.format.task.saveBitmap(bm, file)
}
