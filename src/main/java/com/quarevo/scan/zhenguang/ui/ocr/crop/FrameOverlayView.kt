package com.quarevo.scan.zhenguang.ui.ocr.crop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * Draws the crop frame over the page: a rectangle inset by a tenth of the view on every side.
 */
class FrameOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.WHITE
    }

    /**
     * This uses integer division. A 1080 x 1920 view gives Rect(108, 192, 972, 1728).
     */
    fun getFrameRect(): Rect =
        Rect(width / 10, height / 10, width - width / 10, height - height / 10)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The frame is worked out on every draw, so it follows size changes.
        canvas.drawRect(getFrameRect(), paint)
    }
}
