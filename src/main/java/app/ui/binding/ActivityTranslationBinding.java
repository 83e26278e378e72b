/*
 * Binds the translation screen. bind looks up ten child views by id in array order and stops with
 * NullPointerException at the first missing one. It then casts each view to its field type,
 * wrapping the ly_top_title view in a nested BackBarBinding, and hands them to the constructor,
 * which stores them all. The getters at the end return the same stored references under names
 * taken from the layout ids.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.translate.AutoScannerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the translate screen. topTitleBar is a nested BackBarBinding, not a View, so
 * reach its views through that binding.
 */
public final class ActivityTranslationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView closeIcon;
    public final ImageView contentImage;
    public final BackBarBinding topTitleBar;
    public final RelativeLayout languageBar;
    public final AutoScannerView scannerView;
    public final TextView retakeText;
    public final TextView sourceLanguageText;
    public final TextView swapLanguageText;
    public final TextView saveText;
    public final TextView targetLanguageText;

    public ActivityTranslationBinding(LinearLayout rootView, ImageView closeIcon, ImageView contentImage, BackBarBinding topTitleBar, RelativeLayout languageBar, AutoScannerView scannerView, TextView retakeText, TextView sourceLanguageText, TextView swapLanguageText, TextView saveText, TextView targetLanguageText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.contentImage = contentImage;
        this.topTitleBar = topTitleBar;
        this.languageBar = languageBar;
        this.scannerView = scannerView;
        this.retakeText = retakeText;
        this.sourceLanguageText = sourceLanguageText;
        this.swapLanguageText = swapLanguageText;
        this.saveText = saveText;
        this.targetLanguageText = targetLanguageText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityTranslationBinding bind(View rootView) {
        // Indexes in this array must line up with the casts below. Index 2 is ly_top_title, which
        // is passed to BackBarBinding.bind, and index 4 is scanner_view, which is cast to
        // AutoScannerView. Reordering the ids without reordering the casts breaks the mapping.
        int[] ids = {R.id.iv_close, R.id.iv_translation_content, R.id.ly_top_title, R.id.ly_translation, R.id.scanner_view,
                R.id.tv_agin_shoot, R.id.tv_form, R.id.tv_qh, R.id.tv_save, R.id.tv_to};
        View[] views = new View[ids.length];
        // Checks each id in turn, so if tv_qh is missing the loop throws at index 7 and tv_save
        // and tv_to are never looked up.
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast throws ClassCastException if the layout holds a different view type at that
        // id, and the same holds for the root cast to LinearLayout.
        return new ActivityTranslationBinding((LinearLayout) rootView, (ImageView) views[0], (ImageView) views[1], BackBarBinding.bind(views[2]),
                (RelativeLayout) views[3], (AutoScannerView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7],
                (TextView) views[8], (TextView) views[9]);
    }

    // Getters for the same views under their layout ids' names.
    public ImageView getIvClose() { return closeIcon; }
    /**
     * These return the fields' own references, so a view read through a getter and through its
     * field is the same object.
     */
    public ImageView getIvTranslationContent() { return contentImage; }
    public BackBarBinding getLyTopTitle() { return topTitleBar; }
    public RelativeLayout getLyTranslation() { return languageBar; }
    public TextView getTvAginShoot() { return retakeText; }
    public TextView getTvForm() { return sourceLanguageText; }
    public TextView getTvQh() { return swapLanguageText; }
    public TextView getTvSave() { return saveText; }
    public TextView getTvTo() { return targetLanguageText; }
}
