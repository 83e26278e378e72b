package app.module.Action.Action.mine.mine;

import app.feature.core.core.mine.mine.MinePagePresenter;

/**
 * Nothing here removes an earlier post, so confirming twice posts exitRunnable twice.
 */
public final class AccountDeletedExitListener implements app.scan.base.common.ui.dialog.account.DeleteAccountDialog.OnConfirmListener {
    public final MinePagePresenter presenter;
    // Tells the user the account is cancelled and exits the app after a delay.
    @Override
    public void onConfirm() {
        // 0 is Toast.LENGTH_SHORT.
        android.widget.Toast.makeText(this.presenter.context, "已注销，3s后将自动退出应用", 0).show();
        // exitRunnable runs on the presenter's handler 3000 ms later, matching the 3 s in the
        // toast.
        this.presenter.handler.postDelayed(this.presenter.exitRunnable, 3000L);
    }
    public AccountDeletedExitListener(MinePagePresenter presenter) {
        this.presenter = presenter;
    }
}
