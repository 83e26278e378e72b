/*
 * Runs when the revoke-agreement dialog is clicked. It shows a short toast and schedules the
 * presenter's exit runnable on the presenter's handler to run three seconds later.
 */
package app.ui.base.common.mine.settings;

import android.widget.Toast;

import app.feature.core.core.mine.mine.MinePagePresenter;
import app.ui.base.base.click.click.dialog.RevokeAgreementDialog;

public final class RevokeToastAction implements RevokeAgreementDialog.OnClickListener {
    public final MinePagePresenter presenter;

    public RevokeToastAction(MinePagePresenter minePresenter) {
        presenter = minePresenter;
    }

    @Override
    public void run() {
        // LENGTH_SHORT displays for less than the 3000 ms delay below, so the exit runs after the
        // toast has disappeared.
        Toast.makeText(presenter.context, "已撤销协议，3s后将自动退出应用", Toast.LENGTH_SHORT).show();
        MinePagePresenter minePresenter = presenter;
        // Leave the app once the toast has had time to show.
        minePresenter.handler.postDelayed(minePresenter.exitRunnable, 3000L);
    }
}
