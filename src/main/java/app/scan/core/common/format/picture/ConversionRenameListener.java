/*
 * Handles the confirm action of the rename dialog on the format conversion screen. A non-empty
 * name is shown in the activity's file name label and stored as the photo's title. An empty name
 * changes nothing and only shows a short toast.
 */
package app.scan.core.common.format.picture;

import android.widget.Toast;

import com.quarevo.scan.zhenguang.base.BaseApp;
import com.quarevo.scan.zhenguang.ui.format.FormatConversionActivity;
import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto;

import app.ui.binding.ActivityFormatConversionViewBinding;
import app.ui.util.util.listener.Kotlin.edit.EditContentDialog;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ConversionRenameListener implements EditContentDialog.Action {
    public final FormatConversionActivity activity;

    public ConversionRenameListener(FormatConversionActivity formatConversionActivity) {
        this.activity = formatConversionActivity;
    }

    @Override
    public void onConfirm(String str) {
        Intrinsics.checkNotNullParameter(str, "content");
        if (str.length() > 0) {
            ActivityFormatConversionViewBinding binding = this.activity.binding;
            // If the binding has not been assigned, an uninitialized-property exception is thrown,
            // so the title is never changed without the label.
            if (binding != null) {
                binding.fileNameText.setText(str);
                FormatPhoto formatPhoto = this.activity.photo;
                // With no photo set, only the label changes.
                if (formatPhoto != null) {
                    formatPhoto.setTitle(str);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            String string = "\u6587\u4ef6\u540d\u4e0d\u80fd\u4e3a\u7a7a";
            Intrinsics.checkNotNullParameter(string, "text");
            CommonUtils.showToast(BaseApp.Companion, string, Toast.LENGTH_SHORT);
        }
    }
}
