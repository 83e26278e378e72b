package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds direct references to one item layout's root and its four text views, so callers reach them
 * without repeated lookups.
 */
public final class DialogDeleteBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView footerText;

  public DialogDeleteBinding(LinearLayout rootView, TextView titleText,
      TextView subtitleText, TextView detailText,
      TextView footerText) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  public View getRoot() {
    // The root is what gets attached to a parent or adapter row.
    return rootLayout;
  }

  public static DialogDeleteBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.tv_sure;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }
      return new DialogDeleteBinding((LinearLayout) rootView, titleText, subtitleText, detailText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
