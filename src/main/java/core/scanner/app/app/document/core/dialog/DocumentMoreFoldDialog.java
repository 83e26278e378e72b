/*
 * Shows a full-width sheet pinned to the bottom of the screen for one item, with its title, an
 * entry count taken from DocumentRepository.parseFileList(path), and cancel, delete, move and
 * rename entries. The caller fills the public title, path and callback fields. onViewCreated binds
 * the views, fills them through updateViews and wires the clicks: cancel dismisses, and the other
 * three report a numeric code through Action.onAction. updateViews can be called again after title
 * or path change, once the view exists.
 */
package core.scanner.app.app.document.core.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quarevo.scan.zhenguang.R;

import core.scanner.app.app.core.DialogDocumentMoreFoldBinding;
import app.ui.Action.Action.document.app.DocumentRepository;

public final class DocumentMoreFoldDialog extends DialogFragment {
    /**
     * Receives 0, 1 or 2 from the delete, move and rename handlers; while null, those clicks do
     * nothing.
     */
    public Action callback;
    public DialogDocumentMoreFoldBinding binding;

    /**
     * Shown in tvTitle; set it before the view is created, or call updateViews afterwards.
     */
    public String title = "";
    /**
     * Passed to parseFileList, whose result size becomes the displayed count.
     */
    public String path = "";

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window only exists by onStart, so the bottom gravity and full width are
        // applied here, over the style's defaults.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(wl);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, for it to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.popwindowDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_document_more_fold, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bind the layout's views; a missing one is reported by its resource name
        int id = R.id.tv_cancel;
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        if (tvCancel != null) {
            id = R.id.tv_delete;
            TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
            if (tvDelete != null) {
                id = R.id.tv_move;
                TextView tvMove = (TextView) view.findViewById(R.id.tv_move);
                if (tvMove != null) {
                    id = R.id.tv_rename;
                    TextView tvRename = (TextView) view.findViewById(R.id.tv_rename);
                    if (tvRename != null) {
                        id = R.id.tv_size;
                        TextView tvSize = (TextView) view.findViewById(R.id.tv_size);
                        if (tvSize != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                            if (tvTitle != null) {
                                // The root view is cast to RelativeLayout, so a different root
                                // type in the layout throws ClassCastException here.
                                binding = new DialogDocumentMoreFoldBinding((RelativeLayout) view,
                                        tvCancel, tvDelete, tvMove, tvRename, tvSize, tvTitle);
                                // Text is filled before the listeners are attached.
                                updateViews();

                                binding.cellOne.setOnClickListener(this::onCancelClick);
                                binding.cellFour.setOnClickListener(this::onDeleteClick);
                                binding.cellTwo.setOnClickListener(this::onMoveClick);
                                binding.cellThree.setOnClickListener(this::onRenameClick);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public final void updateViews() {
        // Called before onViewCreated, there are no views to fill yet, so the call is a no-op.
        if (binding == null) {
            return;
        }

        binding.tvTitle.setText(title);

        // The path is parsed again on every call; three parsed entries show as "3项".
        int count = DocumentRepository.INSTANCE.parseFileList(path).size();
        binding.tvSize.setText(count + "项");
    }
    /**
     * Codes sent are 0 for delete, 1 for move and 2 for rename.
     */
    public interface Action {
        void onAction(int type);
    }
    /**
     * This is the only handler that dismisses; the other three leave the sheet open for the
     * callback's owner to handle.
     */
    void onCancelClick(View v) {
        dismiss();
    }

    void onDeleteClick(View v) {
        if (this.callback != null) {
            this.callback.onAction(0);
        }
    }
    void onMoveClick(View v) {
        if (this.callback != null) {
            this.callback.onAction(1);
        }
    }
    void onRenameClick(View v) {
        if (this.callback != null) {
            this.callback.onAction(2);
        }
    }
}
