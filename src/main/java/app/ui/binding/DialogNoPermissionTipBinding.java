/*
 * Binds the no-permission tip. bind looks up the go-settings, head, no and tip texts by id under a
 * LinearLayout root, in the constructor's order. It either returns a binding that stores all four
 * or throws NullPointerException naming the first id it did not find.
 */
package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the no-permission tip's root and four texts: go-to-settings, title, cancel and tip.
 */
public final class DialogNoPermissionTipBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootLayout;

  public final TextView goSettingsText;

  public final TextView tipTitleText;

  public final TextView cancelButtonText;

  public final TextView tipContentText;

  /**
   * All four text parameters are TextViews, so only position maps tv_go_set, tv_head, tv_no and
   * tv_tip to their fields. Reordering the call in bind would compile and mislabel them.
   */
  public DialogNoPermissionTipBinding(LinearLayout rootView, TextView goSettingsText,
      TextView tipTitleText, TextView cancelButtonText,
      TextView tipContentText) {
    this.rootLayout = rootView;
    this.goSettingsText = goSettingsText;
    this.tipTitleText = tipTitleText;
    this.cancelButtonText = cancelButtonText;
    this.tipContentText = tipContentText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static DialogNoPermissionTipBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_go_set;
      TextView goSettingsText = rootView.findViewById(id);
      if (goSettingsText == null) {
        break missingId;
      }
      id = R.id.tv_head;
      TextView tipTitleText = rootView.findViewById(id);
      if (tipTitleText == null) {
        break missingId;
      }
      id = R.id.tv_no;
      TextView cancelButtonText = rootView.findViewById(id);
      if (cancelButtonText == null) {
        break missingId;
      }
      id = R.id.tv_tip;
      TextView tipContentText = rootView.findViewById(id);
      if (tipContentText == null) {
        break missingId;
      }
      return new DialogNoPermissionTipBinding((LinearLayout) rootView, goSettingsText, tipTitleText, cancelButtonText, tipContentText);
    }
    // getResourceName turns the failed numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
