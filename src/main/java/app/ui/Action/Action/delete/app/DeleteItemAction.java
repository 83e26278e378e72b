package app.ui.Action.Action.delete.app;

import app.ui.Action.Action.Action.CoroutineLauncher;
import app.ui.Action.Action.Kotlin.CommonTipDialog;
import common.dialog.base.LoadingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 删除item
 */
public final class DeleteItemAction implements CommonTipDialog.OnConfirmListener {
    public final ByteArrayRequestBody requestBody;
    public final int position;

    @Override
    public void onClick() {
        // The loading dialog is hidden before the delete starts. If the dialog is null, this step
        // is skipped.
        LoadingDialog loadingDialog = requestBody.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.setVisible(false, false);
        }
        DocumentListViewModel viewModel = requestBody.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            // The position is captured when the action is built. If the list changes before the
            // user confirms, it may point to a different item.
            DeleteItemBlock block = new DeleteItemBlock(viewModel, position, new Function0() {
                @Override
                public Object invoke() {
                    // The list is redrawn only when the block calls back after the delete.
                    ByteArrayRequestBody.adapterOf(requestBody).notifyDataSetChanged();
                    return Unit.INSTANCE;
                }
            }, null);
            // The argument 3 is the launcher's default mask for the two null arguments.
            CoroutineLauncher.launch(viewModel, null, null, block, 3, null);
        }
    }

    public DeleteItemAction(ByteArrayRequestBody requestBody, int position) {
        this.requestBody = requestBody;
        this.position = position;
    }
}
