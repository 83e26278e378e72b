package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds an info item's root and four text views: name, value, label and detail.
 */
public final class DialogNoPermissionTipBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootLayout;

  public final TextView nameText;

  public final TextView valueText;

  public final TextView labelText;

  public final TextView detailText;

  public DialogNoPermissionTipBinding(LinearLayout rootView, TextView nameText,
      TextView valueText, TextView labelText,
      TextView detailText) {
    // Parameter order matches field order, so arguments map one to one.
    this.rootLayout = rootView;
    this.nameText = nameText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.detailText = detailText;
  }

  @Override
  public View getRoot() {
    // Returns the LinearLayout root passed first.
    return rootLayout;
  }

  public static DialogNoPermissionTipBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_go_set;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.tv_head;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }
      id = R.id.tv_no;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.tv_tip;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }
      return new DialogNoPermissionTipBinding((LinearLayout) rootView, nameText, valueText, labelText, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
