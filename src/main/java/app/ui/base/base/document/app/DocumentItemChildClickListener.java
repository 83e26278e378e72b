/*
 * Handles taps on two child views inside document list rows. A tap on the check icon passes the
 * row to the fragment adapter's selectItem. It then reads the selected count from the fragment's
 * view model and uses it to switch the header, search and bottom action panels into a selection
 * layout. A tap on the fold-more icon looks up the row's FileDaoBean in the view model's page
 * list. It then shows a more-actions dialog that the fragment keeps and reuses, wired to a
 * FolderMoreActionListener for that row position.
 */
package app.ui.base.base.document.app;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean;

import app.core.Action.Action.document.app.DocumentListViewModel;
import app.feature.ui.main.home.action.FolderMoreActionListener;
import app.ui.binding.FragmentDocumentBinding;
import com.quarevo.scan.zhenguang.ui.document.DocumentFragment;
import core.scanner.app.app.document.core.dialog.DocumentMoreFoldDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentItemChildClickListener implements OnItemChildClickListener {
    /**
     * Fragment whose adapter, viewModel, binding and foldDialog slot this listener reads and
     * writes; it is not null-checked, so a null fragment fails on the first handled click.
     */
    public final DocumentFragment fragment;

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Views with any other id fall through both branches and the click does nothing.
        int id = view.getId();
        if (id == R.id.iv_check) {
            this.fragment.getAdapter().selectItem(position);
            DocumentListViewModel listViewModel = this.fragment.viewModel;
            // throwUninitializedPropertyAccessException always throws; the throw null after it
            // only ends the branch for Java's flow checks.
            if (listViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Read after selectItem, so the count already includes this click's change.
            int selectedCount = listViewModel.selectedCount();
            FragmentDocumentBinding documentBinding = this.fragment.binding;
            if (documentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The rename label shows only while zero or one
            // item is selected.
            documentBinding.tvRename.setVisibility(selectedCount >= 2 ? View.GONE : View.VISIBLE);
            // With no item selected, the panel changes below are skipped and the fragment's
            // setSelectMode(true) handles the layout instead.
            if (selectedCount == 0) {
                this.fragment.setSelectMode(true);
                return;
            }
            // With one or more items selected, the file toolbar and bottom action bar become
            // visible while the normal top bar and search bar are hidden; binding is re-read and
            // re-checked before each change.
            FragmentDocumentBinding toolbarBinding = this.fragment.binding;
            if (toolbarBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            toolbarBinding.lyTopFile.setVisibility(View.VISIBLE);
            FragmentDocumentBinding contentBinding = this.fragment.binding;
            if (contentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            contentBinding.lyTop.setVisibility(View.GONE);
            FragmentDocumentBinding headerBinding = this.fragment.binding;
            if (headerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            headerBinding.lySearch.setVisibility(View.GONE);
            FragmentDocumentBinding selectionBinding = this.fragment.binding;
            if (selectionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            selectionBinding.lyButtomAction.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_fold_more) {
            DocumentListViewModel listViewModel = this.fragment.viewModel;
            if (listViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // position is used as-is as an index into getPages(); a position outside that list
            // throws IndexOutOfBoundsException.
            FileDaoBean fileDaoBean = listViewModel.getPages().get(position);
            // The dialog is created on the first click only and kept on the fragment, so later
            // clicks reuse the same instance.
            if (this.fragment.foldDialog == null) {
                this.fragment.foldDialog = new DocumentMoreFoldDialog();
            }
            DocumentMoreFoldDialog dialogForCallback = this.fragment.foldDialog;
            Intrinsics.checkNotNull(dialogForCallback);
            // The callback is replaced on every click so that actions chosen in the dialog target
            // the row just tapped.
            dialogForCallback.callback = new FolderMoreActionListener(this.fragment, position);
            DocumentMoreFoldDialog dialogForShow = this.fragment.foldDialog;
            Intrinsics.checkNotNull(dialogForShow);
            dialogForShow.show(this.fragment.getChildFragmentManager(), "moreFoldDialog");
            DocumentMoreFoldDialog dialogForData = this.fragment.foldDialog;
            Intrinsics.checkNotNull(dialogForData);
            // Title and the children JSON string are set only after show, and both must be
            // non-null, otherwise checkNotNullParameter throws before the dialog's fields change.
            String title = fileDaoBean.getTitle();
            String fileDaoBeans = fileDaoBean.getFileDaoBeans();
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(fileDaoBeans, "childrenJson");
            dialogForData.title = title;
            dialogForData.path = fileDaoBeans;
            // only refresh once the dialog's view exists
            if (dialogForData.getView() != null) {
                dialogForData.updateViews();
            }
        }
    }

    public DocumentItemChildClickListener(DocumentFragment fragment) {
        this.fragment = fragment;
    }
}
