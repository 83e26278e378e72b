/*
 * Switches the translation screen between the original image and the translated bitmap each time
 * it is invoked. The activity's resultMode records which one is showing: 1 for the bitmap and 0
 * for the original. After each switch, any timer subscription is disposed and showTranslatedResult
 * is called with the new mode.
 */
package app.scanner.core.core.translate.actions;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quarevo.scan.zhenguang.ui.translate.TranslationActivity;

import io.reactivex.disposables.Disposable;

import app.ui.binding.ActivityTranslationBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TranslationResultAction extends Lambda implements Function0 {
    public final TranslationActivity activity;

    public TranslationResultAction(TranslationActivity translationActivity) {
        super(0);
        this.activity = translationActivity;
    }

    @Override
    public Object invoke() {
        String sourceLang = this.activity.fromLang;
        boolean isEmpty = false;
        // Nothing happens when the source language is null or empty, or when no translated bitmap
        // exists yet.
        if (sourceLang == null || sourceLang.length() == 0) {
            isEmpty = true;
        }
        if (!isEmpty) {
            TranslationActivity translationActivity = this.activity;
            Bitmap bitmap = translationActivity.translatedBitmap;
            if (bitmap != null) {
                // Toggles between the original image and the translated bitmap
                if (translationActivity.resultMode == 1) {
                    // With the bitmap showing, the original is loaded back from imagePath through
                    // Glide; if imagePath is null the image stays as it is, but the mode still
                    // becomes 0.
                    String imagePath = translationActivity.imagePath;
                    if (imagePath != null) {
                        RequestBuilder<Drawable> requestBuilder = Glide.with(translationActivity).load(imagePath);
                        ActivityTranslationBinding binding = translationActivity.binding;
                        if (binding != null) {
                            requestBuilder.into(binding.contentImage);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    translationActivity.resultMode = 0;
                } else {
                    ActivityTranslationBinding binding = translationActivity.binding;
                    if (binding != null) {
                        // From mode 0, or any value other than 1, the translated bitmap is shown
                        // directly and the mode becomes 1.
                        binding.contentImage.setImageBitmap(bitmap);
                        translationActivity.resultMode = 1;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Any active timer subscription is disposed on every switch, whichever way the
                // switch went.
                Disposable disposable = translationActivity.timerDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                // For example, starting at 0 the bitmap is shown and showTranslatedResult receives
                // 1; a second invocation reloads the original and passes 0.
                translationActivity.showTranslatedResult(translationActivity.resultMode);
            }
        }
        return Unit.INSTANCE;
    }
}
