/*
 * Image button for erasing that calls onErase once on press and posts eraseRunnable plus a haptic
 * check, both delayed 750 ms, while held. Lifting or cancelling the touch removes eraseRunnable
 * and clears longPressed. Nothing is posted or called while no listener is set.
 */
package com.quarevo.scan.zhenguang.ui.convert;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.ui.common.convert.unit.EraseRepeatRunnable;

public class CalcEraseButton extends AppCompatImageView {
   public final Handler handler = new Handler();
   public final Runnable eraseRunnable = new EraseRepeatRunnable(this);
   public OnEraseListener eraseListener;
   public boolean longPressed;

   public CalcEraseButton(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
   }

   @SuppressLint("ClickableViewAccessibility")
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      final boolean result = super.onTouchEvent(event);
      // Returns true for up, cancel and down, so the button consumes the whole gesture whatever
      // the superclass returned.
      if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
         if (eraseListener != null) {
            // Only eraseRunnable is removed here; the haptic runnable stays queued.
            handler.removeCallbacks(eraseRunnable);
         }
         // Clearing this flag stops a still-queued haptic runnable from vibrating after the finger
         // lifts before 750 ms.
         longPressed = false;
         return true;
      } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
         longPressed = true;
         if (eraseListener != null) {
            handler.postDelayed(eraseRunnable, 750L);
            handler.postDelayed(new Runnable() {
               @Override
               public void run() {
                  if (longPressed) {
                     performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                  }
               }
            }, 750L);
            // The first erase happens right away; only later ones wait for the delay.
            eraseListener.onErase();
         }
         return true;
      }
      // Other actions such as move keep the superclass result.
      return result;
   }

   public void setOnEraseListener(OnEraseListener eraseListener) {
      this.eraseListener = eraseListener;
   }

   public interface OnEraseListener {
      void onErase();
   }
}
