/*
 * Collects the views of the mine screen, whose root is a NestedScrollView. bind looks each one up
 * by id and hands them to the constructor, which keeps twelve of them. bind checks all nineteen
 * child ids in a fixed order and stops at the first one not found, so even views the object later
 * drops must be in the layout for binding to succeed. getRoot returns the scroll view passed in.
 */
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
 * Only backImage is kept among the nine ImageView arguments; ivArrow and ivMore1 through ivMore6 are
 * dropped, as is show.
 */
public final class ActivityMineBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final RelativeLayout rlAbout;
    public final RelativeLayout rlDelete;
    public final RelativeLayout rlFeedback;
    public final RelativeLayout rlPrivacy;
    public final RelativeLayout rlRevoke;
    public final RelativeLayout rlUpdate;
    public final RelativeLayout rlUser;
    public final RelativeLayout mineTitle;
    public final View topView;
    public final ImageView backImage;
    public final TextView mineBeian;

    /**
     * The arguments follow the lookup order in bind, with ivArrow first and backImage second. Both
     * are ImageViews, so swapping them would compile and store the arrow as backImage.
     */
    public ActivityMineBinding(NestedScrollView rootView, ImageView ivArrow,
        ImageView backImage, ImageView ivMore1, ImageView ivMore2,
        ImageView ivMore3, ImageView ivMore4, ImageView ivMore5,
        ImageView ivMore6, LinearLayout show,
        TextView mineBeian, RelativeLayout mineTitle, RelativeLayout rlAbout,
        RelativeLayout rlDelete, RelativeLayout rlFeedback,
        RelativeLayout rlPrivacy, RelativeLayout rlRevoke,
        RelativeLayout rlUpdate, RelativeLayout rlUser,
        View topView) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.mineBeian = mineBeian;
        this.mineTitle = mineTitle;
        this.rlAbout = rlAbout;
        this.rlDelete = rlDelete;
        this.rlFeedback = rlFeedback;
        this.rlPrivacy = rlPrivacy;
        this.rlRevoke = rlRevoke;
        this.rlUpdate = rlUpdate;
        this.rlUser = rlUser;
        this.topView = topView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

  /**
   * Returns a binding only when all nineteen ids resolve; otherwise it throws NullPointerException
   * naming the first id, in lookup order, that was not found.
   */
  public static ActivityMineBinding bind(View rootView) {
    // Holds the id most recently tried, so when the block is left early it still names the view
    // whose lookup failed.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, landing on the
    // shared throw below. For example, if iv_more3 is absent, lookups stop there with id set to
    // R.id.iv_more3, and the ids after it are never tried.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }
      id = R.id.iv_more1;
      ImageView ivMore1 = rootView.findViewById(id);
      if (ivMore1 == null) {
        break missingId;
      }
      id = R.id.iv_more2;
      ImageView ivMore2 = rootView.findViewById(id);
      if (ivMore2 == null) {
        break missingId;
      }
      id = R.id.iv_more3;
      ImageView ivMore3 = rootView.findViewById(id);
      if (ivMore3 == null) {
        break missingId;
      }
      id = R.id.iv_more4;
      ImageView ivMore4 = rootView.findViewById(id);
      if (ivMore4 == null) {
        break missingId;
      }
      id = R.id.iv_more5;
      ImageView ivMore5 = rootView.findViewById(id);
      if (ivMore5 == null) {
        break missingId;
      }
      id = R.id.iv_more6;
      ImageView ivMore6 = rootView.findViewById(id);
      if (ivMore6 == null) {
        break missingId;
      }
      // The ll_content view is looked up as show and is required here, although the constructor
      // discards it.
      id = R.id.ll_content;
      LinearLayout show = rootView.findViewById(id);
      if (show == null) {
        break missingId;
      }
      id = R.id.mine_beian;
      TextView mineBeian = rootView.findViewById(id);
      if (mineBeian == null) {
        break missingId;
      }
      id = R.id.mine_title;
      RelativeLayout mineTitle = rootView.findViewById(id);
      if (mineTitle == null) {
        break missingId;
      }
      id = R.id.rl_about;
      RelativeLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }
      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }
      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = rootView.findViewById(id);
      if (rlFeedback == null) {
        break missingId;
      }
      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = rootView.findViewById(id);
      if (rlPrivacy == null) {
        break missingId;
      }
      id = R.id.rl_revoke;
      RelativeLayout rlRevoke = rootView.findViewById(id);
      if (rlRevoke == null) {
        break missingId;
      }
      id = R.id.rl_update;
      RelativeLayout rlUpdate = rootView.findViewById(id);
      if (rlUpdate == null) {
        break missingId;
      }
      id = R.id.rl_user;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }
      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      // The cast of the root to NestedScrollView throws ClassCastException if the inflated root is
      // another type.
      return new ActivityMineBinding((NestedScrollView) rootView, ivArrow, backImage, ivMore1, ivMore2, ivMore3, ivMore4, ivMore5, ivMore6, show, mineBeian, mineTitle, rlAbout, rlDelete, rlFeedback, rlPrivacy, rlRevoke, rlUpdate, rlUser, topView);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
