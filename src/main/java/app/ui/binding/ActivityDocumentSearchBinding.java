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

/**
 * Holds the views of one inflated refresh-list layout so callers reach them through fields instead
 * of repeated lookups. Every field is final and set once in the constructor, so the binding never
 * points at a different view after creation.
 */
public final class ActivityDocumentSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView emptyText;

    /**
     * Arguments are assigned one-to-one to fields of the same name; because many share a type,
     * swapping two TextView or LinearLayout arguments compiles but wires the wrong view.
     */
    public ActivityDocumentSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput, @NonNull ImageView searchIcon, @NonNull LinearLayout toolbarLayout, @NonNull LinearLayout footerLayout, @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull TextView actionText, @NonNull TextView hintText, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.toolbarLayout = toolbarLayout;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.actionText = actionText;
        this.hintText = hintText;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDocumentSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_search_content;
            EditText searchInput = rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }
            id = R.id.ly_buttom_action;
            LinearLayout toolbarLayout = rootView.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }
            id = R.id.ly_search;
            LinearLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.ly_top_file;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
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
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_cancel_select;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.tv_close;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.tv_delete;
            TextView actionText = rootView.findViewById(id);
            if (actionText == null) {
                break missingId;
            }
            id = R.id.tv_rename;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.tv_share;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }
            return new ActivityDocumentSearchBinding((LinearLayout) rootView, searchInput, searchIcon, toolbarLayout, footerLayout, contentLayout, recyclerView, refreshLayout, titleText, subtitleText, countText, actionText, hintText, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
