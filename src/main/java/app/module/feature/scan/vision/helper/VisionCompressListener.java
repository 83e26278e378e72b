/*
 * Routes the result of a Luban compression back into the stretch screen's view model. Both
 * outcomes call processImage with the screen's fromStatus and the original path. Success adds the
 * compressed file's path, while failure passes null in its place.
 */
package app.module.feature.scan.vision.helper;

import com.quarevo.scan.zhenguang.ui.vision.VisionStretchActivity;

import java.io.File;

import top.zibin.luban.OnCompressListener;

import app.ui.vision.VisionEffectViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class VisionCompressListener implements OnCompressListener {
   public final VisionStretchActivity this$0;
   public final String $realPath;


   /**
    * Nothing needs preparing at start; only the final outcome is forwarded.
    */
   @Override
   public void onStart() {
   }

   @Override
   public void onError(Throwable e) {
      VisionEffectViewModel viewModel = this.this$0.viewModel;
      // The view model is set after construction, so a callback arriving before it is set throws
      // instead of silently dropping the result.
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      viewModel.processImage(this.this$0.fromStatus, this.$realPath, null);
   }

   @Override
   public void onSuccess(File file) {
      VisionEffectViewModel viewModel = this.this$0.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      // A null file is reported like a failure, with null as the compressed path.
      viewModel.processImage(this.this$0.fromStatus, this.$realPath, file == null ? null : file.getAbsolutePath());
   }

   public VisionCompressListener(VisionStretchActivity $outer, String $realPath) {
      this.this$0 = $outer;
      this.$realPath = $realPath;
   }
}
