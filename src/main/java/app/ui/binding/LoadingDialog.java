package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Despite the class name this only holds view references and performs no dialog behaviour itself.
 */
public final class LoadingDialog implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout fieldContainer;
    public final RecyclerView leftContainer;
    public final RecyclerView rightContainer;
    /**
     * smartRefreshLayout has type DocumentDao, not a refresh layout; code using it gets only what
     * DocumentDao offers.
     */
    public final DocumentDao smartRefreshLayout;
    public final RelativeLayout rel;
    public final TextView tvContent;
    public final TextView tvLabel;
    public final TextView tvNumber;
    public final TextView tvNumber1;

    /**
     * flBank is accepted but not stored, so no field exposes it.
     */
    public LoadingDialog(LinearLayout rootView, FrameLayout flBank,
        LinearLayout fieldContainer, DocumentDao smartRefreshLayout,
        RelativeLayout rel, RecyclerView leftContainer,
        RecyclerView rightContainer, TextView tvContent,
        TextView tvLabel, TextView tvNumber,
        TextView tvNumber1) {
        this.rootView = rootView;
        this.fieldContainer = fieldContainer;
        this.smartRefreshLayout = smartRefreshLayout;
        this.rel = rel;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.tvContent = tvContent;
        this.tvLabel = tvLabel;
        this.tvNumber = tvNumber;
        this.tvNumber1 = tvNumber1;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
