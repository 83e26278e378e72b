/*
 * Starts the save flow: if the activity lacks a source language or a translated bitmap, or its
 * translated flag is set, it shows the no-text dialog; otherwise it asks for storage permissions
 * with request code 2, passing SaveBitmapAction as the callback.
 */
package app.scanner.core.core.ui.translate;

import com.quarevo.scan.zhenguang.ui.translate.TranslationActivity;

import app.format.task.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveTranslationAction extends Lambda implements Function0 {
    public final TranslationActivity activity;

    public SaveTranslationAction(TranslationActivity translationActivity) {
        super(0);
        this.activity = translationActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = this.activity.fromLang;
        // An empty fromLang counts like null, so "" also ends here.
        if (str == null || str.length() == 0 || this.activity.translatedBitmap == null || this.activity.translated) {
            this.activity.showNoTextDialog();
            return Unit.INSTANCE;
        }
        ViewExtKt.checkPermission(this.activity, ViewExtKt.getStoragePermissions(), 2, new SaveBitmapAction(this.activity));
        return Unit.INSTANCE;
    }
}
