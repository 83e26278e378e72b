/*
 * Confirm handler for deleting the selected documents. It starts a coroutine through
 * ScopedViewModel.launch that runs deleteSelectedFiles on the fragment's view model, and hands it
 * a callback that sets the fragment's select mode, redraws the list and shows a short toast.
 */
package app.ui.Action.Action.delete.app;

import android.widget.Toast;
import app.common.Action.Action.document.app.DeleteSelectedFilesKt;
import app.core.Action.Action.document.app.DocumentListViewModel;
import app.permission.dialog.CommonTipDialog;
import app.ui.base.ScopedViewModel;
import app.util.CommonUtils;
import com.quarevo.scan.zhenguang.ui.document.DocumentFragment;
import com.quarevo.scan.zhenguang.base.BaseApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 确认删除后刷新列表并提示已删除
 */

public final class DeleteSelectedAction implements CommonTipDialog.OnConfirmListener {
    public final DocumentFragment documentFragment;

    @Override
    public void onClick() {
        DocumentListViewModel viewModel = documentFragment.viewModel;
        // Same uninitialised-view-model guard as the single-item delete; when it throws, nothing
        // is removed and the callback never runs.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            Function0<Unit> onFinished = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    documentFragment.setSelectMode(true);
                    documentFragment.getAdapter().notifyDataSetChanged();
                    CommonUtils.showToast(BaseApp.Companion, "已删除", Toast.LENGTH_SHORT);
                    return Unit.INSTANCE;
                }
            };
            // No position or dialog is involved here, unlike the single-item delete; this class
            // does not say which files form the selection.
            ScopedViewModel.launch(viewModel, (scope, continuation) -> DeleteSelectedFilesKt.deleteSelectedFiles(viewModel, onFinished, continuation));
        }
    }

    public DeleteSelectedAction(DocumentFragment documentFragment) {
        this.documentFragment = documentFragment;
    }
}
