/*
 * Validates a conversion request before starting it: an output format must be chosen and the
 * trimmed file name must be non-empty, and the first failing check shows a short toast. Only when
 * both pass does it require a connected active network, toasting otherwise. It then builds a
 * FormatConversionTask from the activity's photo, format and trimmed name and launches the
 * conversion in the view model's scope.
 */
package app.format.convert;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import app.core.format.format.convert.save.FormatConversionViewModel;
import app.scan.Action.Action.format.Kotlin.FormatConversionTask;
import app.ui.base.ScopedViewModel;
import app.util.CommonUtils;
import com.quarevo.scan.zhenguang.base.BaseApp;
import com.quarevo.scan.zhenguang.ui.format.FormatConversionActivity;
import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto;
import app.ui.binding.ActivityFormatConversionViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class StartConversionAction extends Lambda implements Function0 {
   public final FormatConversionActivity activity;

   @Override
   public Object invoke() {
      FormatConversionActivity activity = this.activity;
      String outputFormat = activity.outputFormat;
      boolean valid = true;
      String text;
      // An empty format counts as unselected, and the file-name check is then skipped, so only one
      // toast appears.
      if (outputFormat == null || outputFormat.length() == 0) {
         text = "请选择输出格式";
         Intrinsics.checkNotNullParameter(text, "text");
         CommonUtils.showToast(BaseApp.Companion, text, Toast.LENGTH_SHORT);
         valid = false;
      } else {
         ActivityFormatConversionViewBinding binding = activity.binding;
         // Reading binding before the activity has set it throws instead of yielding null.
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         // Trimming first means a name of only spaces fails here; the same trimmed value is what
         // the task later receives.
         if (StringsKt.trim(binding.fileNameText.getText().toString()).toString().length() == 0) {
            text = "请输入文件名";
            Intrinsics.checkNotNullParameter(text, "text");
            CommonUtils.showToast(BaseApp.Companion, text, Toast.LENGTH_SHORT);
            valid = false;
         }
      }

      if (valid) {
         NetworkInfo network = ((ConnectivityManager) BaseApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
         // Connectivity is checked only after validation passes, so a missing name is reported
         // before a missing network.
         if (network == null || !network.isConnected()) {
            Intrinsics.checkNotNullParameter("当前网络不可用", "text");
            CommonUtils.showToast(BaseApp.Companion, "当前网络不可用", Toast.LENGTH_SHORT);
         } else {
            FormatConversionViewModel viewModel = activity.viewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            FormatPhoto photo = activity.photo;
            // If the activity never set photo, this assertion throws before any task is created.
            Intrinsics.checkNotNull(photo);
            String targetFormat = activity.outputFormat;
            Intrinsics.checkNotNull(targetFormat);
            ActivityFormatConversionViewBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            String fileName = StringsKt.trim(binding.fileNameText.getText().toString()).toString();
            Intrinsics.checkNotNullParameter(photo, "photoData");
            Intrinsics.checkNotNullParameter(targetFormat, "targetFormat");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            FormatConversionTask conversion = new FormatConversionTask(viewModel, photo, fileName, targetFormat);
            // The lambda ignores the scope and passes the continuation on, so
            // startFormatConversion runs as a suspending call inside the view model's scope.
            ScopedViewModel.launch(viewModel, (scope, continuation) -> conversion.startFormatConversion(continuation));
         }
      }

      return Unit.INSTANCE;
   }

   public StartConversionAction(FormatConversionActivity activity) {
      super(0);
      this.activity = activity;
   }
}
