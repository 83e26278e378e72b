/*
 * Keeps one TranslationLanguageDialog per activity in its languageDialog field, so the same
 * instance is shown on every call, and each call installs a new LanguagePairSelectedListener bound
 * to the activity.
 */
package app.scanner.core.core.ui.translate;

import com.quarevo.scan.zhenguang.ui.translate.TranslationActivity;

import app.feature.Action.Action.translate.common.language.TranslationLanguageDialog;
import app.ui.base.base.translate.support.LanguagePairSelectedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the language dialog, creating it on first use and then reusing it on the
 * activity.
 */
public final class ShowLanguageDialogAction extends Lambda implements Function0 {
    public final TranslationActivity activity;

    public ShowLanguageDialogAction(TranslationActivity translationActivity) {
        super(0);
        this.activity = translationActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.activity.languageDialog == null) {
            this.activity.languageDialog = new TranslationLanguageDialog(this.activity);
        }
        TranslationLanguageDialog languageDialog = this.activity.languageDialog;
        // Cannot fail, since the field was set just above when it was null.
        Intrinsics.checkNotNull(languageDialog);
        languageDialog.show(this.activity.getSupportFragmentManager());
        TranslationLanguageDialog languageDialog2 = this.activity.languageDialog;
        Intrinsics.checkNotNull(languageDialog2);
        // The listener is set after show(), so it is only in place once this call returns, and
        // each call replaces the one set before.
        languageDialog2.languageListener = new LanguagePairSelectedListener(this.activity);
        return Unit.INSTANCE;
    }
}
