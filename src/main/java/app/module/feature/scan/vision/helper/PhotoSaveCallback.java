/*
 * Handles the outcome of a CameraX capture that writes to a known file. On error it posts a short
 * fixed failure toast on the UI thread. On success it moves to the UI thread and passes the file's
 * absolute path to the activity's repository. It then asks the media scanner to index the file,
 * returns the path to the caller and finishes the activity. The reported path comes from the
 * stored file, not from the capture results, so the stored file must be the capture's output
 * target.
 */
package app.module.feature.scan.vision.helper;

import android.widget.Toast;
import android.content.Intent;
import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.quarevo.scan.zhenguang.base.BaseApp;
import com.quarevo.scan.zhenguang.ui.vision.VisionTakeCameraActivity;

import java.io.File;

import app.ui.vision.VisionImageRepository;
import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoSaveCallback implements ImageCapture.OnImageSavedCallback {
   public final File $file;
   public final VisionTakeCameraActivity $activity;


   @Override
   public void onError(ImageCaptureException exception) {
      Intrinsics.checkNotNullParameter(exception, "exception");
      this.$activity.runOnUiThread(PhotoSaveCallback::showCaptureFailed);
   }

   @Override
   public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
      Intrinsics.checkNotNullParameter(outputFileResults, "outputFileResults");
      VisionTakeCameraActivity activity = this.$activity;
      File file = this.$file;
      // The fields are read into locals before the lambda so the UI-thread work uses this
      // callback's activity and file.
      activity.runOnUiThread(() -> saveAndFinish(activity, file));
   }

   public static final void showCaptureFailed() {
      String text = "\u62cd\u7167\u5931\u8d25";
      Intrinsics.checkNotNullParameter(text, "text");
      CommonUtils.showToast(BaseApp.Companion, text, Toast.LENGTH_SHORT);
   }

   public static final void saveAndFinish(VisionTakeCameraActivity 
activity, File file) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(file, "$file");
      VisionImageRepository photoSaver = activity.visionRepository;
      String absolutePath = file.getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
      photoSaver.saveToMediaStore(activity, absolutePath);
      activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(Intrinsics.stringPlus("file://", file.getAbsolutePath()))));
      // -1 is Activity.RESULT_OK, and the "imageUri" extra holds a plain filesystem path rather
      // than a URI string.
      activity.setResult(-1, ((new Intent()).putExtra("imageUri", file.getAbsolutePath())));
      activity.finish();
   }
   public PhotoSaveCallback(VisionTakeCameraActivity 
$activity, File $file) {
      this.$activity = $activity;
      this.$file = $file;
   }
}
