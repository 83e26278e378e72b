package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated refresh-list layout so callers reach them through fields instead
 * of repeated lookups. Every field is final and set once in the constructor, so the binding never
 * points at a different view after creation.
 */
public final class RefreshListBinding implements ViewBinding {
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
    public RefreshListBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput, @NonNull ImageView searchIcon, @NonNull LinearLayout toolbarLayout, @NonNull LinearLayout footerLayout, @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull TextView actionText, @NonNull TextView hintText, @NonNull TextView emptyText) {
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
}
