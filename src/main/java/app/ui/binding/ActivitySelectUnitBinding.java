/*
 * Binds the unit selection layout under a LinearLayout root. bind looks up five child views by id
 * in a fixed order and passes them to the constructor, which keeps four of them plus the root. A
 * missing view stops the lookups and throws NullPointerException with that view's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarevo.scan.zhenguang.R;

/**
 * Holds the unit picker's root, back button, list, header layout and title text.
 */
public final class ActivitySelectUnitBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootLayout;

  public final ImageView backImage;

  public final RecyclerView listView;

  public final RelativeLayout headerLayout;

  public final TextView screenTitleText;

  // rightActionText is accepted but not kept.
  public ActivitySelectUnitBinding(LinearLayout rootView, ImageView backImage,
      RecyclerView listView, RelativeLayout headerLayout,
      TextView rightActionText, TextView screenTitleText) {
    // rightActionText sits before screenTitleText in the parameters; swapping the two arguments would store
    // the wrong view as screenTitleText.
    this.rootLayout = rootView;
    this.backImage = backImage;
    this.listView = listView;
    this.headerLayout = headerLayout;
    this.screenTitleText = screenTitleText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Lookups run in the order iv_back, recyclerView, rl_top, tv_right, tv_title. If rl_top is
   * absent, id still equals R.id.rl_top at the break, and the last two ids are never checked.
   */
  public static ActivitySelectUnitBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }
      id = R.id.rl_top;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }
      // tv_right must exist for bind to succeed, even though the constructor drops it.
      id = R.id.tv_right;
      TextView rightActionText = rootView.findViewById(id);
      if (rightActionText == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView screenTitleText = rootView.findViewById(id);
      if (screenTitleText == null) {
        break missingId;
      }
      // The root cast to LinearLayout throws ClassCastException for any other root type.
      return new ActivitySelectUnitBinding((LinearLayout) rootView, backImage, listView, headerLayout, rightActionText, screenTitleText);
    }
    // Reached only through a break, with id left on the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
