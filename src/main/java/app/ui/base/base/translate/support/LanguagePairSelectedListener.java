/*
 * Handles the language pair picked in TranslationLanguageDialog. It stores both codes and display
 * names on the TranslationActivity, writes the names into the source and target labels, and then
 * calls startTranslation.
 */
package app.ui.base.base.translate.support;

import com.quarevo.scan.zhenguang.ui.translate.TranslationActivity;

import app.feature.Action.Action.translate.common.language.TranslationLanguageDialog;
import app.ui.binding.ActivityTranslationBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LanguagePairSelectedListener implements TranslationLanguageDialog.Action {
    public final TranslationActivity translationScreen;

    @Override
    public void onSelected(String mfrom, String mto, String mfromTxt, String mtoTxt) {
        Intrinsics.checkNotNullParameter(mfrom, "mfrom");
        Intrinsics.checkNotNullParameter(mto, "mto");
        Intrinsics.checkNotNullParameter(mfromTxt, "mfromTxt");
        Intrinsics.checkNotNullParameter(mtoTxt, "mtoTxt");
        // The four fields are set before the binding is checked, so they change even when the
        // labels cannot be updated.
        this.translationScreen.fromLang = mfrom;
        this.translationScreen.toLang = mto;
        this.translationScreen.fromLangName = mfromTxt;
        this.translationScreen.toLangName = mtoTxt;
        TranslationActivity translationActivity = this.translationScreen;
        ActivityTranslationBinding translateBinding = translationActivity.binding;
        // A null binding means the activity has not assigned it yet. That case throws
        // UninitializedPropertyAccessException naming binding, and no translation starts.
        if (translateBinding != null) {
            translateBinding.sourceLanguageText.setText(mfromTxt);
            TranslationActivity translationActivity2 = this.translationScreen;
            ActivityTranslationBinding translateBinding2 = translationActivity2.binding;
            if (translateBinding2 != null) {
                translateBinding2.targetLanguageText.setText(mtoTxt);
                // startTranslation runs only after both labels show the new names.
                this.translationScreen.startTranslation();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public LanguagePairSelectedListener(TranslationActivity translationScreen) {
        this.translationScreen = translationScreen;
    }
}
