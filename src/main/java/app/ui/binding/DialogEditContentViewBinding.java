/*
 * Binds the edit dialog. bind finds five children by id, including a LinearLayout that the
 * constructor does not keep, and returns a binding over a ConstraintLayout root. The first missing
 * id ends binding with a NullPointerException naming it.
 */
package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the edit dialog's root, its cancel and confirm texts, input field and title; the root is a
 * ConstraintLayout.
 */
public final class DialogEditContentViewBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootLayout;

  public final TextView cancelButtonText;

  public final TextView confirmButtonText;

  public final EditText contentInput;

  public final TextView dialogTitleText;

  // The LinearLayout is accepted but not kept.
  public DialogEditContentViewBinding(ConstraintLayout rootView, LinearLayout buttonLayout,
      TextView cancelButtonText, TextView confirmButtonText, EditText contentInput,
      TextView dialogTitleText) {
    this.rootLayout = rootView;
    this.cancelButtonText = cancelButtonText;
    this.confirmButtonText = confirmButtonText;
    this.contentInput = contentInput;
    this.dialogTitleText = dialogTitleText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static DialogEditContentViewBinding bind(View rootView) {
    int id;
    missingId: {
      // The ly_content lookup still has to succeed even though its view is dropped afterwards, so
      // removing that id from the layout would make bind throw.
      id = R.id.ly_content;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }
      id = R.id.tv_cancle;
      TextView cancelButtonText = rootView.findViewById(id);
      if (cancelButtonText == null) {
        break missingId;
      }
      id = R.id.tv_confirm;
      TextView confirmButtonText = rootView.findViewById(id);
      if (confirmButtonText == null) {
        break missingId;
      }
      // tv_content is read as an EditText here. If the view under that id is not an EditText, the
      // assignment fails with ClassCastException rather than the missing-view error.
      id = R.id.tv_content;
      EditText contentInput = rootView.findViewById(id);
      if (contentInput == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView dialogTitleText = rootView.findViewById(id);
      if (dialogTitleText == null) {
        break missingId;
      }
      // Reached only when all five lookups returned a view. The root itself is cast, not searched,
      // so it must be a ConstraintLayout.
      return new DialogEditContentViewBinding((ConstraintLayout) rootView, buttonLayout, cancelButtonText, confirmButtonText, contentInput, dialogTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
