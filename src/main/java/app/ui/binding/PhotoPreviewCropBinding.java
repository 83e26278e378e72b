package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.quarevo.scan.zhenguang.ui.ocr.crop.CropView;
import com.quarevo.scan.zhenguang.ui.ocr.crop.FrameOverlayView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one camera screen layout so callers reach each view through a final field.
 * All fields are set once in the constructor and never reassigned.
 */
public final class PhotoPreviewCropBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout toolbarLayout;

    public final TextView titleText;

    public final FrameLayout cropFrame;
    public final FrameLayout previewFrame;

    public final ViewPager2 pager;
    public final ImageView backButton;

    public final ImageView flashButton;

    public final ImageView galleryButton;
    public final ImageView shutterButton;
    public final ImageView rotateButton;

    public final ImageView closeButton;

    public final ImageView helpButton;

    public final ImageView moreButton;
    public final ImageView zoomButton;

    public final LinearLayout bottomBar;
    public final LinearLayout resultPanel;

    public final LinearLayout optionPanel;
    public final PhotoAlbumTitleBarBinding tabs;

    public final NestedScrollView contentScroll;

    public final RelativeLayout headerLayout;

    public final RelativeLayout footerLayout;

    public final TextView titleLabel;
    public final TextView subtitleLabel;

    public final TextView hintLabel;

    public final TextView statusLabel;
    public final TextView countLabel;
    public final TextView langLabel;
    public final TextView sourceLabel;
    public final TextView targetLabel;
    public final TextView actionLabel;
    /**
     * Arguments are positional, and many neighbours share a type (eleven ImageViews, fourteen
     * TextViews), so swapping two of them still compiles but binds the wrong view. Keep the call
     * site in the same order as this list.
     */
    public PhotoPreviewCropBinding(
            LinearLayout rootLayout,
            LinearLayout toolbarLayout,
            TextView titleText,
            CropView titleChip,
            FrameLayout cropFrame,
            FrameLayout previewFrame,
            ViewPager2 pager,
            ImageView backButton,
            ImageView flashButton,
            ImageView galleryButton,
            ImageView shutterButton,
            ImageView rotateButton,
            ImageView closeButton,
            ImageView helpButton,
            ImageView moreButton,
            ImageView zoomButton,
            LinearLayout bottomBar,
            LinearLayout resultPanel,
            LinearLayout optionPanel,
            PhotoAlbumTitleBarBinding tabs,
            NestedScrollView contentScroll,
            FrameOverlayView viewfinderFrame,
            RelativeLayout headerLayout,
            RelativeLayout footerLayout,
            TextView titleLabel,
            TextView subtitleLabel,
            TextView hintLabel,
            TextView detailLabel,
            TextView statusLabel,
            TextView countLabel,
            TextView langLabel,
            TextView sourceLabel,
            TextView targetLabel,
            TextView actionLabel) {
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.cropFrame = cropFrame;
        this.previewFrame = previewFrame;
        this.pager = pager;
        this.backButton = backButton;
        this.flashButton = flashButton;
        this.galleryButton = galleryButton;
        this.shutterButton = shutterButton;
        this.rotateButton = rotateButton;
        this.closeButton = closeButton;
        this.helpButton = helpButton;
        this.moreButton = moreButton;
        this.zoomButton = zoomButton;
        this.bottomBar = bottomBar;
        this.resultPanel = resultPanel;
        this.optionPanel = optionPanel;
        // tabs is a nested binding object, not a View. Its own views are reached through it.
        this.tabs = tabs;
        this.contentScroll = contentScroll;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.hintLabel = hintLabel;
        this.statusLabel = statusLabel;
        this.countLabel = countLabel;
        this.langLabel = langLabel;
        this.sourceLabel = sourceLabel;
        this.targetLabel = targetLabel;
        this.actionLabel = actionLabel;
    }

    /**
     * The root is rootLayout, the outer LinearLayout. Whatever attaches this binding to a window
     * or parent uses this view.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
