/*
 * Zero-argument Kotlin lambda that opens the presenter's revoke-agreement dialog, creating it on
 * first use. A fresh RevokeToastAction is attached as the click listener before the dialog is
 * shown.
 */
package app.ui.base.common.mine.settings;

import app.feature.core.core.mine.mine.MinePagePresenter;
import app.ui.base.base.click.click.dialog.RevokeAgreementDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ShowRevokeDialogAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final MinePagePresenter presenter;

    public ShowRevokeDialogAction(MinePagePresenter minePresenter) {
        super(0);
        presenter = minePresenter;
    }

    @Override
    public Object invoke() {
        MinePagePresenter minePresenter = presenter;
        // Cached on the presenter so repeated invocations reuse one dialog instance.
        if (minePresenter.confirmDialog == null) {
            minePresenter.confirmDialog = new RevokeAgreementDialog(minePresenter.context);
        }
        RevokeAgreementDialog confirmDialog = minePresenter.confirmDialog;
        if (confirmDialog != null) {
            RevokeToastAction listener = new RevokeToastAction(minePresenter);
            Intrinsics.checkNotNullParameter(listener, "onClickListen");
            confirmDialog.listener = listener;
            confirmDialog.show();
        }
        // Function0 must return a value to Kotlin callers, so Unit stands for no result.
        return kotlin.Unit.INSTANCE;
    }
}
