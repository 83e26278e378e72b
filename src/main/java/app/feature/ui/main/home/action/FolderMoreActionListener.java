/*
 * Handles the more-options dialog for one folder in a DocumentFragment list. The listener keeps
 * the folder's position from when it was created and acts on that index. Deleting shares a single
 * confirm dialog stored on the fragment.
 */
package app.feature.ui.main.home.action;

import app.permission.dialog.CommonTipDialog;
import app.ui.Action.Action.delete.app.DeleteListItemAction;
import com.quarevo.scan.zhenguang.ui.document.DocumentFragment;
import core.scanner.app.app.document.core.dialog.DocumentMoreFoldDialog;

/**
 * 文件夹操作回调：0 删除，2 重命名
 */
public final class FolderMoreActionListener implements DocumentMoreFoldDialog.Action {

    public final DocumentFragment owner;
    public final int position;

    public FolderMoreActionListener(DocumentFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * Action 2 renames the folder at position; action 0 asks for confirmation before deleting it.
     * Other values are ignored.
     */
    @Override
    public void onAction(int action) {
        switch (action) {
            case 2:
                owner.renameItem(position, "renmae_fold");
                break;
            case 0:
                // The dialog is built once and kept on the fragment. Later calls reuse it.
                if (owner.deleteDialog == null) {
                    owner.deleteDialog = new CommonTipDialog(owner.requireActivity(),
                            "温馨提示", "确定删除该文件夹吗？",
                            true, null, null, 48);
                }
                // The confirm listener is replaced on each call, so confirming deletes the
                // position of this listener and not one from an earlier call.
                owner.deleteDialog.setOnConfirmListener(new DeleteListItemAction(owner, position));
                owner.deleteDialog.show();
                // Tip and title are set again after show() on every open of the shared dialog.
                owner.deleteDialog.setTip("确定删除该文件夹吗？");
                owner.deleteDialog.setTitle("温馨提示");
                break;
            default:
                break;
        }
    }
}
