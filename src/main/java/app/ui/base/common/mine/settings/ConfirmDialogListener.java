/*
 * Handles confirmation from a DeleteAccountDialog by opening a second DeleteAccountDialog kept on
 * the presenter, with an AccountDeletedExitListener wired to it. The dialog is created on first
 * use and reused afterwards, and its listener is replaced on each confirmation.
 */
package app.ui.base.common.mine.settings;

import kotlin.jvm.internal.Intrinsics;

import app.feature.core.core.mine.mine.MinePagePresenter;
import app.module.Action.Action.mine.mine.AccountDeletedExitListener;
import app.scan.base.common.ui.dialog.account.DeleteAccountDialog;

public final class ConfirmDialogListener implements DeleteAccountDialog.OnConfirmListener {
    public final MinePagePresenter presenter;

    public ConfirmDialogListener(MinePagePresenter minePresenter) {
        presenter = minePresenter;
    }

    @Override
    public void onConfirm() {
        MinePagePresenter minePresenter = presenter;
        // Created once with 1 as its second argument and cached on the presenter, so later
        // confirmations reuse the same dialog instance.
        if (minePresenter.deleteConfirmDialog == null) {
            minePresenter.deleteConfirmDialog = new DeleteAccountDialog(minePresenter.context, 1);
        }
        DeleteAccountDialog dialog = minePresenter.deleteConfirmDialog;
        if (dialog != null) {
            AccountDeletedExitListener listener = new AccountDeletedExitListener(minePresenter);
            Intrinsics.checkNotNullParameter(listener, "onClickListen");
            dialog.listener = listener;
            dialog.show();
        }
    }
}
