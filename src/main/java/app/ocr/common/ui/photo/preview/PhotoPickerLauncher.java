/*
 * A no-argument Kotlin callback that opens the photo picker in OCR multi-select mode for the
 * camera screen. It passes on that screen's two counters as extras. It starts the picker for a
 * result with request code 700, so the reply returns to the camera activity's onActivityResult
 * with that code.
 */
package app.ocr.common.ui.photo.preview;

import android.content.Intent;

import com.quarevo.scan.zhenguang.ui.common.PhotoPickerActivity;
import com.quarevo.scan.zhenguang.ui.ocr.CameraNewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoPickerLauncher extends Lambda implements Function0 {
   public final CameraNewActivity activity;

   public PhotoPickerLauncher(CameraNewActivity activity) {
      // Arity 0 matches the Function0 interface that invoke implements.
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      CameraNewActivity activity = this.activity;
      int isAgin = activity.getIsagin();
      int selectorNumber = activity.isSelectorqNumber();
      Intent intent = new Intent(activity, PhotoPickerActivity.class);
      intent.putExtra("picker_mode", "OCR_MULTI");
      intent.putExtra("isagin", isAgin);
      intent.putExtra("isSelectorqNumber", selectorNumber);
      activity.startActivityForResult(intent, 700);
      return Unit.INSTANCE;
   }
}
