/*
 * Opens the translation language picker over a TranslateCameraActivity. The
 * TranslationLanguageDialog is built on first use and stored in the activity's translationDialog
 * field, so later calls show that same instance through the activity's support FragmentManager.
 * After showing, a LanguageSelectedListener bound to the same activity is assigned, and that
 * listener is how a chosen language is handed back to the camera screen.
 */
package app.ui.base.core.translate.dialog;

import com.quarevo.scan.zhenguang.ui.translate.TranslateCameraActivity;

import app.feature.Action.Action.translate.common.language.TranslationLanguageDialog;
import app.scanner.core.core.translate.actions.LanguageSelectedListener;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowTranslationAction extends Lambda implements Function0 {
    public final TranslateCameraActivity activity;

    public ShowTranslationAction(TranslateCameraActivity translateCameraActivity) {
        super(0);
        this.activity = translateCameraActivity;
    }

    @Override
    public Object invoke() {
        if (this.activity.translationDialog == null) {
            // Runs only when the field is null; later invocations skip it and reuse the stored
            // dialog.
            this.activity.translationDialog = new TranslationLanguageDialog(this.activity);
        }
        TranslationLanguageDialog dialogToShow = this.activity.translationDialog;
        Intrinsics.checkNotNull(dialogToShow);
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        // Kotlin null check on the platform return value; a null manager throws a
        // NullPointerException naming this expression instead of failing inside show.
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        dialogToShow.show(supportFragmentManager);
        TranslationLanguageDialog dialogForListener = this.activity.translationDialog;
        Intrinsics.checkNotNull(dialogForListener);
        // The language listener is set after show on each call, so the cached dialog always
        // reports back to this activity.
        dialogForListener.languageListener = new LanguageSelectedListener(this.activity);
        return Unit.INSTANCE;
    }
}
