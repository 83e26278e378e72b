/*
 * Receives the languages picked in the translation language dialog and writes them into the camera
 * activity. The two codes and the two display names go into the activity's fields, then the
 * display names are shown in the from and to text views of its view binding.
 */
package app.scanner.core.core.translate.actions;

import com.quarevo.scan.zhenguang.ui.translate.TranslateCameraActivity;

import app.ui.binding.ActivityTranslateCameraViewBinding;
import app.feature.Action.Action.translate.common.language.TranslationLanguageDialog;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSelectedListener implements TranslationLanguageDialog.Action {
    public final TranslateCameraActivity activity;

    public LanguageSelectedListener(TranslateCameraActivity translateCameraActivity) {
        this.activity = translateCameraActivity;
    }

    @Override
    public void onSelected(String mfrom, String mto, String mfromTxt, String mtoTxt) {
        // All four values must be non-null; a null argument throws before any field of the
        // activity changes.
        Intrinsics.checkNotNullParameter(mfrom, "mfrom");
        Intrinsics.checkNotNullParameter(mto, "mto");
        Intrinsics.checkNotNullParameter(mfromTxt, "mfromTxt");
        Intrinsics.checkNotNullParameter(mtoTxt, "mtoTxt");
        TranslateCameraActivity translateCameraActivity = this.activity;
        translateCameraActivity.sourceLanguage = mfrom;
        translateCameraActivity.targetLanguage = mto;
        translateCameraActivity.sourceLanguageName = mfromTxt;
        translateCameraActivity.targetLanguageName = mtoTxt;
        // The binding must already be set on the activity, otherwise an exception naming binding
        // is thrown after the four fields have already been updated.
        ActivityTranslateCameraViewBinding translateCameraBinding = translateCameraActivity.binding;
        if (translateCameraBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        translateCameraBinding.fromText.setText(mfromTxt);
        ActivityTranslateCameraViewBinding translateCameraBinding2 = this.activity.binding;
        if (translateCameraBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        translateCameraBinding2.toText.setText(mtoTxt);
    }
}
