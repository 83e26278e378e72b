/*
 * Confirm handler for deleting one list entry. On confirmation it closes the fragment's fold
 * dialog, then starts a coroutine on the fragment's view model through ScopedViewModel.launch that
 * runs deleteItemBlock for the stored position, handing it a callback that redraws the adapter.
 */
package app.ui.Action.Action.delete.app;

import app.core.Action.Action.document.app.DocumentListViewModel;
import app.permission.dialog.CommonTipDialog;
import app.ui.base.ScopedViewModel;
import app.ui.base.base.document.app.DeleteItemBlockKt;
import com.quarevo.scan.zhenguang.ui.document.DocumentFragment;
import core.scanner.app.app.document.core.dialog.DocumentMoreFoldDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 删除item
 */
public final class DeleteListItemAction implements CommonTipDialog.OnConfirmListener {
    public final DocumentFragment documentFragment;
    public final int position;

    @Override
    public void onClick() {
        // The fold dialog is hidden before the delete starts. If the dialog is null, this step
        // is skipped.
        DocumentMoreFoldDialog foldDialog = documentFragment.foldDialog;
        if (foldDialog != null) {
            foldDialog.dismiss();
        }
        DocumentListViewModel viewModel = documentFragment.viewModel;
        // A null view model means the fragment's late-initialised property was never set, so this
        // throws UninitializedPropertyAccessException and no delete is started.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            Function0<Unit> onDone = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // notifyDataSetChanged rebinds every row, not just the removed one, so rows
                    // that shifted after the removal are redrawn too.
                    documentFragment.getAdapter().notifyDataSetChanged();
                    return Unit.INSTANCE;
                }
            };
            // The scope argument is ignored; the continuation is passed through so the suspending
            // deleteItemBlock call can resume.
            ScopedViewModel.launch(viewModel, (scope, continuation) -> DeleteItemBlockKt.deleteItemBlock(viewModel, position, onDone, continuation));
        }
    }

    public DeleteListItemAction(DocumentFragment documentFragment, int position) {
        this.documentFragment = documentFragment;
        this.position = position;
    }
}
