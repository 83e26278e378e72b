package app.format.convert;

import app.base.LoadingDialog;
import app.util.ToastUtils;
import common.net.TimeFormatter;
import com.quarevo.scan.zhenguang.base.BaseApp;
import com.quarevo.scan.zhenguang.ui.format.FormatConversionActivity;
import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto;
import app.ui.binding.MainLayoutBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Zero-arity Kotlin lambda that checks the output format, the file name and the network, then
 * starts the conversion. Each failed check shows a toast and stops without converting.
 */
public final class ActivityLandmarkResultBinding extends Lambda implements Function0 {
   public final FormatConversionActivity activity;

   @Override
   public Object invoke() {
      FormatConversionActivity activity = this.activity;
      String outputFormat = activity.outputFormat;
      boolean valid = true;
      String text;
      // A null or empty format fails here, so the non-null checks on the format later on cannot
      // throw for that reason.
      if (outputFormat == null || outputFormat.length() == 0) {
         text = "请选择输出格式";
         Intrinsics.checkNotNullParameter(text, "text");
         ToastUtils.showToast(BaseApp.Companion, text, 0);
         valid = false;
      } else {
         MainLayoutBinding binding = activity.binding;
         if (binding == null) {
            // Using binding before it is initialized throws instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         // A name made only of whitespace counts as empty.
         if (StringsKt.trim(binding.subtitleText.getText().toString()).toString().length() == 0) {
            text = "请输入文件名";
            Intrinsics.checkNotNullParameter(text, "text");
            ToastUtils.showToast(BaseApp.Companion, text, 0);
            valid = false;
         }
      }

      if (valid) {
         // The network is checked only after the inputs pass, so the user sees input errors first.
         if (!TimeFormatter.isNetworkAvailable()) {
            Intrinsics.checkNotNullParameter("当前网络不可用", "text");
            ToastUtils.showToast(BaseApp.Companion, "当前网络不可用", 0);
         } else {
            CopySelectedPhotoSuspend viewModel = activity.viewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            FormatPhoto photo = activity.photo;
            // Photo is asserted non-null, not validated; a null photo throws here.
            Intrinsics.checkNotNull(photo);
            String targetFormat = activity.outputFormat;
            Intrinsics.checkNotNull(targetFormat);
            MainLayoutBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            String fileName = StringsKt.trim(binding.subtitleText.getText().toString()).toString();
            Intrinsics.checkNotNullParameter(photo, "photoData");
            Intrinsics.checkNotNullParameter(targetFormat, "targetFormat");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            // The mask 3 keeps the defaults for the first two launch arguments.
            LoadingDialog.launch$default(viewModel, null, null, new ConvertSuspend(viewModel, photo, targetFormat, fileName, null), 3, null);
         }
      }

      return Unit.INSTANCE;
   }

   public ActivityLandmarkResultBinding(FormatConversionActivity activity) {
      super(0);
      this.activity = activity;
   }
}
