/*
 * Holds typed references to the views of a layout built around a crop area and a preview frame.
 * The layout also has a pager, a row of image buttons, a scroll area, header and footer panels, a
 * nested title-bar binding and a set of text labels. The class does no view lookup itself: the
 * caller finds every view and passes them all to the constructor, which copies them into final
 * fields. getRoot then exposes the root layout.
 */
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
 * All fields are public and final, and nothing checks them for null, so each one holds exactly
 * what the caller passed in.
 */
public final class PhotoPreviewCropBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout toolbarRow;

    public final TextView screenTitleText;

    public final FrameLayout cropFrame;
    public final FrameLayout previewFrame;

    public final ViewPager2 pager;
    public final ImageView backButton;

    public final ImageView flashToggle;

    public final ImageView galleryIcon;
    public final ImageView shutterButton;
    public final ImageView rotateButton;

    public final ImageView closeIcon;

    public final ImageView helpButton;

    public final ImageView moreButton;
    public final ImageView zoomButton;

    public final LinearLayout bottomPanel;
    public final LinearLayout resultPanel;

    public final LinearLayout optionPanel;
    /**
     * This is a nested binding object rather than a View, and the title-bar views are reached
     * through its own fields.
     */
    public final PhotoAlbumTitleBarBinding tabs;

    public final NestedScrollView contentScroll;

    public final RelativeLayout headerLayout;

    public final RelativeLayout footerPanel;

    public final TextView titleLabel;
    public final TextView subtitleLabel;

    public final TextView hintLabel;

    public final TextView statusLabel;
    public final TextView countLabel;
    public final TextView langLabel;
    public final TextView sourceLanguageLabel;
    public final TextView targetLanguageLabel;
    public final TextView actionLabel;
    /**
     * The arguments are positional, and several neighbouring arguments share a type. There are
     * nine ImageView buttons in a row and ten TextView labels at the end, so swapping two of them
     * compiles without error and wires the wrong view to a field.
     */
    public PhotoPreviewCropBinding(
            LinearLayout rootLayout,
            LinearLayout toolbarRow,
            TextView screenTitleText,
            CropView titleChip,
            FrameLayout cropFrame,
            FrameLayout previewFrame,
            ViewPager2 pager,
            ImageView backButton,
            ImageView flashToggle,
            ImageView galleryIcon,
            ImageView shutterButton,
            ImageView rotateButton,
            ImageView closeIcon,
            ImageView helpButton,
            ImageView moreButton,
            ImageView zoomButton,
            LinearLayout bottomPanel,
            LinearLayout resultPanel,
            LinearLayout optionPanel,
            PhotoAlbumTitleBarBinding tabs,
            NestedScrollView contentScroll,
            FrameOverlayView viewfinderFrame,
            RelativeLayout headerLayout,
            RelativeLayout footerPanel,
            TextView titleLabel,
            TextView subtitleLabel,
            TextView hintLabel,
            TextView detailLabel,
            TextView statusLabel,
            TextView countLabel,
            TextView langLabel,
            TextView sourceLanguageLabel,
            TextView targetLanguageLabel,
            TextView actionLabel) {
        this.rootLayout = rootLayout;
        this.toolbarRow = toolbarRow;
        this.screenTitleText = screenTitleText;
        this.cropFrame = cropFrame;
        this.previewFrame = previewFrame;
        this.pager = pager;
        this.backButton = backButton;
        this.flashToggle = flashToggle;
        this.galleryIcon = galleryIcon;
        this.shutterButton = shutterButton;
        this.rotateButton = rotateButton;
        this.closeIcon = closeIcon;
        this.helpButton = helpButton;
        this.moreButton = moreButton;
        this.zoomButton = zoomButton;
        this.bottomPanel = bottomPanel;
        this.resultPanel = resultPanel;
        this.optionPanel = optionPanel;
        this.tabs = tabs;
        this.contentScroll = contentScroll;
        this.headerLayout = headerLayout;
        this.footerPanel = footerPanel;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.hintLabel = hintLabel;
        this.statusLabel = statusLabel;
        this.countLabel = countLabel;
        this.langLabel = langLabel;
        this.sourceLanguageLabel = sourceLanguageLabel;
        this.targetLanguageLabel = targetLanguageLabel;
        this.actionLabel = actionLabel;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
