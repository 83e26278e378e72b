/*
 * Opens the document sort dialog for a fragment as a no-argument Kotlin function. It reuses the
 * fragment's dialog, attaches a new SortChangeListener, and shows the dialog. It then forces the
 * show through, so it can pre-check the descending-by-creation option when the view model asks.
 */
package app.feature.ui.main.home.action;

import app.ui.binding.DialogDocumentSortBinding;
import app.ui.Action.Action.delete.app.SortChangeListener;
import app.ui.common.common.document.app.dialog.DocumentSortDialog;
import com.quarevo.scan.zhenguang.ui.document.DocumentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 弹出排序框
 */
public final class ShowSortDialogAction extends Lambda implements Function0 {

    public final DocumentFragment owner;

    public ShowSortDialogAction(DocumentFragment owner) {
        // Arity 0 matches Function0.
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (owner.sortDialog == null) {
            owner.sortDialog = new DocumentSortDialog();
        }

        owner.sortDialog.listener = new SortChangeListener(owner);
        owner.sortDialog.show(owner.getChildFragmentManager(), "sortDialog");
        // Commits the show right away so the dialog's binding can exist before it is read. The
        // binding can still be null, so it is checked.
        owner.getChildFragmentManager().executePendingTransactions();
        if (owner.viewModel.needCheck) {
            DialogDocumentSortBinding binding = owner.sortDialog.binding;
            if (binding != null) {
                binding.createDescRadio.setChecked(true);
            }
        }
        // Cleared even when the binding was null, so the pre-check is tried on at most one show.
        owner.viewModel.needCheck = false;
        return Unit.INSTANCE;
    }
}
