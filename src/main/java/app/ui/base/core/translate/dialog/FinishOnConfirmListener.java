/*
 * Closes the TranslationActivity it holds when the CommonTipDialog it is registered on reports a
 * confirm click.
 */
package app.ui.base.core.translate.dialog;

import com.quarevo.scan.zhenguang.ui.translate.TranslationActivity;

import app.permission.dialog.CommonTipDialog;

public final class FinishOnConfirmListener implements CommonTipDialog.OnConfirmListener {
    public final TranslationActivity activity;

    public FinishOnConfirmListener(TranslationActivity translationActivity) {
        this.activity = translationActivity;
    }

    @Override
    public void onClick() {
        this.activity.finish();
    }
}
