package app.feature.ui.main.home.action;

import app.feature.ui.main.dialog.ConfirmDialog;
import app.feature.ui.main.home.action.dialog.FolderActionDialog;

/**
 * 文件夹操作回调：0 重命名，2 删除
 */
public final class RenameFolderActionListener implements FolderActionDialog.OnFolderActionListener {

    public final ByteArrayRequestBody owner;
    public final int position;

    public RenameFolderActionListener(ByteArrayRequestBody owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * Action 0 renames the folder at position; action 2 asks for confirmation before deleting it.
     * Other values are ignored.
     */
    @Override
    public void onAction(int action) {
        switch (action) {
            case 0:
                owner.renameFolder(position, "renmae_fold");
                break;
            case 2:
                // The confirm dialog is created once and reused; its listener is replaced each
                // time so the confirmation deletes the current position.
                if (owner.deleteDialog == null) {
                    owner.deleteDialog = new ConfirmDialog(owner.requireActivity(),
                            "温馨提示", "确定删除该文件夹吗？",
                            true, null, null, 48);
                }
                owner.deleteDialog.setOnConfirmListener(new DeleteItemAction(owner, position));
                owner.deleteDialog.show();
                // Texts are set again after show so a reused dialog always displays this message.
                owner.deleteDialog.setContentText("确定删除该文件夹吗？");
                owner.deleteDialog.setTitleText("温馨提示");
                break;
            default:
                break;
        }
    }
}
