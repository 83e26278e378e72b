package com.example.docreader.app.ocr.photo;

import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that runs the preview on the activity it was built with.
 */
public final class RefreshPreviewAction extends Lambda implements Function0 {
    public final PhotoPreviewActivity $this_run;

    public RefreshPreviewAction(PhotoPreviewActivity $receiver) {
        super(0);
        this.$this_run = $receiver;
    }

    @Override
    public Object invoke() {
        PhotoPreviewActivity.preview($this_run);
        return Unit.INSTANCE;
    }
}
