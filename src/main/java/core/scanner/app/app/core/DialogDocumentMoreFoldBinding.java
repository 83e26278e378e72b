/*
 * Holds the views of an inflated dialog layout so callers reach them without lookups; getRoot
 * returns the RelativeLayout at the top.
 */
package core.scanner.app.app.core;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_document_more_fold: cancel, move, rename and delete cells plus the folder's
 * title and item count.
 */
public final class DialogDocumentMoreFoldBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TextView cellOne;
    public final TextView cellTwo;
    public final TextView cellThree;
    public final TextView cellFour;
    public final TextView tvSize;
    public final TextView tvTitle;

    /**
     * Arguments come as cancel, delete, move, rename, but the cells are filled as cancel, move,
     * rename, delete, so cellFour is the delete view.
     */
    public DialogDocumentMoreFoldBinding(RelativeLayout rootView, TextView tvCancel, TextView tvDelete,
            TextView tvMove, TextView tvRename, TextView tvSize, TextView tvTitle) {
        this.rootView = rootView;
        this.cellOne = tvCancel;
        this.cellTwo = tvMove;
        this.cellThree = tvRename;
        this.cellFour = tvDelete;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
