/*
 * Draws a 3x3 grid over the view's area using two horizontal and two vertical thin stroke lines at
 * one third and two thirds of its height and width.
 */
package com.quarevo.scan.zhenguang.ui.translate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.quarevo.scan.zhenguang.R

class TranslationGridView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var paint: Paint? = Paint().apply { isAntiAlias = true }

    /**
     * The paint is set up once here, and every line in onDraw reuses it, so changing its color or
     * width later changes the whole grid on the next draw.
     */
    init {
        paint?.apply {
            style = Paint.Style.STROKE
            strokeWidth = 1f
            color = context.resources.getColor(R.color.color_c5c5c5)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Size is read at each draw, so the grid follows any resize.
        val height = height
        val width = width
        var a = 0.33333334f

        //绘制网格线
        for (i in 0..1) {
            // The first pass uses one third and the second two thirds: a 300x600 view gets
            // horizontal lines at y=200 and 400 and vertical lines at x=100 and 200.
            a = if (i == 0) {
                0.33333334f
            } else {
                0.6666667f
            }

            //横线
            canvas?.drawLine(
                0f,
                a * height,        //起始x，y
                width * 1f,
                a * height,
                paint!!
            )

            //竖线
            canvas?.drawLine(
                a * width,
                0f,
                a * width,
                height * 1f,
                paint!!
            )
        }

    }

}
