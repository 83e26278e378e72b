/*
 * Shows the presenter's delete-account dialog when invoked, creating it and storing it in the
 * presenter on first use. Before each showing, a new confirm listener bound to the presenter is
 * attached.
 */
package app.module.Action.Action.mine.mine;

import app.ui.base.common.mine.settings.ConfirmDialogListener;

import app.feature.core.core.mine.mine.MinePagePresenter;

public final class DeleteAccountAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MinePagePresenter presenter;
    // Shows the presenter's dialog, creating it on first use.
    @Override
    public Object invoke() {
        if (this.presenter.deleteNoticeDialog == null) {
            // Stored back on the presenter so that later invocations reuse this same dialog
            // instead of building another.
            this.presenter.deleteNoticeDialog = new app.scan.base.common.ui.dialog.account.DeleteAccountDialog(this.presenter.context, 0);
        }
        app.scan.base.common.ui.dialog.account.DeleteAccountDialog action = this.presenter.deleteNoticeDialog;
        if (action != null) {
            ConfirmDialogListener deleteConfirmListener = new ConfirmDialogListener(this.presenter);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deleteConfirmListener, "onClickListen");
            // The listener is replaced on every call, so each showing reports to a listener built
            // for this presenter.
            action.listener = deleteConfirmListener;
            action.show();
        }
        return kotlin.Unit.INSTANCE;
    }
    public DeleteAccountAction(MinePagePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
