/*
 * Holds the preview screen's views so callers read fields instead of searching the view tree each
 * time. bind looks up every required view in a fixed order and throws on the first one that is
 * absent, naming its resource. The included title bar is wrapped in its own nested binding. The
 * constructor stores whatever it is given, so only bind guarantees that no field is null.
 */
package app.ocr.common.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.ocr.crop.CropView;
import com.quarevo.scan.zhenguang.ui.ocr.crop.FrameOverlayView;

import app.ocr.photo.preview.edit.actions.menu.PreviewMenu;
import app.ui.binding.LayoutDocTitleBarBinding;

/**
 * Binding for activity_photo_preview_drawstep: the page pager with previous/next and indicator,
 * the crop layer, the watermark thumbnails, the tool row and the bottom menu.
 */
public final class ActivityPhotoPreviewDrawstepBinding implements ViewBinding {
    /**
     * Returned by getRoot as the binding's root view.
     */
    public final LinearLayout rootView;
    public final FrameLayout cropLayout;
    public final CropView cropView;
    public final FrameOverlayView frameOverlay;
    /**
     * Looked up under the ID iv_last.
     */
    public final ImageView backButton;
    /**
     * Looked up under the ID iv_next.
     */
    public final ImageView helpButton;
    public final ImageView ivOne;
    public final ImageView ivRetake;
    public final ImageView ivRotate;
    public final ImageView ivTwo;
    public final ImageView ivWatermark;
    /**
     * Looked up under the ID ly_second_photo.
     */
    public final LinearLayout lyWatermark;
    /**
     * A nested binding of the included title-bar layout, not a view.
     */
    public final LayoutDocTitleBarBinding lyTopTitle;
    public final PreviewMenu previewMenu;
    public final TextView tvIndicator;
    public final ViewPager2 vpPhoto;

    public ActivityPhotoPreviewDrawstepBinding(LinearLayout rootView, FrameLayout cropLayout, CropView cropView,
            FrameOverlayView frameOverlay, ImageView backButton, ImageView helpButton, ImageView ivOne,
            ImageView ivRetake, ImageView ivRotate, ImageView ivTwo, ImageView ivWatermark,
            LinearLayout lyWatermark, LayoutDocTitleBarBinding lyTopTitle, PreviewMenu previewMenu, TextView tvIndicator,
            ViewPager2 vpPhoto) {
        this.rootView = rootView;
        this.cropLayout = cropLayout;
        this.cropView = cropView;
        this.frameOverlay = frameOverlay;
        this.backButton = backButton;
        this.helpButton = helpButton;
        this.ivOne = ivOne;
        this.ivRetake = ivRetake;
        this.ivRotate = ivRotate;
        this.ivTwo = ivTwo;
        this.ivWatermark = ivWatermark;
        this.lyWatermark = lyWatermark;
        this.lyTopTitle = lyTopTitle;
        this.previewMenu = previewMenu;
        this.tvIndicator = tvIndicator;
        this.vpPhoto = vpPhoto;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns a binding only if all fifteen lookups succeed. Each lookup stores its ID in id
     * before searching, and a null result breaks out of the labeled block. The error path below
     * therefore reports the first missing view in this order.
     */
    public static ActivityPhotoPreviewDrawstepBinding bind(View rootView) {
        // Declared outside the block so the error path can still read the last ID tried.
        int id;
        missingId: {
            id = R.id.fl_crop;
            FrameLayout cropLayout = rootView.findViewById(id);
            if (cropLayout == null) break missingId;
            id = R.id.iv_crop;
            CropView cropView = rootView.findViewById(id);
            if (cropView == null) break missingId;
            id = R.id.iv_frame_overlay;
            FrameOverlayView frameOverlay = rootView.findViewById(id);
            if (frameOverlay == null) break missingId;
            id = R.id.iv_last;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) break missingId;
            id = R.id.iv_next;
            ImageView helpButton = rootView.findViewById(id);
            if (helpButton == null) break missingId;
            id = R.id.iv_one;
            ImageView ivOne = rootView.findViewById(id);
            if (ivOne == null) break missingId;
            id = R.id.iv_retake;
            ImageView ivRetake = rootView.findViewById(id);
            if (ivRetake == null) break missingId;
            id = R.id.iv_rotate;
            ImageView ivRotate = rootView.findViewById(id);
            if (ivRotate == null) break missingId;
            id = R.id.iv_two;
            ImageView ivTwo = rootView.findViewById(id);
            if (ivTwo == null) break missingId;
            id = R.id.iv_watermark;
            ImageView ivWatermark = rootView.findViewById(id);
            if (ivWatermark == null) break missingId;
            id = R.id.ly_second_photo;
            LinearLayout lyWatermark = rootView.findViewById(id);
            if (lyWatermark == null) break missingId;
            id = R.id.ly_top_title;
            // Kept as a plain View because it is only passed to the nested binding's bind.
            View lyTopTitle = rootView.findViewById(id);
            if (lyTopTitle == null) break missingId;
            id = R.id.preview_menu;
            PreviewMenu previewMenu = rootView.findViewById(id);
            if (previewMenu == null) break missingId;
            id = R.id.tv_indicator;
            TextView tvIndicator = rootView.findViewById(id);
            if (tvIndicator == null) break missingId;
            id = R.id.vp_photo;
            ViewPager2 vpPhoto = rootView.findViewById(id);
            if (vpPhoto == null) break missingId;
            // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
            return new ActivityPhotoPreviewDrawstepBinding((LinearLayout) rootView, cropLayout, cropView, frameOverlay,
                    backButton, helpButton, ivOne, ivRetake, ivRotate, ivTwo, ivWatermark, lyWatermark,
                    LayoutDocTitleBarBinding.bind(lyTopTitle), previewMenu, tvIndicator, vpPhoto);
        }
        // getResourceName gives the full name, which the message then appends. For example, it
        // gives <package>:id/vp_photo when only the pager is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
