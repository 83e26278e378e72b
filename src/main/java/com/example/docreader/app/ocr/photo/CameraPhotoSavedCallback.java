/*
 * Handles the result of a CameraX still capture written to a given file. On failure it only logs
 * the message and prints the stack trace. On success it posts showSavedPhoto to the activity's UI
 * thread, which appends the file's absolute path to the activity's shared photoPaths list. When
 * that list reaches the activity's maxPhotoCount it opens the preview instead of updating the
 * camera screen; otherwise it shows the overlay, updates the count text and loads the newest photo
 * as a thumbnail with Glide.
 */
package com.example.docreader.app.ocr.photo;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.ui.binding.ActivityCameraNewLightBinding;
import com.quarevo.scan.zhenguang.ui.ocr.CameraNewActivity;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPhotoSavedCallback implements ImageCapture.OnImageSavedCallback {
    public final CameraNewActivity cameraActivity;
    public final File file;

    public CameraPhotoSavedCallback(CameraNewActivity cameraActivity, File file) {
        this.cameraActivity = cameraActivity;
        this.file = file;
    }

    @Override
    public void onError(ImageCaptureException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        Log.e("ComicCameraActivity", Intrinsics.stringPlus("Photo capture failed: ", exception.getMessage()));
        exception.printStackTrace();
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        Intrinsics.checkNotNullParameter(outputFileResults, "outputFileResults");
        final CameraNewActivity cameraScreen = cameraActivity;
        final File file = this.file;
        // showSavedPhoto changes photoPaths and the binding's views, so the work is posted to the
        // UI thread rather than run on whatever thread delivers this callback.
        cameraScreen.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                CameraPhotoSavedCallback.showSavedPhoto(cameraScreen, file);
            }
        });
    }

    /**
     * Static, with the activity passed in, so the posted Runnable can call it; it must run on the
     * UI thread because it updates views.
     */
    public static final void showSavedPhoto(CameraNewActivity this$0, File file) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        List<String> list = this$0.photoPaths;
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        // The path is added before the limit check, so the count includes this photo.
        list.add(absolutePath);
        List capturedPaths = this$0.photoPaths;
        // once the photo limit is reached, go straight to the preview
        if (capturedPaths != null && capturedPaths.size() == this$0.maxPhotoCount) {
            // With maxPhotoCount 5, the fifth saved photo makes the size 5 and the preview opens;
            // the overlay, count and thumbnail are not refreshed in that case.
            this$0.openPreview();
            return;
        }
        ActivityCameraNewLightBinding cameraPreviewBinding = this$0.binding;
        if (cameraPreviewBinding == null) {
            // Throws if binding was never assigned, so the activity must set its layout binding
            // before any capture completes.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cameraPreviewBinding = null;
        }
        // The overlay is shown once at least one photo exists.
        cameraPreviewBinding.overlayFrame.setVisibility(View.VISIBLE);
        ActivityCameraNewLightBinding cameraPreviewBinding2 = this$0.binding;
        if (cameraPreviewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cameraPreviewBinding2 = null;
        }
        // Shows the list size after the add, for example "2" after the second photo.
        cameraPreviewBinding2.photoCountText.setText(String.valueOf(this$0.photoPaths.size()));
        List shownPaths = this$0.photoPaths;
        if (shownPaths != null && shownPaths.size() > 0) {
            // Loads the last entry, which is the path just appended; with three photos it loads
            // index 2.
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(this$0).load(this$0.photoPaths.get(this$0.photoPaths.size() - 1));
            ActivityCameraNewLightBinding cameraPreviewBinding3 = this$0.binding;
            if (cameraPreviewBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                cameraPreviewBinding3 = null;
            }
            thumbnailRequest.into(cameraPreviewBinding3.previewImage);
        }
    }
}
