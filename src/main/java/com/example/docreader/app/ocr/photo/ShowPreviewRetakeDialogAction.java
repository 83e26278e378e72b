package com.example.docreader.app.ocr.photo;

import android.app.Dialog;

import app.ocr.common.ui.photo.preview.RetakeListener;
import app.permission.dialog.CommonTipDialog;
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that shows the retake confirmation dialog on the captured activity.
 */
public final class ShowPreviewRetakeDialogAction extends Lambda implements Function0 {
    public final PhotoPreviewActivity $this_run;

    public ShowPreviewRetakeDialogAction(PhotoPreviewActivity $receiver) {
        super(0);
        this.$this_run = $receiver;
    }

    @Override
    public Object invoke() {
        PhotoPreviewActivity $this$showRetakeDialog_u24lambda_u240 = $this_run;
        // the retake dialog is created once and reused
        if ($this$showRetakeDialog_u24lambda_u240.dialog == null) {
            $this$showRetakeDialog_u24lambda_u240.dialog = new CommonTipDialog($this$showRetakeDialog_u24lambda_u240, "重拍替换", "重拍替换将删除当前图片，确定重拍吗？", false, null, null, 56);
        }
        CommonTipDialog commonTipDialog = $this$showRetakeDialog_u24lambda_u240.dialog;
        if (commonTipDialog != null) {
            // The confirm listener is set again on every show, so a reused dialog always acts on
            // this activity.
            commonTipDialog.setOnConfirmListener(new RetakeListener($this_run));
        }
        // Shown only when the dialog exists; the null check covers a dialog cleared elsewhere.
        Dialog dialog = $this$showRetakeDialog_u24lambda_u240.dialog;
        if (dialog != null) {
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
