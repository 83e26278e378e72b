package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Only ivEmojis is kept among the nine ImageView arguments; iv and ivVar through ivVar5 are
 * dropped, as is show.
 */
public final class StatusBarUtils implements ViewBinding {
    /**
     * The root is a NestedScrollView, so getRoot returns the scrolling container rather than its
     * content.
     */
    public final NestedScrollView rootView;
    public final RelativeLayout rlEmojis;
    public final RelativeLayout rlVar;
    public final RelativeLayout rlVar1;
    public final RelativeLayout rlVar2;
    public final RelativeLayout rlVar3;
    public final RelativeLayout rlVar4;
    public final RelativeLayout rlVar5;
    public final RelativeLayout status;
    public final View topView;
    public final ImageView ivEmojis;
    public final TextView tvVar;

    /**
     * Twenty positional arguments with long same-type runs: an ordering slip compiles and binds
     * the wrong view.
     */
    public StatusBarUtils(NestedScrollView rootView, ImageView iv,
        ImageView ivEmojis, ImageView ivVar, ImageView ivVar1,
        ImageView ivVar2, ImageView ivVar3, ImageView ivVar4,
        ImageView ivVar5, LinearLayout show,
        TextView tvVar, RelativeLayout status, RelativeLayout rlEmojis,
        RelativeLayout rlVar, RelativeLayout rlVar1,
        RelativeLayout rlVar2, RelativeLayout rlVar3,
        RelativeLayout rlVar4, RelativeLayout rlVar5,
        View topView) {
        this.rootView = rootView;
        this.ivEmojis = ivEmojis;
        this.tvVar = tvVar;
        this.status = status;
        this.rlEmojis = rlEmojis;
        this.rlVar = rlVar;
        this.rlVar1 = rlVar1;
        this.rlVar2 = rlVar2;
        this.rlVar3 = rlVar3;
        this.rlVar4 = rlVar4;
        this.rlVar5 = rlVar5;
        this.topView = topView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
