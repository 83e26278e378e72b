package app.ui.base.common.mine.settings;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.common.mine.settings.dialog.PromptDialog;

/**
 * Listener that opens the second revoke prompt once the first prompt is confirmed.
 */
public final class ConfirmDialogListener implements PromptDialog.OnConfirmListener {
    public final MinePresenter presenter;

    public ConfirmDialogListener(MinePresenter minePresenter) {
        presenter = minePresenter;
    }

    @Override
    public void onConfirm() {
        MinePresenter minePresenter = presenter;
        // The prompt dialog is created once and reused, so repeated confirms do not stack new
        // dialogs.
        if (minePresenter.revokeDialog == null) {
            minePresenter.revokeDialog = new PromptDialog(minePresenter.context, 1);
        }
        PromptDialog dialog = minePresenter.revokeDialog;
        if (dialog != null) {
            // A fresh listener is attached on every confirm, replacing any earlier one on the
            // reused dialog.
            AreaUnits listener = new AreaUnits(minePresenter);
            Intrinsics.γΩαλΩπλΣδ(listener, "onClickListen");
            dialog.listener = listener;
            dialog.show();
        }
    }
}
