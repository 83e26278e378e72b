/*
 * Binds a small layout whose LinearLayout root holds three TextViews with the ids tv_cancel,
 * tv_content and tv_sure. bind looks them up in that order and throws a NullPointerException
 * naming the first missing id. When all three are found, the constructor stores the four
 * references.
 */
package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ThreeTextBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final TextView cancelButtonText;
    public final TextView tipContentText;
    public final TextView sureButtonText;
    public ThreeTextBinding(
            LinearLayout rootLayout,
            TextView cancelButtonText,
            TextView tipContentText,
            TextView sureButtonText) {
        this.rootLayout = rootLayout;
        this.cancelButtonText = cancelButtonText;
        this.tipContentText = tipContentText;
        this.sureButtonText = sureButtonText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

  /**
   * The root is cast rather than searched, so it must itself be a LinearLayout. For example, if
   * only tv_sure is absent, id still holds R.id.tv_sure when the break runs, and the exception
   * message ends with that resource's name.
   */
  public static ThreeTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelButtonText = rootView.findViewById(id);
      if (cancelButtonText == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView tipContentText = rootView.findViewById(id);
      if (tipContentText == null) {
        break missingId;
      }
      id = R.id.tv_sure;
      TextView sureButtonText = rootView.findViewById(id);
      if (sureButtonText == null) {
        break missingId;
      }
      return new ThreeTextBinding((LinearLayout) rootView, cancelButtonText, tipContentText, sureButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
