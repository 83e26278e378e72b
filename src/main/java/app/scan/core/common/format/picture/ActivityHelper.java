package app.scan.core.common.format.picture;

import com.quarevo.scan.zhenguang.base.BaseApp;
import com.quarevo.scan.zhenguang.ui.format.FormatConversionActivity;
import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto;

import app.scan.core.common.databinding.ActivityFormatConversionBinding;
import app.scan.core.common.format.picture.dialog.RenameDialog;
import app.ui.widget.toast.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityHelper implements RenameDialog.OnConfirmListener {
    public final FormatConversionActivity activity;

    public ActivityHelper(FormatConversionActivity formatConversionActivity) {
        this.activity = formatConversionActivity;
    }

    @Override
    public void onContentChanged(String str) {
        Intrinsics.checkNotNullParameter(str, "content");
        // An empty name is rejected with a toast, and neither the title view nor the current photo
        // is changed.
        if (str.length() > 0) {
            ActivityFormatConversionBinding binding = this.activity.binding;
            if (binding != null) {
                binding.titleText.setText(str);
                // The title view is updated even when no photo is selected, and the photo title is
                // set only when one is.
                FormatPhoto formatPhoto = this.activity.currentPhoto;
                if (formatPhoto != null) {
                    formatPhoto.setTitle(str);
                }
            } else {
                // Throws when the activity binding has not been set yet, so this callback must not
                // run before the activity has inflated its views.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            String string = "\u6587\u4ef6\u540d\u4e0d\u80fd\u4e3a\u7a7a";
            Intrinsics.checkNotNullParameter(string, "text");
            ToastUtils.show(BaseApp.appContext, string, 0);
        }
    }
}
