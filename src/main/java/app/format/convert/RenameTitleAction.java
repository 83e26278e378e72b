/*
 * Opens a rename dialog for the format conversion screen. The dialog is created once and cached on
 * the activity, so later calls reuse it. Each call attaches a new ConversionRenameListener for the
 * activity, shows the dialog, and then fills it with the current file name from the binding,
 * trimmed.
 */
package app.format.convert;

import android.app.Dialog;

import com.quarevo.scan.zhenguang.ui.format.FormatConversionActivity;

import app.scan.core.common.format.picture.ConversionRenameListener;
import app.ui.binding.ActivityFormatConversionViewBinding;
import app.ui.util.util.listener.Kotlin.edit.EditContentDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RenameTitleAction extends Lambda implements Function0 {
    public final FormatConversionActivity activity;

    @Override
    public Object invoke() {
        // The dialog is built lazily with empty content. Its text is set by bind after show.
        if (this.activity.nameDialog == null) {
            this.activity.nameDialog = new EditContentDialog(this.activity, "文件名", "重命名", "");
        }
        EditContentDialog renameDialog = this.activity.nameDialog;
        // The listener is replaced on every call, so the cached dialog reports back to this
        // action's activity.
        renameDialog.setAction(new ConversionRenameListener(this.activity));
        Dialog dialog = this.activity.nameDialog;
        dialog.show();
        EditContentDialog renameDialog2 = this.activity.nameDialog;
        if (renameDialog2 != null) {
            String str = "文件名";
            String str2 = "重命名";
            ActivityFormatConversionViewBinding binding = this.activity.binding;
            // Pre-fill the dialog with the current title, trimmed
            renameDialog2.bind(str, str2, StringsKt.trim(binding.fileNameText.getText().toString()).toString());
        }
        return Unit.INSTANCE;
    }

    public RenameTitleAction(FormatConversionActivity formatConversionActivity) {
        // super(0) declares that the function takes no arguments, as Function0 expects.
        super(0);
        this.activity = formatConversionActivity;
    }
}
