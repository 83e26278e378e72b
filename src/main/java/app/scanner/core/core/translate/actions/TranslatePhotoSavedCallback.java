/*
 * Receives the outcome of the capture started by TakePictureAction. A saved file is passed back to
 * the translate camera activity on its UI thread, while a failure is only logged.
 */
package app.scanner.core.core.translate.actions;

import android.util.Log;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.quarevo.scan.zhenguang.ui.translate.TranslateCameraActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class TranslatePhotoSavedCallback implements ImageCapture.OnImageSavedCallback {
    public final TranslateCameraActivity activity;
    public final File file;

    public TranslatePhotoSavedCallback(TranslateCameraActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    /**
     * Calls onImageCaptured with the file's absolute path only when that path is non-empty;
     * otherwise nothing happens.
     */
    public static final void handleSavedFile(File file, TranslateCameraActivity translateCameraActivity) {
        Intrinsics.checkNotNullParameter(translateCameraActivity, "this$0");
        String absolutePath = file.getAbsolutePath();
        if (!(absolutePath == null || absolutePath.length() == 0)) {
            TranslateCameraActivity.onImageCaptured(translateCameraActivity, file.getAbsolutePath());
        }
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        Intrinsics.checkNotNullParameter(outputFileResults, "outputFileResults");
        TranslateCameraActivity activity = this.activity;
        File file = this.file;
        // This callback runs on the capture executor, so the activity is updated by posting to its
        // UI thread.
        activity.runOnUiThread(() -> handleSavedFile(file, activity));
    }

    @Override
    public void onError(ImageCaptureException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // The activity gets no call on failure; only the log entry and the printed stack trace
        // record it.
        Log.e("ComicCameraActivity", Intrinsics.stringPlus("Photo capture failed: ", exception.getMessage()));
        exception.printStackTrace();
    }
}
