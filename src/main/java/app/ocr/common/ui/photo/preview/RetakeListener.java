/*
 * A confirm handler for a retake prompt. It copies the current preview page index into
 * clickedIndex before leaving. It then launches the camera for a result with request code 600,
 * passing both flags as 1 and the preview's content type.
 */
package app.ocr.common.ui.photo.preview;

import android.content.Intent;

import com.quarevo.scan.zhenguang.ui.ocr.CameraNewActivity;
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import app.permission.dialog.CommonTipDialog;

public final class RetakeListener implements CommonTipDialog.OnConfirmListener {
   public final PhotoPreviewActivity activity;

   public RetakeListener(PhotoPreviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick() {
      this.activity.clickedIndex = this.activity.currentIndex;
      Intent intent = new Intent(this.activity, CameraNewActivity.class);
      intent.putExtra("isagin", 1);
      intent.putExtra("isSelectorqNumber", 1);
      intent.putExtra("contentType", this.activity.contentType);
      this.activity.startActivityForResult(intent, 600);
   }
}
