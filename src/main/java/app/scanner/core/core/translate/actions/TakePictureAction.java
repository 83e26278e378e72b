/*
 * Takes a photo for the translate camera screen each time it is invoked. With camera permission
 * granted, it saves a capture from the activity's image capture use case to a new file on the
 * activity's background executor and hands the outcome to TranslatePhotoSavedCallback. Without
 * permission, it asks for the camera permissions and passes a ResetUiAction for the activity.
 */
package app.scanner.core.core.translate.actions;

import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;

import com.quarevo.scan.zhenguang.ui.translate.TranslateCameraActivity;

import java.io.File;
import java.util.concurrent.ExecutorService;

import app.format.task.ViewExtKt;
import app.scanner.core.core.ui.translate.ResetUiAction;
import app.format.util.FileUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TakePictureAction extends Lambda implements Function0 {
    public final TranslateCameraActivity activity;

    public TakePictureAction(TranslateCameraActivity translateCameraActivity) {
        super(0);
        this.activity = translateCameraActivity;
    }

    @Override
    public Object invoke() {
        // A result of 0 from the permission check means the permission is granted.
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") == 0) {
            TranslateCameraActivity translateCameraActivity = this.activity;
            ImageCapture imageCapture = translateCameraActivity.captureUseCase;
            if (imageCapture != null) {
                ImageCapture.Metadata metadata = new ImageCapture.Metadata();
                metadata.setReversedHorizontal(false);
                // The file is named from the current time in milliseconds, so a clock reading of
                // 123456 gives 123456.png.
                File file = FileUtils.createFile(translateCameraActivity, System.currentTimeMillis() + ".png");
                ImageCapture.OutputFileOptions build = new ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder(file)\n\n         \u2026ta)\n\n            .build()");
                ExecutorService executorService = translateCameraActivity.backgroundExecutor;
                if (executorService != null) {
                    // The capture is written on the background executor, so the callback also runs
                    // there rather than on the UI thread.
                    imageCapture.takePicture(build, executorService, new TranslatePhotoSavedCallback(translateCameraActivity, file));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundExecutor");
                    throw null;
                }
            } else {
                // Reached when the capture use case was never set, so the camera must be bound
                // before this action runs.
                throw new IllegalStateException("Camera initialization failed.");
            }
        } else {
            TranslateCameraActivity activity = this.activity;
            ViewExtKt.checkPermission(activity, ViewExtKt.getCameraPermissions(), 1, new ResetUiAction(activity));
        }
        return Unit.INSTANCE;
    }
}
