/*
 * Shows the watermark text dialog on the activity when invoked as a no-argument function, creating
 * it once and caching it in the activity's watermarkDialog field so later invocations reuse the
 * same instance.
 */
package app.ocr.photo.preview.edit.actions;

import android.app.Dialog;

import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import app.ocr.photo.WatermarkConfirmListener;
import app.ui.util.util.listener.Kotlin.edit.EditContentDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowWatermarkDialogAction extends Lambda implements Function0 {
    public final PhotoPreviewActivity activity;

    public ShowWatermarkDialogAction(PhotoPreviewActivity photoPreviewActivity) {
        super(0);
        this.activity = photoPreviewActivity;
    }

    @Override
    public Object invoke() {
        // The watermark input dialog is created on first use
        if (this.activity.watermarkDialog == null) {
            PhotoPreviewActivity photoPreviewActivity = this.activity;
            photoPreviewActivity.watermarkDialog = new EditContentDialog(photoPreviewActivity, "添加水印", "请输入30字以下水印内容", null, 8);
        }
        EditContentDialog watermarkInput = this.activity.watermarkDialog;
        Intrinsics.checkNotNull(watermarkInput);

        // The confirm listener is set again on every invocation, before the dialog is shown, and
        // is bound to this action's activity.
        watermarkInput.setAction(new WatermarkConfirmListener(this.activity));

        // The cached field is read as a Dialog here, so EditContentDialog is a Dialog subclass.
        Dialog dialog = this.activity.watermarkDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.show();

        // Unit is the Function0 result.
        return Unit.INSTANCE;
    }
}
