package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.quarevo.scan.zhenguang.ui.translate.TranslationGridView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the camera translate screen under a FrameLayout root. backBar is a nested BackBarBinding
 * for the back bar views.
 */
public final class ActivityTranslateCameraBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView titleView;
    public final PreviewView previewView;
    public final RelativeLayout topBar;
    public final BackBarBinding backBar;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView footerView;

    /**
     * gridView, bottomBar and extraLayout are taken but not stored, so they cannot be reached from
     * this binding. Keep argument order aligned with the field order used here.
     */
    public ActivityTranslateCameraBinding(FrameLayout rootView, TextView titleView, PreviewView previewView, TranslationGridView gridView, RelativeLayout bottomBar, RelativeLayout topBar, BackBarBinding backBar, LinearLayout extraLayout, ImageView imageView, TextView subtitleView, TextView footerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.previewView = previewView;
        this.topBar = topBar;
        this.backBar = backBar;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
