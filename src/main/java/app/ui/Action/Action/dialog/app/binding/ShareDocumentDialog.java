/*
 * A share sheet for one document that is pinned to the screen bottom and spans its full width. The
 * caller supplies a "title" argument and sets the public action field. onCreate reads the title
 * and onViewCreated binds the views, so every click handler depends on binding already being set.
 * Share, album and file buttons report indexes 0, 1 and 2 through Action and then close the
 * dialog. Rename opens an EditContentDialog, updates the shown title and reports index 3 with the
 * new text, but the sheet stays open.
 */
package app.ui.Action.Action.dialog.app.binding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.quarevo.scan.zhenguang.R;

import app.ui.util.util.listener.Kotlin.edit.EditContentDialog;
import app.ui.binding.DialogDocumentShareBinding;

/**
 * 文档分享弹框
 */
public final class ShareDocumentDialog extends DialogFragment {
    /**
     * Null until onViewCreated runs. The static click handlers dereference it without a check.
     */
    public DialogDocumentShareBinding binding;
    /**
     * Optional. When null, the buttons only dismiss and a rename only updates the label.
     */
    public Action action;
    public String title = "";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog's own title bar, so only the bound layout's title shows.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.popwindowDialog);
        final Bundle arguments = getArguments();
        // A missing bundle or missing "title" key both end up as an empty string, so tvTxtTitle is
        // never handed null.
        title = arguments == null ? null : arguments.getString("title");
        title = title == null ? "" : title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_document_share, container, false);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart, so its size and position are set here rather than
        // in onCreateView.
        final Dialog dialog = super.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants. The sheet
                // fills the width and is only as tall as its content.
                window.setLayout(-1, -2);
                window.setGravity(80);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Writes the full width again through the window attributes, on top of setLayout.
                attributes.width = -1;
                window.setAttributes(attributes);
            }
        }
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DialogDocumentShareBinding.bind(view);
        // Shows the title read in onCreate, which is an empty string when no argument was given.
        binding.tvTxtTitle.setText(title);

        binding.closeIcon.setOnClickListener(v -> onClickDismiss(ShareDocumentDialog.this, v));
        binding.tvTabImage.setOnClickListener(v -> onImageTabClick(ShareDocumentDialog.this, v));
        binding.tvTabMore.setOnClickListener(v -> onMoreTabClick(ShareDocumentDialog.this, v));
        binding.tvToShare.setOnClickListener(v -> onToShareClick(ShareDocumentDialog.this, v));
        binding.tvToAlbum.setOnClickListener(v -> onSaveToAlbumClick(ShareDocumentDialog.this, v));
        binding.tvLongImage.setOnClickListener(v -> onShareFilesClick(ShareDocumentDialog.this, v));
        binding.tvTxtTitle.setOnClickListener(v -> onClickRename(ShareDocumentDialog.this, v));
    }

    public static final void onToShareClick(final ShareDocumentDialog fragment, final View it) {
        final Action action = fragment.action;
        if (action != null) {
            action.onAction(0, "");
        }
        // Dismisses even when no action is set, so the sheet always closes after a choice.
        fragment.dismiss();
    }


    public static final void onSaveToAlbumClick(final ShareDocumentDialog fragment, final View it) {
        final Action action = fragment.action;
        if (action != null) {
            action.onAction(1, "");
        }
        fragment.dismiss();
    }


    public static final void onShareFilesClick(final ShareDocumentDialog fragment, final View it) {
        final Action action = fragment.action;
        if (action != null) {
            action.onAction(2, "");
        }
        fragment.dismiss();
    }


    //重命名
    public static final void onClickRename(final ShareDocumentDialog fragment, final View it) {
        // A detached fragment has no activity, so the rename editor is skipped entirely.
        final FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        final String title = fragment.title;
        EditContentDialog dialog = new EditContentDialog(activity, "重命名", "重命名", title);
        dialog.setAction(new EditContentDialog.Action() {
            @Override
            public void onConfirm(String content) {
                // Stores the new name so the next rename starts from it rather than from the
                // original argument.
                fragment.title = content;
                fragment.binding.tvTxtTitle.setText(content);
                final Action action = fragment.action;
                if (action != null) {
                    // Index 3 is the only case that passes real text. The other indexes send an
                    // empty string.
                    action.onAction(3, content);
                }
            }
        });
        dialog.show();
        EditContentDialog.bindDefaults(dialog, "重命名", null, fragment.title, 2);
    }

    public static final void onClickDismiss(final ShareDocumentDialog fragment, final View it) {
        fragment.dismiss();
    }

    /**
     * tvTabImage and tvTabMore act as two tabs. The selected tab gets the rounded background and
     * reveals tvToShare, while the other clears and hides tvToAlbum. onMoreTabClick is the mirror
     * case.
     */
    public static final void onImageTabClick(final ShareDocumentDialog fragment, final View it) {
        fragment.binding.tvToShare.setVisibility(View.VISIBLE);
        fragment.binding.tvToAlbum.setVisibility(View.GONE);
        fragment.binding.tvTabImage.setBackgroundResource(R.drawable.shape_fff_8);
        fragment.binding.tvTabMore.setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
    }

    public static final void onMoreTabClick(final ShareDocumentDialog fragment, final View it) {
        fragment.binding.tvToAlbum.setVisibility(View.VISIBLE);
        fragment.binding.tvToShare.setVisibility(View.GONE);
        fragment.binding.tvTabMore.setBackgroundResource(R.drawable.shape_fff_8);
        fragment.binding.tvTabImage.setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
    }

    /**
     * Receives the user's choice as an index from 0 to 3. The title is non-empty only for a rename
     * (index 3).
     */
    public interface Action {
        void onAction(int index, String title);
    }
}
