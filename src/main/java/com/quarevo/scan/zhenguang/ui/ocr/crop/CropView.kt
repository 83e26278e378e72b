package com.quarevo.scan.zhenguang.ui.ocr.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.exifinterface.media.ExifInterface
import app.main.core.feature.ocr.photo.crop.CropGestureListener

/**
 * Shows one page fitted to the view; crop() cuts the part of the page under a rectangle given in
 * view coordinates (the frame of FrameOverlayView lying over it). A drag moves the page under the
 * frame.
 */
class CropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var bitmap: Bitmap? = null

    /**
     * The listener gets this view, so a drag can scroll the page under the frame.
     */
    private val gestureDetector = GestureDetector(context, CropGestureListener(this))

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    /**
     * Every touch goes to the gesture detector; the image view's own touch handling never runs.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    /** Loads the page upright (EXIF rotation applied). */
    fun setFilePath(path: String) {
        // An unreadable file leaves the previous page in place.
        val decoded = BitmapFactory.decodeFile(path) ?: return
        bitmap = rotateBitmap(decoded, readExifRotation(path))
        setImageBitmap(bitmap)
        // A new page starts unshifted, so the scroll of a drag on the previous page does not carry
        // over.
        scrollTo(0, 0)
    }

    fun crop(frame: Rect): Bitmap? {
        val source = bitmap ?: return null
        // Before layout the fit-center matrix has no size to fit, so no crop is made.
        if (width == 0 || height == 0) return null
        // the inverse of the fit-center matrix maps the frame from view to bitmap pixels; the
        // scroll left by a drag shifts the page under the frame
        val inverse = Matrix()
        imageMatrix.invert(inverse)
        val area = RectF(frame)
        area.offset(scrollX.toFloat(), scrollY.toFloat())
        inverse.mapRect(area)
        val left = area.left.toInt().coerceIn(0, source.width - 1)
        val top = area.top.toInt().coerceIn(0, source.height - 1)
        // The clamps keep the cut at least 1 pixel wide and high inside the bitmap. A frame lying
        // wholly past the right edge still gives a 1-pixel-wide strip.
        val right = area.right.toInt().coerceIn(left + 1, source.width)
        val bottom = area.bottom.toInt().coerceIn(top + 1, source.height)
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top)
    }

    companion object {
        @JvmStatic
        fun readExifRotation(path: String): Int =
            try {
                // A missing tag, a flip value or a failed read all give 0.
                when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            } catch (e: Exception) {
                0
            }

        @JvmStatic
        fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
            // At 0 or 360 the same bitmap is returned, without a copy.
            if (degrees % 360 == 0) return bitmap
            val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        @JvmStatic
        fun scroll(view: View, dx: Float, dy: Float) {
            // Fractions are dropped: a dx of 2.7 scrolls 2 pixels.
            view.scrollBy(dx.toInt(), dy.toInt())
        }
    }
}
