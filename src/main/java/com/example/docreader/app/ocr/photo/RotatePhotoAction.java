package com.example.docreader.app.ocr.photo;

import app.ocr.photo.PhotoPreviewViewModel;
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that rotates the current photo through the activity's view model.
 */
public final class RotatePhotoAction extends Lambda implements Function0 {
    public final PhotoPreviewActivity $this_run;

    public RotatePhotoAction(PhotoPreviewActivity $receiver) {
        super(0);
        this.$this_run = $receiver;
    }

    @Override
    public Object invoke() {
        String path = PhotoPreviewActivity.getPhotoPath($this_run);
        // With no current photo path nothing is rotated and the callback just returns.
        if (path != null) {
            PhotoPreviewActivity $this$rotateImage_u24lambda_u245_u240 = $this_run;
            PhotoPreviewViewModel documentListViewModel = $this$rotateImage_u24lambda_u245_u240.viewModel;
            // An unset viewModel throws here instead of failing later with a bare null
            // dereference.
            if (documentListViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                documentListViewModel = null;
            }
            // rotate the current photo a quarter turn counter-clockwise
            documentListViewModel.rotateAndSave($this$rotateImage_u24lambda_u245_u240, path, -90, false);
        }
        return Unit.INSTANCE;
    }
}
