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

/**
 * Handles child-view clicks in the document list: the check icon toggles selection and swaps the
 * toolbar and panels, and the fold icon opens the fold dialog for that row.
 */
public final class DocumentItemChildClickListener implements OnItemChildClickListener {
    public final DocumentFragment fragment;

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter and view must be non-null; a null throws before any state changes.
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        if (id == R.id.iv_check) {
            // Selection is toggled before the count is read, so the count already includes this
            // click.
            this.fragment.getAdapter().selectItem(position);
            DocumentListViewModel listViewModel = this.fragment.viewModel;
            if (listViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            int selectedCount = listViewModel.selectedCount();
            FragmentDocumentBinding documentBinding = this.fragment.binding;
            if (documentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so this label shows only while zero or one
            // item is selected.
            documentBinding.tvRename.setVisibility(selectedCount >= 2 ? 8 : 0);
            // With nothing selected the fragment returns to its empty state and the selection
            // layout below is skipped.
            if (selectedCount == 0) {
                this.fragment.setSelectMode(true);
                return;
            }
            // Each access re-checks the lateinit binding, which throws if the view is not yet
            // bound.
            FragmentDocumentBinding toolbarBinding = this.fragment.binding;
            if (toolbarBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Selection mode: the toolbar and selection panel show, and the content and header
            // rows hide.
            toolbarBinding.lyTopFile.setVisibility(0);
            FragmentDocumentBinding contentBinding = this.fragment.binding;
            if (contentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            contentBinding.lyTop.setVisibility(8);
            FragmentDocumentBinding headerBinding = this.fragment.binding;
            if (headerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            headerBinding.lySearch.setVisibility(8);
            FragmentDocumentBinding selectionBinding = this.fragment.binding;
            if (selectionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            selectionBinding.lyButtomAction.setVisibility(0);
        } else if (id == R.id.iv_fold_more) {
            DocumentListViewModel listViewModel = this.fragment.viewModel;
            if (listViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The position indexes getPages() directly, so adapter order must match the view
            // model's page list.
            FileDaoBean fileDaoBean = listViewModel.getPages().get(position);
            // One dialog is created lazily and reused for every row; only its callback and data
            // change per click.
            if (this.fragment.foldDialog == null) {
                this.fragment.foldDialog = new DocumentMoreFoldDialog();
            }
            DocumentMoreFoldDialog activitySplashBinding = this.fragment.foldDialog;
            Intrinsics.checkNotNull(activitySplashBinding);
            // The callback is replaced on each click so it carries this row's position.
            activitySplashBinding.callback = new FolderMoreActionListener(this.fragment, position);
            DocumentMoreFoldDialog loadingDialog = this.fragment.foldDialog;
            Intrinsics.checkNotNull(loadingDialog);
            // The dialog is shown before title and children are set, which is why refresh is
            // guarded below.
            loadingDialog.show(this.fragment.getChildFragmentManager(), "moreFoldDialog");
            DocumentMoreFoldDialog activitySplashBinding2 = this.fragment.foldDialog;
            Intrinsics.checkNotNull(activitySplashBinding2);
            String title = fileDaoBean.getTitle();
            String fileDaoBeans = fileDaoBean.getFileDaoBeans();
            // A null title or children JSON throws here, after the dialog is already showing.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(fileDaoBeans, "childrenJson");
            activitySplashBinding2.title = title;
            activitySplashBinding2.path = fileDaoBeans;
            // only refresh once the dialog's view exists
            if (activitySplashBinding2.getView() != null) {
                activitySplashBinding2.updateViews();
            }
        }
    }

    public DocumentItemChildClickListener(DocumentFragment fragment) {
        this.fragment = fragment;
    }
}
