/*
 * Presents six document sort choices and a cancel label in a dialog pinned to the bottom of the
 * screen. onViewCreated looks up each view by id, packs them into a DialogDocumentSortBinding and
 * attaches click handlers. Each sort handler reads the binding and passes the tapped radio
 * button's view id through selectSort to the Action listener, then dismisses. The binding stays
 * null until onViewCreated finishes, and if the listener is null a choice only closes the dialog.
 */
package app.ui.common.common.document.app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.R;

import androidx.fragment.app.DialogFragment;

import app.ui.binding.DialogDocumentSortBinding;

public final class DocumentSortDialog extends DialogFragment {
    /**
     * Assigned only in onViewCreated; the click handlers read it when clicked, so they rely on
     * that assignment having completed.
     */
    public DialogDocumentSortBinding binding;
    /**
     * Set by the host before the user taps; when null, sort taps still dismiss but report nothing.
     */
    public Action listener;

    public interface Action {
        /**
         * Receives the view id of the tapped radio button rather than a separate code, so an
         * implementation must compare sortFlag with those ids.
         */
        void onSortSelected(int sortFlag);
    }

    /**
     * The listener runs before dismiss is requested, and dismiss follows even when there is no
     * listener.
     */
    public final void selectSort(int id) {
        // Copying the field to a local keeps the null check and the call on the same reference.
        Action listener = this.listener;
        if (listener != null) {
            listener.onSortSelected(id);
        }
        dismiss();
    }

    /**
     * The static handlers take the dialog explicitly, and the lambdas in onViewCreated pass this.
     * The six sort handlers differ only in which binding radio button supplies the id.
     */
    public static final void onCreatedDescClick(DocumentSortDialog f, View view) {
        DialogDocumentSortBinding documentSortBinding = f.binding;
        f.selectSort(documentSortBinding.createDescRadio.getId());
    }

    public static final void onCreatedAscClick(DocumentSortDialog f, View view) {
        DialogDocumentSortBinding documentSortBinding = f.binding;
        f.selectSort(documentSortBinding.createAscRadio.getId());
    }

    public static final void onUpdatedDescClick(DocumentSortDialog f, View view) {
        DialogDocumentSortBinding documentSortBinding = f.binding;
        f.selectSort(documentSortBinding.updateDescRadio.getId());
    }

    public static final void onUpdatedAscClick(DocumentSortDialog f, View view) {
        DialogDocumentSortBinding documentSortBinding = f.binding;
        f.selectSort(documentSortBinding.updateAscRadio.getId());
    }

    public static final void onTitleAscClick(DocumentSortDialog f, View view) {
        DialogDocumentSortBinding documentSortBinding = f.binding;
        f.selectSort(documentSortBinding.titleAscRadio.getId());
    }

    public static final void onTitleDescClick(DocumentSortDialog f, View view) {
        DialogDocumentSortBinding documentSortBinding = f.binding;
        f.selectSort(documentSortBinding.titleDescRadio.getId());
    }

    /**
     * Cancel closes the dialog without calling the listener, so the host sees no selection.
     */
    public static final void onCancelClick(DocumentSortDialog f, View view) {
        f.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the window has no title bar; the theme
        // comes from popwindowDialog.
        setStyle(1, R.style.popwindowDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view in its dialog
        // itself; onViewCreated expects the layout's root to be a RelativeLayout.
        View view = inflater.inflate(R.layout.dialog_document_sort, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full-width dialog anchored to the bottom of the screen
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height
                // fitted to the content.
                window.setLayout(-1, -2);
                // 80 is Gravity.BOTTOM.
                window.setGravity(80);
                // The width is written again through the layout attributes, so the window params
                // also carry MATCH_PARENT.
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = -1;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound by hand; the id of the first missing one is reported
        int missingId = R.id.rb_sort_a;
        RadioButton sortA = (RadioButton) view.findViewById(R.id.rb_sort_a);
        if (sortA != null) {
            missingId = R.id.rb_sort_z;
            RadioButton sortZ = (RadioButton) view.findViewById(R.id.rb_sort_z);
            if (sortZ != null) {
                missingId = R.id.rv_sort_creat;
                RadioButton sortCreated = (RadioButton) view.findViewById(R.id.rv_sort_creat);
                if (sortCreated != null) {
                    missingId = R.id.rv_sort_creat_u;
                    RadioButton sortCreatedUp = (RadioButton) view.findViewById(R.id.rv_sort_creat_u);
                    if (sortCreatedUp != null) {
                        missingId = R.id.rv_sort_update;
                        RadioButton sortUpdated = (RadioButton) view.findViewById(R.id.rv_sort_update);
                        if (sortUpdated != null) {
                            missingId = R.id.rv_sort_update_u;
                            RadioButton sortUpdatedUp = (RadioButton) view.findViewById(R.id.rv_sort_update_u);
                            if (sortUpdatedUp != null) {
                                missingId = R.id.tv_cancel;
                                TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
                                if (cancel != null) {
                                    // The cast throws ClassCastException if the inflated root is
                                    // not a RelativeLayout; the seven views are passed in lookup
                                    // order.
                                    DialogDocumentSortBinding bind = new DialogDocumentSortBinding((RelativeLayout) view,
                                            sortA, sortZ, sortCreated, sortCreatedUp, sortUpdated, sortUpdatedUp, cancel);
                                    this.binding = bind;
                                    // Handlers are attached only after binding is assigned, since
                                    // each one reads this.binding when clicked.
                                    bind.label.setOnClickListener(v -> onCancelClick(this, v));
                                    DialogDocumentSortBinding documentSortBinding = this.binding;
                                    documentSortBinding.createDescRadio.setOnClickListener(v -> onCreatedDescClick(this, v));
                                    DialogDocumentSortBinding documentSortBinding2 = this.binding;
                                    documentSortBinding2.createAscRadio.setOnClickListener(v -> onCreatedAscClick(this, v));
                                    DialogDocumentSortBinding documentSortBinding3 = this.binding;
                                    documentSortBinding3.updateDescRadio.setOnClickListener(v -> onUpdatedDescClick(this, v));
                                    DialogDocumentSortBinding documentSortBinding4 = this.binding;
                                    documentSortBinding4.updateAscRadio.setOnClickListener(v -> onUpdatedAscClick(this, v));
                                    DialogDocumentSortBinding documentSortBinding5 = this.binding;
                                    documentSortBinding5.titleAscRadio.setOnClickListener(v -> onTitleAscClick(this, v));
                                    DialogDocumentSortBinding documentSortBinding6 = this.binding;
                                    documentSortBinding6.titleDescRadio.setOnClickListener(v -> onTitleDescClick(this, v));
                                    // Returning here skips the throw below, which is reached only
                                    // when some lookup failed.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name of the missing id, so the message shows
        // a readable name rather than a bare number.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
