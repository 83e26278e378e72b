/*
 * bind finds the back icon and title text under a RelativeLayout root and stores them. titleLayout
 * is the root itself, so rootLayout and titleLayout hold one object. Lookups stop at the first
 * missing id, which a labeled break carries to a single throw.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.R;

public final class LayoutTitleBarBinding implements androidx.viewbinding.ViewBinding {
  public final RelativeLayout rootLayout;

  public final ImageView backIcon;

  public final RelativeLayout titleLayout;

  public final TextView screenTitleText;

  public LayoutTitleBarBinding(RelativeLayout rootView, ImageView backIcon,
      RelativeLayout titleLayout, TextView screenTitleText) {
    this.rootLayout = rootView;
    this.backIcon = backIcon;
    this.titleLayout = titleLayout;
    this.screenTitleText = screenTitleText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static LayoutTitleBarBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so break missingId leaves it holding the id that was not
    // found, e.g. R.id.tv_title when only iv_back exists.
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(R.id.iv_back);
      if (backIcon == null) {
        break missingId;
      }

      // Cast only after iv_back is found, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view exception.
      RelativeLayout titleLayout = (RelativeLayout) rootView;
      id = R.id.tv_title;
      TextView screenTitleText = rootView.findViewById(R.id.tv_title);
      if (screenTitleText == null) {
        break missingId;
      }

      return new LayoutTitleBarBinding((RelativeLayout) rootView, backIcon, titleLayout, screenTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
