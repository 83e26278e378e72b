/*
 * Builds typed references to the views of a camera translation screen. bind looks up ten view IDs
 * under a root view, stops with an exception at the first one it cannot find, and passes the found
 * views by position to the constructor. The constructor stores most views under two field names
 * each, so both names reach the same object.
 */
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

import com.quarevo.scan.zhenguang.R;

public final class ActivityTranslateCameraViewBinding implements ViewBinding {
    /** Each of these views, named as the screen uses it, is also held by a field below. */
    public final TextView albumButton;
    public final PreviewView cameraView;
    public final BackBarBinding lyTranslationTitle;
    public final LinearLayout lyTranslation;
    public final ImageView takePhotoButton;
    public final TextView fromText;
    public final TextView toText;
    public final FrameLayout rootView;
    public final TextView albumLabel;
    public final PreviewView previewView;
    public final RelativeLayout topBar;
    public final BackBarBinding backBar;
    public final ImageView imageView;
    public final TextView fromLanguageLabel;
    public final TextView toLanguageLabel;

    /**
     * gridView and bottomBarLayout are taken but not stored, so they cannot be reached from
     * this binding. Keep argument order aligned with the field order used here.
     */
    public ActivityTranslateCameraViewBinding(FrameLayout rootView, TextView albumLabel, PreviewView previewView, TranslationGridView gridView, RelativeLayout bottomBarLayout, RelativeLayout topBar, BackBarBinding backBar, LinearLayout languageBar, ImageView imageView, TextView fromLanguageLabel, TextView toLanguageLabel) {
        this.rootView = rootView;
        // Most arguments fill two fields: albumLabel goes into both albumButton and albumLabel,
        // and backBar into both lyTranslationTitle and backBar.
        this.albumButton = albumLabel;
        this.cameraView = previewView;
        this.lyTranslationTitle = backBar;
        this.lyTranslation = languageBar;
        this.takePhotoButton = imageView;
        this.fromText = fromLanguageLabel;
        this.toText = toLanguageLabel;
        this.albumLabel = albumLabel;
        this.previewView = previewView;
        this.topBar = topBar;
        this.backBar = backBar;
        this.imageView = imageView;
        this.fromLanguageLabel = fromLanguageLabel;
        this.toLanguageLabel = toLanguageLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityTranslateCameraViewBinding bind(View rootView) {
        // The position of each ID in this array must match the argument slot it fills in the
        // constructor call below. For example, index 5 (ly_translation_title) is wrapped by
        // BackBarBinding.bind, and index 3 (rl_bottom) becomes bottomBarLayout.
        int[] ids = {R.id.album_button, R.id.camera_view, R.id.grid_view, R.id.rl_bottom, R.id.rl_top, R.id.ly_translation_title,
                R.id.ly_translation, R.id.take_photo_button, R.id.tv_from, R.id.tv_to};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // When no view with this ID is found, the loop stops and throws with the resource
            // name. The caller then gets an exception and never a partly filled binding.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root is cast to FrameLayout, so binding a root of any other type fails with a
        // ClassCastException.
        return new ActivityTranslateCameraViewBinding((FrameLayout) rootView, (TextView) views[0], (PreviewView) views[1],
                (TranslationGridView) views[2], (RelativeLayout) views[3], (RelativeLayout) views[4], BackBarBinding.bind(views[5]),
                (LinearLayout) views[6], (ImageView) views[7], (TextView) views[8], (TextView) views[9]);
    }
}
