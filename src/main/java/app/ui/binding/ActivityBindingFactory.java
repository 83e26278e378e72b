package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a CameraX capture screen. It holds the PreviewView plus the overlay and control
 * views placed over it.
 */
public final class ActivityBindingFactory implements ViewBinding {
    public final FrameLayout rootLayout;

    public final TextView hintText;

    public final PreviewView previewView;

    public final FrameLayout overlayFrame;

    public final ImageView captureButton;
    /**
     * The field's type is BackBarBinding. It is assigned from the titleBar argument, not from the
     * LinearLayout argument of the same name.
     */
    public final BackBarBinding controlPanel;

    public final ImageView flashButton;

    public final TextView leftLabel;
    public final TextView rightLabel;

    /**
     * The BackBarBinding argument is the seventh argument. The LinearLayout named controlPanel is
     * the sixth.
     */
    public ActivityBindingFactory(
            FrameLayout rootLayout,
            TextView hintText,
            PreviewView previewView,
            FrameLayout overlayFrame,
            ImageView captureButton,
            LinearLayout controlPanel,
            BackBarBinding titleBar,
            LinearLayout watermarkRow,
            ImageView flashButton,
            TextView leftLabel,
            TextView rightLabel) {
        this.rootLayout = rootLayout;
        this.hintText = hintText;
        this.previewView = previewView;
        this.overlayFrame = overlayFrame;
        this.captureButton = captureButton;
        this.controlPanel = titleBar;
        this.flashButton = flashButton;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
