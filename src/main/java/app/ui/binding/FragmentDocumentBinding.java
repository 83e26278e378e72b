/*
 * Binds a screen with a search field, three icons, four LinearLayouts, a RecyclerView, a
 * SmartRefreshLayout and seven TextViews under a LinearLayout root. bind looks up these seventeen
 * ids one by one and hands them to the constructor, which only stores them. A labeled block lets
 * every failed lookup jump to one shared throw, with id still holding the id that failed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.quarevo.scan.zhenguang.R;

public final class FragmentDocumentBinding implements ViewBinding {
    /**
     * The same object bind receives, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootView;
    public final LinearLayout lyButtomAction;
    public final LinearLayout lySearch;
    public final LinearLayout lyTop;
    public final LinearLayout lyTopFile;
    public final RecyclerView rvDocument;
    public final SmartRefreshLayout sryContent;
    public final EditText etSearchContent;
    public final ImageView ivAddFold;
    public final ImageView ivSearch;
    public final ImageView ivSort;
    public final TextView tvAllSelector;
    public final TextView tvBackLevel;
    public final TextView tvCancel;
    /**
     * tvCancel and tvCancle come from separate ids, tv_cancel and tv_cancle, so they are two
     * distinct views.
     */
    public final TextView tvCancle;
    public final TextView tvDelete;
    public final TextView tvRename;
    public final TextView tvShare;

    /**
     * Parameters follow alphabetical id order rather than field order. Many neighbours share a
     * type, such as four LinearLayouts and seven TextViews in a row, so a swapped argument still
     * compiles.
     */
    public FragmentDocumentBinding(LinearLayout rootView, EditText etSearchContent,
        ImageView ivAddFold, ImageView ivSearch,
        ImageView ivSort, LinearLayout lyButtomAction,
        LinearLayout lySearch, LinearLayout lyTop,
        LinearLayout lyTopFile, RecyclerView rvDocument,
        SmartRefreshLayout sryContent, TextView tvAllSelector,
        TextView tvBackLevel, TextView tvCancel,
        TextView tvCancle, TextView tvDelete,
        TextView tvRename, TextView tvShare) {
        this.rootView = rootView;
        this.lyButtomAction = lyButtomAction;
        this.lySearch = lySearch;
        this.lyTop = lyTop;
        this.lyTopFile = lyTopFile;
        this.rvDocument = rvDocument;
        this.sryContent = sryContent;
        this.etSearchContent = etSearchContent;
        this.ivAddFold = ivAddFold;
        this.ivSearch = ivSearch;
        this.ivSort = ivSort;
        this.tvAllSelector = tvAllSelector;
        this.tvBackLevel = tvBackLevel;
        this.tvCancel = tvCancel;
        this.tvCancle = tvCancle;
        this.tvDelete = tvDelete;
        this.tvRename = tvRename;
        this.tvShare = tvShare;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


    public static FragmentDocumentBinding bind(View rootView) {
        // id is set before each lookup, so after any break it names the view that was not found.
        int id;
        String missingId;
        // Every local lives only inside this block. The block's last statement returns, so control
        // gets past the block only through break missing.
        missing: {
            id = R.id.et_search_content;
            EditText etSearchContent = rootView.findViewById(id);
            if (etSearchContent == null) {
                break missing;
            }
            id = R.id.iv_add_fold;
            ImageView ivAddFold = rootView.findViewById(id);
            if (ivAddFold == null) {
                break missing;
            }
            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missing;
            }
            id = R.id.iv_sort;
            ImageView ivSort = rootView.findViewById(id);
            if (ivSort == null) {
                break missing;
            }
            id = R.id.ly_buttom_action;
            LinearLayout lyButtomAction = rootView.findViewById(id);
            if (lyButtomAction == null) {
                break missing;
            }
            id = R.id.ly_search;
            LinearLayout lySearch = rootView.findViewById(id);
            if (lySearch == null) {
                break missing;
            }
            id = R.id.ly_top;
            LinearLayout lyTop = rootView.findViewById(id);
            if (lyTop == null) {
                break missing;
            }
            id = R.id.ly_top_file;
            LinearLayout lyTopFile = rootView.findViewById(id);
            if (lyTopFile == null) {
                break missing;
            }
            id = R.id.rv_document;
            RecyclerView rvDocument = rootView.findViewById(id);
            if (rvDocument == null) {
                break missing;
            }
            id = R.id.sry_content;
            SmartRefreshLayout sryContent = rootView.findViewById(id);
            if (sryContent == null) {
                break missing;
            }
            id = R.id.tv_all_selector;
            TextView tvAllSelector = rootView.findViewById(id);
            if (tvAllSelector == null) {
                break missing;
            }
            id = R.id.tv_back_level;
            TextView tvBackLevel = rootView.findViewById(id);
            if (tvBackLevel == null) {
                break missing;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missing;
            }
            id = R.id.tv_cancle;
            TextView tvCancle = rootView.findViewById(id);
            if (tvCancle == null) {
                break missing;
            }
            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missing;
            }
            id = R.id.tv_rename;
            TextView tvRename = rootView.findViewById(id);
            if (tvRename == null) {
                break missing;
            }
            id = R.id.tv_share;
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missing;
            }
            // Reached only when all seventeen lookups succeed; the root cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new FragmentDocumentBinding((LinearLayout) rootView, etSearchContent, ivAddFold, ivSearch, ivSort, lyButtomAction, lySearch, lyTop, lyTopFile, rvDocument, sryContent, tvAllSelector, tvBackLevel, tvCancel, tvCancle, tvDelete, tvRename, tvShare);
        }
        // Example: if et_search_content through ly_top exist but ly_top_file does not, id holds
        // R.id.ly_top_file and its resource name goes into the message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
