/*
 * Callback for the preview's retake button that asks for confirmation before a page is retaken.
 * The CommonTipDialog is kept in the activity's dialog field, so it is built on the first tap and
 * reused on later ones. Each call installs a fresh RetakeListener for the activity as the confirm
 * action, then shows the dialog.
 */
package com.example.docreader.app.ocr.photo;

import android.app.Dialog;

import app.ocr.common.ui.photo.preview.RetakeListener;
import app.permission.dialog.CommonTipDialog;
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowPreviewRetakeDialogAction extends Lambda implements Function0 {
    public final PhotoPreviewActivity previewActivity;

    public ShowPreviewRetakeDialogAction(PhotoPreviewActivity previewActivity) {
        super(0);
        this.previewActivity = previewActivity;
    }

    @Override
    public Object invoke() {
        PhotoPreviewActivity previewScreen = previewActivity;
        // the retake dialog is created once and reused
        if (previewScreen.dialog == null) {
            previewScreen.dialog = new CommonTipDialog(previewScreen, "重拍替换", "重拍替换将删除当前图片，确定重拍吗？", false, null, null, 56);
        }
        CommonTipDialog commonTipDialog = previewScreen.dialog;
        if (commonTipDialog != null) {
            // The listener is set on every call, not only when the dialog is built.
            commonTipDialog.setOnConfirmListener(new RetakeListener(previewActivity));
        }
        Dialog dialog = previewScreen.dialog;
        if (dialog != null) {
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
