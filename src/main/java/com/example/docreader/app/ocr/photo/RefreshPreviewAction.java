/*
 * Wraps a call to PhotoPreviewActivity.preview for one given activity as a no-argument Kotlin
 * function, so it can be passed wherever a Function0 callback is expected; invoking it returns
 * Unit.
 */
package com.example.docreader.app.ocr.photo;

import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshPreviewAction extends Lambda implements Function0 {
    public final PhotoPreviewActivity previewActivity;

    public RefreshPreviewAction(PhotoPreviewActivity previewActivity) {
        super(0);
        this.previewActivity = previewActivity;
    }

    @Override
    public Object invoke() {
        PhotoPreviewActivity.preview(previewActivity);
        return Unit.INSTANCE;
    }
}
