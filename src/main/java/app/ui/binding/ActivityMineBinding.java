package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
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
public final class ActivityMineBinding implements ViewBinding {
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
    public ActivityMineBinding(NestedScrollView rootView, ImageView iv,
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

  public static ActivityMineBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivEmojis = rootView.findViewById(id);
      if (ivEmojis == null) {
        break missingId;
      }
      id = R.id.iv_more1;
      ImageView ivVar = rootView.findViewById(id);
      if (ivVar == null) {
        break missingId;
      }
      id = R.id.iv_more2;
      ImageView ivVar1 = rootView.findViewById(id);
      if (ivVar1 == null) {
        break missingId;
      }
      id = R.id.iv_more3;
      ImageView ivVar2 = rootView.findViewById(id);
      if (ivVar2 == null) {
        break missingId;
      }
      id = R.id.iv_more4;
      ImageView ivVar3 = rootView.findViewById(id);
      if (ivVar3 == null) {
        break missingId;
      }
      id = R.id.iv_more5;
      ImageView ivVar4 = rootView.findViewById(id);
      if (ivVar4 == null) {
        break missingId;
      }
      id = R.id.iv_more6;
      ImageView ivVar5 = rootView.findViewById(id);
      if (ivVar5 == null) {
        break missingId;
      }
      id = R.id.ll_content;
      LinearLayout show = rootView.findViewById(id);
      if (show == null) {
        break missingId;
      }
      id = R.id.mine_beian;
      TextView tvVar = rootView.findViewById(id);
      if (tvVar == null) {
        break missingId;
      }
      id = R.id.mine_title;
      RelativeLayout status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }
      id = R.id.rl_about;
      RelativeLayout rlEmojis = rootView.findViewById(id);
      if (rlEmojis == null) {
        break missingId;
      }
      id = R.id.rl_delete;
      RelativeLayout rlVar = rootView.findViewById(id);
      if (rlVar == null) {
        break missingId;
      }
      id = R.id.rl_feedback;
      RelativeLayout rlVar1 = rootView.findViewById(id);
      if (rlVar1 == null) {
        break missingId;
      }
      id = R.id.rl_privacy;
      RelativeLayout rlVar2 = rootView.findViewById(id);
      if (rlVar2 == null) {
        break missingId;
      }
      id = R.id.rl_revoke;
      RelativeLayout rlVar3 = rootView.findViewById(id);
      if (rlVar3 == null) {
        break missingId;
      }
      id = R.id.rl_update;
      RelativeLayout rlVar4 = rootView.findViewById(id);
      if (rlVar4 == null) {
        break missingId;
      }
      id = R.id.rl_user;
      RelativeLayout rlVar5 = rootView.findViewById(id);
      if (rlVar5 == null) {
        break missingId;
      }
      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      return new ActivityMineBinding((NestedScrollView) rootView, iv, ivEmojis, ivVar, ivVar1, ivVar2, ivVar3, ivVar4, ivVar5, show, tvVar, status, rlEmojis, rlVar, rlVar1, rlVar2, rlVar3, rlVar4, rlVar5, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
