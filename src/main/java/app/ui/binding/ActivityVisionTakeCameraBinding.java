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

/**
 * Binds a camera screen: a PreviewView, its control buttons and a FrameLayout root.
 */
public final class ActivityVisionTakeCameraBinding
implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ImageView flashButton;

    @NonNull
    public final ImageView captureButton;

    @NonNull
    public final ImageView switchButton;

    @NonNull
    public final ImageView galleryButton;

    @NonNull
    public final RelativeLayout controlsLayout;

    @NonNull
    public final ImageView closeButton;


    /**
     * markerView, infoLayout and overlayLayout are taken but not kept, so this binding exposes no
     * field for them. The four leading ImageView arguments must keep their order, since the
     * compiler cannot tell them apart.
     */
    public ActivityVisionTakeCameraBinding(@NonNull FrameLayout rootView, @NonNull ImageView flashButton, @NonNull ImageView captureButton, @NonNull ImageView switchButton , @NonNull ImageView markerView, @NonNull ImageView galleryButton, @NonNull LinearLayout infoLayout, @NonNull PreviewView previewView, @NonNull RelativeLayout overlayLayout, @NonNull RelativeLayout controlsLayout, @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.flashButton = flashButton;
        this.captureButton = captureButton;
        this.switchButton = switchButton;
        this.galleryButton = galleryButton;


        this.previewView = previewView;


        this.controlsLayout = controlsLayout;
        this.closeButton = closeButton;
    }


    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

  /** Looks up each view by id; a missing one throws NullPointerException naming its id. */
  public static ActivityVisionTakeCameraBinding bind(View rootView) {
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

  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
