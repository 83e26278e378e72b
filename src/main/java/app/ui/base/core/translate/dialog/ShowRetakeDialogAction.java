/*
 * Shows a confirmation dialog over a TranslationActivity when invoked. The CommonTipDialog is
 * built only when the activity's confirmDialog field is null, and later calls reuse the stored
 * one. Each call attaches a FinishOnConfirmListener, so confirming closes the activity.
 */
package app.ui.base.core.translate.dialog;

import android.app.Dialog;

import com.quarevo.scan.zhenguang.ui.translate.TranslationActivity;

import app.permission.dialog.CommonTipDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowRetakeDialogAction extends Lambda implements Function0 {
    public final TranslationActivity activity;

    public ShowRetakeDialogAction(TranslationActivity translationActivity) {
        super(0);
        this.activity = translationActivity;
    }

    @Override
    public Object invoke() {
        if (this.activity.confirmDialog == null) {
            this.activity.confirmDialog = new CommonTipDialog(this.activity, "重拍替换", "重拍替换将删除当前图片，确定重拍吗？", false, null, null, 56);
        }
        CommonTipDialog dialogForListener = this.activity.confirmDialog;
        Intrinsics.checkNotNull(dialogForListener);
        // Attached on every call, including when the cached dialog is reused rather than newly
        // built.
        dialogForListener.setOnConfirmListener(new FinishOnConfirmListener(this.activity));
        Dialog dialogToShow = this.activity.confirmDialog;
        Intrinsics.checkNotNull(dialogToShow);
        dialogToShow.show();
        CommonTipDialog dialogForTitle = this.activity.confirmDialog;
        Intrinsics.checkNotNull(dialogForTitle);
        // Title and tip are set again after show with the same text given to the constructor, so a
        // reused dialog displays this text on each call.
        dialogForTitle.setTitle("重拍替换");
        CommonTipDialog dialogForTip = this.activity.confirmDialog;
        Intrinsics.checkNotNull(dialogForTip);
        dialogForTip.setTip("重拍替换将删除当前图片，确定重拍吗？");
        return Unit.INSTANCE;
    }
}
