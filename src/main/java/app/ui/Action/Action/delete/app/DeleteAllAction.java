package app.ui.Action.Action.delete.app;

import app.Action.Action.Action.ToastUtil;
import app.ui.Action.Action.Action.CoroutineLauncher;
import app.ui.Action.Action.Kotlin.CommonTipDialog;
import com.quarevo.scan.zhenguang.base.BaseApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 确认删除后刷新列表并提示已删除
 */

public final class DeleteAllAction implements CommonTipDialog.OnConfirmListener {
    public final ByteArrayRequestBody requestBody;

    /**
     * Runs on confirm. A missing viewModel throws the Kotlin uninitialized-property exception, so
     * the delete never starts before the view model is set.
     */
    @Override
    public void onClick() {
        DocumentListViewModel viewModel = requestBody.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            ConvertBinding print = new ConvertBinding(viewModel, new Function0() {
                @Override
                public Object invoke() {
                    // The loading flag is set and the list refreshed only after the coroutine
                    // finishes its work, and the "已删除" toast is shown on that same path.
                    ByteArrayRequestBody.setLoading(requestBody, true);
                    requestBody.getAdapter().notifyDataSetChanged();
                    ToastUtil.showToast(BaseApp.Companion, "已删除", 0);
                    return Unit.INSTANCE;
                }
            }, null);
            // The argument 3 is a bit mask telling the launcher to use its defaults for the two
            // null arguments before the block.
            CoroutineLauncher.launch(viewModel, null, null, print, 3, null);
        }
    }

    public DeleteAllAction(ByteArrayRequestBody requestBody) {
        this.requestBody = requestBody;
    }
}
