package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarevo.scan.zhenguang.R;

/**
 * Holds a list item's root, icon, list, header layout and title text.
 */
public final class ActivitySelectUnitBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootLayout;

  public final ImageView iconImage;

  public final RecyclerView listView;

  public final RelativeLayout headerLayout;

  public final TextView titleText;

  // extraText is accepted but not kept.
  public ActivitySelectUnitBinding(LinearLayout rootView, ImageView iconImage,
      RecyclerView listView, RelativeLayout headerLayout,
      TextView extraText, TextView titleText) {
    // extraText sits before titleText in the parameters; swapping the two arguments would store
    // the wrong view as titleText.
    this.rootLayout = rootView;
    this.iconImage = iconImage;
    this.listView = listView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    // Returns the LinearLayout root.
    return rootLayout;
  }

  public static ActivitySelectUnitBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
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
      id = R.id.tv_right;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      return new ActivitySelectUnitBinding((LinearLayout) rootView, iconImage, listView, headerLayout, extraText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
