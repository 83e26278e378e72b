/*
 * View binding for the document search screen. bind finds thirteen views under a LinearLayout
 * root, from the search input and back button to the select bar, refreshable list and bottom
 * actions, and hands them to the constructor in the same order as the fields. The first id that is
 * absent ends the walk with a NullPointerException naming it, so no partly filled binding is
 * returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.quarevo.scan.zhenguang.R;

public final class ActivityDocumentSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView backImage;
    /**
     * bottomActionBar, searchBar and selectBar are the LinearLayouts found under ly_buttom_action,
     * ly_search and ly_top_file.
     */
    @NonNull
    public final LinearLayout bottomActionBar;
    @NonNull
    public final LinearLayout searchBar;
    @NonNull
    public final LinearLayout selectBar;
    /**
     * recyclerView and refreshLayout come from rv_document and sry_content.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * The text actions map as follows: selectAllText to tv_all_selector, cancelSelectText to
     * tv_cancel_select, closeSearchText to tv_close, deleteText to tv_delete, renameText to
     * tv_rename and shareButtonText to tv_share.
     */
    @NonNull
    public final TextView selectAllText;
    @NonNull
    public final TextView cancelSelectText;
    @NonNull
    public final TextView closeSearchText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView renameText;
    @NonNull
    public final TextView shareButtonText;

    /**
     * The constructor stores its arguments without checking them; non-null values are ensured by
     * bind, not here.
     */
    public ActivityDocumentSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput, @NonNull ImageView backImage, @NonNull LinearLayout bottomActionBar, @NonNull LinearLayout searchBar, @NonNull LinearLayout selectBar, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView selectAllText, @NonNull TextView cancelSelectText, @NonNull TextView closeSearchText, @NonNull TextView deleteText, @NonNull TextView renameText, @NonNull TextView shareButtonText) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.backImage = backImage;
        this.bottomActionBar = bottomActionBar;
        this.searchBar = searchBar;
        this.selectBar = selectBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.selectAllText = selectAllText;
        this.cancelSelectText = cancelSelectText;
        this.closeSearchText = closeSearchText;
        this.deleteText = deleteText;
        this.renameText = renameText;
        this.shareButtonText = shareButtonText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDocumentSearchBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it on the missing view's id for the
        // message below.
        missingId: {
            id = R.id.et_search_content;
            EditText searchInput = rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView backImage = rootView.findViewById(id);
            if (backImage == null) {
                break missingId;
            }
            id = R.id.ly_buttom_action;
            LinearLayout bottomActionBar = rootView.findViewById(id);
            if (bottomActionBar == null) {
                break missingId;
            }
            id = R.id.ly_search;
            LinearLayout searchBar = rootView.findViewById(id);
            if (searchBar == null) {
                break missingId;
            }
            id = R.id.ly_top_file;
            LinearLayout selectBar = rootView.findViewById(id);
            if (selectBar == null) {
                break missingId;
            }
            // Lookups run in this order, so with both rv_document and tv_share absent, the message
            // names rv_document.
            id = R.id.rv_document;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.sry_content;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.tv_all_selector;
            TextView selectAllText = rootView.findViewById(id);
            if (selectAllText == null) {
                break missingId;
            }
            id = R.id.tv_cancel_select;
            TextView cancelSelectText = rootView.findViewById(id);
            if (cancelSelectText == null) {
                break missingId;
            }
            id = R.id.tv_close;
            TextView closeSearchText = rootView.findViewById(id);
            if (closeSearchText == null) {
                break missingId;
            }
            // tv_delete and tv_share are also looked up by ActivityDocumentCompleteBinding; each
            // search is limited to the rootView passed in, so the two layouts do not interfere.
            id = R.id.tv_delete;
            TextView deleteText = rootView.findViewById(id);
            if (deleteText == null) {
                break missingId;
            }
            id = R.id.tv_rename;
            TextView renameText = rootView.findViewById(id);
            if (renameText == null) {
                break missingId;
            }
            id = R.id.tv_share;
            TextView shareButtonText = rootView.findViewById(id);
            if (shareButtonText == null) {
                break missingId;
            }
            // Casting the root to LinearLayout throws ClassCastException if the layout root is
            // another type.
            return new ActivityDocumentSearchBinding((LinearLayout) rootView, searchInput, backImage, bottomActionBar, searchBar, selectBar, recyclerView, refreshLayout, selectAllText, cancelSelectText, closeSearchText, deleteText, renameText, shareButtonText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resource name appended, for example ending in
        // id/et_search_content when the input is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
