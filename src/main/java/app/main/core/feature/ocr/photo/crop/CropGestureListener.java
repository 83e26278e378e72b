/*
 * Feeds scroll gestures from a GestureDetector into the crop view, passing each scroll distance to
 * CropView.scroll; taps, long presses and flings are ignored.
 */
package app.main.core.feature.ocr.photo.crop;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.quarevo.scan.zhenguang.ui.ocr.crop.CropView;

public class CropGestureListener implements GestureDetector.OnGestureListener {

    public final CropView cropView;

    public CropGestureListener(CropView cropView) {
        this.cropView = cropView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Reporting the down event as handled keeps the touch stream coming, so the later scroll
        // events of the gesture arrive.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The distances are the previous position minus the current one, so they are positive when
        // the finger moves left or up.
        CropView.scroll(cropView, distanceX, distanceY);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
