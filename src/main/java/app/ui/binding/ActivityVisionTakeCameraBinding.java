/*
 * Wraps the camera capture screen's views for callers that inflate its layout. bind looks up ten
 * child views by id under a FrameLayout root, in the order the constructor takes them, and passes
 * all of them in. The constructor then keeps eight of them, root included, as public final fields.
 * A missing id stops binding at the first gap with a NullPointerException.
 */
package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import androidx.viewbinding.ViewBinding;

public final class ActivityVisionTakeCameraBinding
implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView cancelIcon;

    @NonNull
    public final ImageView flashIcon;

    @NonNull
    public final ImageView takePictureButton;

    @NonNull
    public final RelativeLayout topBarLayout;

    @NonNull
    public final ImageView switchCameraButton;


    /**
     * markerView, infoLayout and bottomBarLayout are taken but not kept, so this binding exposes no
     * field for them. The four leading ImageView arguments must keep their order, since the
     * compiler cannot tell them apart.
     */
    public ActivityVisionTakeCameraBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImage, @NonNull ImageView cancelIcon, @NonNull ImageView flashIcon , @NonNull ImageView markerView, @NonNull ImageView takePictureButton, @NonNull LinearLayout infoLayout, @NonNull PreviewView previewView, @NonNull RelativeLayout bottomBarLayout, @NonNull RelativeLayout topBarLayout, @NonNull ImageView switchCameraButton) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.cancelIcon = cancelIcon;
        this.flashIcon = flashIcon;
        this.takePictureButton = takePictureButton;


        this.previewView = previewView;


        this.topBarLayout = topBarLayout;
        this.switchCameraButton = switchCameraButton;
    }


    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

  /** Looks up each view by id; a missing one throws NullPointerException naming its id. */
  public static ActivityVisionTakeCameraBinding bind(View rootView) {
    // Arguments are evaluated left to right, so the lookups happen in this order. If iv_marker and
    // rl_top were both absent, the exception would name iv_marker, since it comes first. The root
    // cast throws ClassCastException unless the view passed in is a FrameLayout.
    return new ActivityVisionTakeCameraBinding((FrameLayout) rootView,
        find(rootView, R.id.iv_back),
        find(rootView, R.id.iv_cancel),
        find(rootView, R.id.iv_flash),
        find(rootView, R.id.iv_marker),
        find(rootView, R.id.iv_take_picture),
        find(rootView, R.id.ll_info),
        find(rootView, R.id.preview_view),
        find(rootView, R.id.rl_bottom),
        find(rootView, R.id.rl_top),
        find(rootView, R.id.switch_camera));
  }

  /**
   * T is inferred from the constructor parameter each call fills. A view found under an id but of
   * another type therefore fails with ClassCastException at the call site, not here.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
