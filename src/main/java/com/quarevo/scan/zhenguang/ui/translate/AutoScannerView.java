/*
 * Draws a scanning overlay: it dims everything outside a square scan window, outlines the window,
 * writes a centred hint below it and moves a bitmap scan line down inside it. onMeasure sizes the
 * view and derives scanRect from the size left after padding, so onDraw draws nothing until a
 * measure pass has set that rect. Each onDraw call advances the shared scanOffset and schedules a
 * redraw of the window region 10 ms later, which keeps the line animating.
 */
package com.quarevo.scan.zhenguang.ui.translate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.quarevo.scan.zhenguang.R;

public class AutoScannerView extends View {

    public final int maskColor = Color.parseColor("#60000000");

    public final int frameColor = Color.parseColor("#9B57DE");

    public final int whiteColor = Color.parseColor("#FFFFFF");

    public final int textColor = Color.parseColor("#ffffff");

    public final int cornerStrokeWidth;

    public final int textMargin;

    /**
     * Distance in pixels of the scan line's top below scanRect.top; onDraw advances and resets it
     * each frame.
     */
    public int scanOffset;

    /**
     * Null until onMeasure runs; it includes the padding offset, so it is in view coordinates.
     */
    public Rect scanRect;

    public String scanHint;

    public Paint maskPaint,framePaint,bitmapPaint,textPaint;

    public int defaultWidth;
    public int defaultHeight;

    public int measuredWidth;
    public int measuredHeight;

    public AutoScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp2px(20);
        cornerStrokeWidth = dp2px(4);
        textMargin = dp2px(35);
        scanOffset = 0;
        scanHint = "\u5c06\u4e8c\u7ef4\u7801\u653e\u5165\u6846\u5185\uff0c\u5373\u53ef\u81ea\u52a8\u626b\u63cf";
        // Size used when the parent does not give an exact size; with density 2.0 this is 200 px.
        defaultHeight = defaultWidth = dp2px(100);
        dp2px(10);

        initPaint();
    }

    private void initPaint() {
        //半透明背景
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(maskColor);

        //边框
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setColor(frameColor);
        framePaint.setStrokeWidth(cornerStrokeWidth);
        framePaint.setStyle(Paint.Style.STROKE);

        //扫描线
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setColor(whiteColor);

        //文字
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(dp2px(14));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Without a measured scan window there is nothing to lay the overlay around.
        if(scanRect == null){
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        //四块半透明背景
        canvas.drawRect(0,0,width, scanRect.top,maskPaint);
        // The +1 on bottom and right makes the side and lower bands start one pixel past the rect
        // edge.
        canvas.drawRect(0, scanRect.top,scanRect.left,scanRect.bottom + 1,maskPaint);
        canvas.drawRect(scanRect.right + 1, scanRect.top,width,scanRect.bottom + 1,maskPaint);
        canvas.drawRect(0,scanRect.bottom + 1,width,height,maskPaint);

        //填充文字
        canvas.drawText(scanHint,(width - textPaint.measureText(scanHint)) / 2,scanRect.bottom + textMargin ,textPaint);

        //画边框
        Path path = new Path();
        // Starting half a stroke left of the left edge and ending half a stroke below the top lets
        // the unclosed path meet cleanly at the top-left corner.
        path.moveTo(scanRect.left - cornerStrokeWidth/2,scanRect.top);
        path.lineTo(scanRect.right,scanRect.top);
        path.lineTo(scanRect.right,scanRect.bottom);
        path.lineTo(scanRect.left,scanRect.bottom);
        path.lineTo(scanRect.left,scanRect.bottom);
        path.lineTo(scanRect.left,scanRect.top + cornerStrokeWidth/2);
        canvas.drawPath(path,framePaint);

        //画扫描线
        if(scanOffset > scanRect.bottom - scanRect.top - dp2px(10) ){
            scanOffset = 0;
        }else{
            scanOffset += 6;
            Rect scanbar = new Rect();
            scanbar.left = scanRect.left;
            scanbar.top = scanRect.top + scanOffset;
            scanbar.right = scanRect.right;
            scanbar.bottom = dp2px(10) + scanRect.top + scanOffset;

            Bitmap bm = ((BitmapDrawable) getResources().getDrawable(R.mipmap.scanline)).getBitmap();

            canvas.drawBitmap(bm, null, scanbar,bitmapPaint);

        }

        //刷新
        postInvalidateDelayed(10,scanRect.left,scanRect.top,scanRect.right,scanRect.bottom);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            //精确大小
            measuredWidth = widthSize;
        } else {
            measuredWidth = defaultWidth;
            if (widthMode == MeasureSpec.AT_MOST) {
                 //至多,不能超过默认长度
                measuredWidth = Math.min(measuredWidth, widthSize);
            }
        }

        //高度同样的测量方式
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else {
            measuredHeight = defaultHeight;
            if (heightMode == MeasureSpec.AT_MOST) {
                measuredHeight = Math.min(measuredHeight, heightSize);
            }
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
        // The padding is removed after setMeasuredDimension, so the view keeps its full size while
        // the window fits the inner content area.
        measuredHeight = measuredHeight - getPaddingBottom() - getPaddingTop();
        measuredWidth = measuredWidth - getPaddingLeft() - getPaddingRight();

        int left,right,top,bottom,diamter;

        // Tall case: for 600 × 900 inner size, the window is 400 wide at left 100 and top 225,
        // ending at 500 and 625.
        diamter = measuredWidth /6 * 4;
        left = measuredWidth /6;
        top = measuredHeight / 4;
        right = left + diamter;
        bottom = top + diamter;

        //高度小于宽度时按高度计算扫描框
        if(measuredHeight < measuredWidth){
            top = measuredHeight/ 8;
            bottom = measuredHeight /8 *6;
            diamter = bottom - top ;
            left = (measuredWidth - diamter) / 2;
            right = left + (diamter);

        }

        scanRect = new Rect(left,top,right,bottom);
        scanRect.offset(getPaddingLeft(), getPaddingTop());
    }

    /**
     * 设置文本
     *
     * @param text 提示文本
     */
    public void setText(String text){
        // The new hint appears the next time onDraw runs; this setter does not request a redraw.
        this.scanHint = text;
    }

    public final int dp2px(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: 4 dp at density 1.5 gives 6.5, then 6
        // px.
        return (int) (dp * density + 0.5f);
    }
}
