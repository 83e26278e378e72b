/*
 * Wraps the delete confirmation dialog: a LinearLayout root with cancel, content, sure and title
 * texts. bind looks these up by id in that order and passes them to the constructor, which stores
 * each one. The first missing id ends binding with a NullPointerException naming it.
 */
package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DialogDeleteBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootLayout;

  public final TextView cancelButtonText;

  public final TextView deleteContentText;

  public final TextView sureButtonText;

  public final TextView deleteTitleText;

  /**
   * All four text parameters share the TextView type, so the compiler cannot catch a swapped
   * argument. The order must match the lookups in bind.
   */
  public DialogDeleteBinding(LinearLayout rootView, TextView cancelButtonText,
      TextView deleteContentText, TextView sureButtonText,
      TextView deleteTitleText) {
    this.rootLayout = rootView;
    this.cancelButtonText = cancelButtonText;
    this.deleteContentText = deleteContentText;
    this.sureButtonText = sureButtonText;
    this.deleteTitleText = deleteTitleText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static DialogDeleteBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was missing.
      id = R.id.tv_cancel;
      TextView cancelButtonText = rootView.findViewById(id);
      if (cancelButtonText == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView deleteContentText = rootView.findViewById(id);
      if (deleteContentText == null) {
        break missingId;
      }
      id = R.id.tv_sure;
      TextView sureButtonText = rootView.findViewById(id);
      if (sureButtonText == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView deleteTitleText = rootView.findViewById(id);
      if (deleteTitleText == null) {
        break missingId;
      }
      return new DialogDeleteBinding((LinearLayout) rootView, cancelButtonText, deleteContentText, sureButtonText, deleteTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
