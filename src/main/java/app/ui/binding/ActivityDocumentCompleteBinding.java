/*
 * bind walks ten ids under a LinearLayout root in a fixed order, stopping at the first one that is
 * absent, and builds the binding from the views it found. The included title bar becomes a
 * LayoutDocTitleBarBinding during that walk.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.quarevo.scan.zhenguang.R;

/**
 * Binding for activity_document_complete: its title bar, header, page lists, empty view and texts.
 */
public final class ActivityDocumentCompleteBinding implements ViewBinding {
    /**
     * Root layout, returned by getRoot.
     */
    public final LinearLayout rootView;
    public final LinearLayout headerBar;
    /**
     * leftList and rightList are the RecyclerViews found under rv_left and rv_right.
     */
    public final RecyclerView leftList;
    public final RecyclerView rightList;
    public final LayoutDocTitleBarBinding lyTopTitle;
    /**
     * The RelativeLayout found under rl_empty.
     */
    public final RelativeLayout emptyView;
    public final TextView tvAdd;
    /**
     * tvDelete and tvShare use the same ids as the delete and share texts of
     * ActivityDocumentSearchBinding; each lookup is scoped to its own root, so the two layouts do
     * not interfere.
     */
    public final TextView tvDelete;
    public final TextView tvEdit;
    public final TextView tvShare;

    /**
     * flBank is the FrameLayout found under fl_bank; bind requires it to exist.
     */
    public ActivityDocumentCompleteBinding(LinearLayout rootView, FrameLayout flBank,
        LinearLayout headerBar, LayoutDocTitleBarBinding lyTopTitle,
        RelativeLayout emptyView, RecyclerView leftList,
        RecyclerView rightList, TextView tvAdd,
        TextView tvDelete, TextView tvEdit,
        TextView tvShare) {
        this.rootView = rootView;
        this.headerBar = headerBar;
        this.lyTopTitle = lyTopTitle;
        this.emptyView = emptyView;
        this.leftList = leftList;
        this.rightList = rightList;
        this.tvAdd = tvAdd;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvShare = tvShare;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


    public static ActivityDocumentCompleteBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it holds the id of the view that was
        // missing.
        missingId: {
            id = R.id.fl_bank;
            FrameLayout flBank = rootView.findViewById(id);
            if (flBank == null) {
                break missingId;
            }
            id = R.id.ly_header;
            LinearLayout headerBar = rootView.findViewById(id);
            if (headerBar == null) {
                break missingId;
            }
            id = R.id.ly_top_title;
            View lyTopTitleView = rootView.findViewById(id);
            if (lyTopTitleView == null) {
                break missingId;
            }
            // The title bar is wrapped here, in the middle of the walk, so
            // LayoutDocTitleBarBinding.bind runs before rl_empty and the later ids are checked.
            LayoutDocTitleBarBinding lyTopTitle = LayoutDocTitleBarBinding.bind(lyTopTitleView);
            id = R.id.rl_empty;
            RelativeLayout emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.rv_left;
            RecyclerView leftList = rootView.findViewById(id);
            if (leftList == null) {
                break missingId;
            }
            id = R.id.rv_right;
            RecyclerView rightList = rootView.findViewById(id);
            if (rightList == null) {
                break missingId;
            }
            id = R.id.tv_add;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }
            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }
            id = R.id.tv_edit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }
            id = R.id.tv_share;
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }
            // The arguments follow the constructor's order, with flBank second. The root cast
            // throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityDocumentCompleteBinding((LinearLayout) rootView, flBank, headerBar, lyTopTitle, emptyView, leftList, rightList, tvAdd, tvDelete, tvEdit, tvShare);
        }
        // Builds the message from the missing id's resource name, for example ending in
        // id/tv_share when tv_share is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
