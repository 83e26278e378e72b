/*
 * Turns the device's physical orientation into a Surface rotation constant and sets it as the
 * target rotation of the activity's imageCapture, so captured photos follow how the device is
 * held.
 */
package app.ocr.photo.common.preview.task;

import android.view.OrientationEventListener;
import android.view.Surface;

import com.quarevo.scan.zhenguang.ui.ocr.CameraNewActivity;

// 自定义方向监听器类
public final class CaptureRotationListener extends OrientationEventListener {

    public final CameraNewActivity activity;

    @Override
    public void onOrientationChanged(int i) {
        if (i == ORIENTATION_UNKNOWN) {
            return;
        }
        // Readings from 315 to 359 and from 0 to 44 stay at ROTATION_0. A reading of 100 falls in
        // 45 to 134 and gives ROTATION_270.
        int rotation = Surface.ROTATION_0;
        if (45 <= i && i < 135) {
            rotation = Surface.ROTATION_270;
        } else if (135 <= i && i < 225) {
            rotation = Surface.ROTATION_180;
        } else if (225 <= i && i < 315) {
            rotation = Surface.ROTATION_90;
        }
// 更新拍照结果的方向

        if (activity.imageCapture != null) {
          activity.imageCapture.setTargetRotation(rotation);
        }
    }

    public CaptureRotationListener(CameraNewActivity activity) {

        super(activity);
        this.activity = activity;
    }

}
