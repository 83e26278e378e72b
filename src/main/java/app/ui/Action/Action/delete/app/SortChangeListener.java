/*
 * Applies the choice made in the document sort dialog. Each of six radio ids maps to a fixed sort
 * code and boolean that are passed to the view model's setSort, after which the list adapter is
 * fully refreshed. The view model must be initialised before a known id arrives, or an
 * UninitializedPropertyAccessException is thrown; an unknown id only refreshes the list.
 */
package app.ui.Action.Action.delete.app;

import com.quarevo.scan.zhenguang.R;

import app.core.Action.Action.document.app.DocumentListViewModel;
import app.ui.common.common.document.app.dialog.DocumentSortDialog;
import com.quarevo.scan.zhenguang.ui.document.DocumentFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SortChangeListener implements DocumentSortDialog.Action {
    /**
     * Fragment that supplies both the view model read on each selection and the adapter redrawn
     * afterwards.
     */
    public final DocumentFragment documentFragment;

    /**
     * 排序类型改变
     */
    @Override
    public void onSortSelected(int id) {
        DocumentListViewModel viewModel;
        // Ids come in pairs: rb_sort_a and rb_sort_z give codes 4 and 5, the update pair 2 and 3,
        // the create pair 0 and 1. rb_sort_z and the update and create ids without a suffix pass
        // true, while rb_sort_a and the _u ids pass false.
        switch(id) {
            case R.id.rb_sort_a:
                viewModel = documentFragment.viewModel;
                if (viewModel != null) {
                    viewModel.setSort(4, false);
                    // The redraw comes after setSort, so rows are rebound only once the new sort
                    // has been set.
                    documentFragment.getAdapter().notifyDataSetChanged();
                    break;
                } else {
                    // viewModel is read fresh in every case, so a null here throws and leaves the
                    // sort unchanged.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case R.id.rb_sort_z:
                viewModel = documentFragment.viewModel;
                if (viewModel != null) {
                    viewModel.setSort(5, true);
                    documentFragment.getAdapter().notifyDataSetChanged();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case R.id.rv_sort_update_u:
                viewModel = documentFragment.viewModel;
                if (viewModel != null) {
                    viewModel.setSort(3, false);
                    documentFragment.getAdapter().notifyDataSetChanged();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case R.id.rv_sort_update:
                viewModel = documentFragment.viewModel;
                if (viewModel != null) {
                    viewModel.setSort(2, true);
                    documentFragment.getAdapter().notifyDataSetChanged();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case R.id.rv_sort_creat_u:
                viewModel = documentFragment.viewModel;
                if (viewModel != null) {
                    viewModel.setSort(1, false);
                    documentFragment.getAdapter().notifyDataSetChanged();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case R.id.rv_sort_creat:
                viewModel = documentFragment.viewModel;
                if (viewModel != null) {
                    viewModel.setSort(0, true);
                    documentFragment.getAdapter().notifyDataSetChanged();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                // An unrecognised id skips setSort and never reads the view model, so no exception
                // can arise here; the list is simply redrawn without a new sort.
                documentFragment.getAdapter().notifyDataSetChanged();
        }

    }

    public SortChangeListener(DocumentFragment documentFragment) {
        this.documentFragment = documentFragment;
    }
}
