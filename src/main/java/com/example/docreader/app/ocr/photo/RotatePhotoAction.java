/*
 * Rotates the photo currently shown in a PhotoPreviewActivity when invoked as a no-argument Kotlin
 * function. It reads the photo path from the activity and, if there is one, hands it to the
 * activity's view model to rotate and save; with no path it does nothing. Either way it returns
 * Unit.
 */
package com.example.docreader.app.ocr.photo;

import app.ocr.photo.PhotoPreviewViewModel;
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RotatePhotoAction extends Lambda implements Function0 {
    public final PhotoPreviewActivity previewActivity;

    public RotatePhotoAction(PhotoPreviewActivity previewActivity) {
        super(0);
        this.previewActivity = previewActivity;
    }

    @Override
    public Object invoke() {
        String path = PhotoPreviewActivity.getPhotoPath(previewActivity);
        if (path != null) {
            PhotoPreviewActivity previewScreen = previewActivity;
            PhotoPreviewViewModel previewViewModel = previewScreen.viewModel;
            if (previewViewModel == null) {
                // Throws if the activity's viewModel was never set, so the view model must be
                // initialized before this action runs.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                previewViewModel = null;
            }
            // rotate the current photo a quarter turn counter-clockwise
            previewViewModel.rotateAndSave(previewScreen, path, -90, false);
        }
        return Unit.INSTANCE;
    }
}
