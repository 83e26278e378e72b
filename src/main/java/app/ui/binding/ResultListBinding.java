package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the result list screen: header, RecyclerView and a TextView for the empty state, all under
 * a LinearLayout root.
 */
public final class ResultListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView iconView;
    public final LinearLayout listHeader;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    /**
     * Values are stored as passed without checks, so a null view only fails where it is first
     * used.
     */
    public ResultListBinding(LinearLayout rootView, ImageView iconView, LinearLayout listHeader, RecyclerView recyclerView, TextView emptyView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.listHeader = listHeader;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
