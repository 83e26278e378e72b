package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a search bar's root, label, hint, input field and action text, with a ConstraintLayout
 * root unlike the other bindings.
 */
public final class DialogEditContentViewBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootLayout;

  public final TextView labelText;

  public final TextView hintText;

  public final EditText inputField;

  public final TextView actionText;

  // The LinearLayout is accepted but not kept.
  public DialogEditContentViewBinding(ConstraintLayout rootView, LinearLayout extraLayout,
      TextView labelText, TextView hintText, EditText inputField,
      TextView actionText) {
    // The second argument, a LinearLayout, is dropped here, so only five views remain reachable.
    this.rootLayout = rootView;
    this.labelText = labelText;
    this.hintText = hintText;
    this.inputField = inputField;
    this.actionText = actionText;
  }

  @Override
  public View getRoot() {
    // Returns the ConstraintLayout root.
    return rootLayout;
  }

  public static DialogEditContentViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ly_content;
      LinearLayout extraLayout = rootView.findViewById(id);
      if (extraLayout == null) {
        break missingId;
      }
      id = R.id.tv_cancle;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.tv_confirm;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.tv_content;
      EditText inputField = rootView.findViewById(id);
      if (inputField == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }
      return new DialogEditContentViewBinding((ConstraintLayout) rootView, extraLayout, labelText, hintText, inputField, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
