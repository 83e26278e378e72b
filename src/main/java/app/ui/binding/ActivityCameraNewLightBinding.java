/*
 * View binding for the camera screen layout. bind looks up eleven views by id under a FrameLayout
 * root, wraps the included title bar in BackBarBinding, and returns an object whose fields expose
 * the preview, capture controls, album button and counters. A missing view stops binding with an
 * exception that names its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import androidx.viewbinding.ViewBinding;

import com.quarevo.scan.zhenguang.R;

public final class ActivityCameraNewLightBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final TextView captureHintText;

    /**
     * The CameraX PreviewView found under preview_view, the surface that shows the camera feed.
     */
    public final PreviewView previewView;

    public final FrameLayout overlayFrame;

    /**
     * The ImageView found under iv_take_photo.
     */
    public final ImageView takePhotoButton;
    /**
     * Binding of the included ly_top_title layout, built by BackBarBinding.bind.
     */
    public final BackBarBinding lyTopTitle;
    /**
     * The ImageView found under iv_preview_image; it is the last constructor argument, after
     * photoCountText.
     */
    public final ImageView previewImage;

    public final ImageView albumButton;

    public final TextView tvMoreNext;
    public final TextView photoCountText;

    public ActivityCameraNewLightBinding(
            FrameLayout rootLayout,
            TextView captureHintText,
            PreviewView previewView,
            FrameLayout overlayFrame,
            ImageView takePhotoButton,
            LinearLayout controlPanel,
            BackBarBinding titleBar,
            LinearLayout watermarkRow,
            ImageView albumButton,
            TextView tvMoreNext,
            TextView photoCountText,
            ImageView previewImage) {
        this.rootLayout = rootLayout;
        this.captureHintText = captureHintText;
        this.previewView = previewView;
        this.overlayFrame = overlayFrame;
        this.takePhotoButton = takePhotoButton;
        this.lyTopTitle = titleBar;
        this.previewImage = previewImage;
        this.albumButton = albumButton;
        this.tvMoreNext = tvMoreNext;
        this.photoCountText = photoCountText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }


    public static ActivityCameraNewLightBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup, so breaking out of this block leaves id
        // pointing at the first view that was not found; later ids are never checked.
        missingId: {
            id = R.id.tv_hint;
            TextView captureHintText = rootView.findViewById(id);
            if (captureHintText == null) break missingId;
            id = R.id.preview_view;
            PreviewView previewView = rootView.findViewById(id);
            if (previewView == null) break missingId;
            id = R.id.fl_overlay;
            FrameLayout overlayFrame = rootView.findViewById(id);
            if (overlayFrame == null) break missingId;
            id = R.id.iv_take_photo;
            ImageView takePhotoButton = rootView.findViewById(id);
            if (takePhotoButton == null) break missingId;
            id = R.id.ly_control;
            LinearLayout controlPanel = rootView.findViewById(id);
            if (controlPanel == null) break missingId;
            id = R.id.ly_top_title;
            // Looked up as a plain View because it is passed to BackBarBinding.bind rather than
            // stored directly.
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) break missingId;
            id = R.id.ly_watermark;
            LinearLayout watermarkRow = rootView.findViewById(id);
            if (watermarkRow == null) break missingId;
            id = R.id.iv_album;
            ImageView albumButton = rootView.findViewById(id);
            if (albumButton == null) break missingId;
            id = R.id.tv_more_next;
            TextView tvMoreNext = rootView.findViewById(id);
            if (tvMoreNext == null) break missingId;
            id = R.id.tv_count;
            TextView photoCountText = rootView.findViewById(id);
            if (photoCountText == null) break missingId;
            id = R.id.iv_preview_image;
            ImageView previewImage = rootView.findViewById(id);
            if (previewImage == null) break missingId;
            // The root is cast to FrameLayout, so a layout whose root is another type fails here
            // with ClassCastException.
            return new ActivityCameraNewLightBinding((FrameLayout) rootView, captureHintText, previewView, overlayFrame, takePhotoButton,
                    controlPanel, BackBarBinding.bind(titleBar), watermarkRow, albumButton, tvMoreNext, photoCountText, previewImage);
        }
        // getResourceName turns the id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
