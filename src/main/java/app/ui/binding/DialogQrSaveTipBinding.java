/*
 * Binds the QR save tip. bind finds the save and close icons and the cancel and message texts
 * under a ConstraintLayout root, stopping with a NullPointerException at the first missing id. It
 * then hands all four to the constructor.
 */
package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the QR save tip inside a ConstraintLayout. Only the root, the save button and the
 * cancel text are kept as fields.
 */
public final class DialogQrSaveTipBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView saveButton;

    public final TextView cancelButtonText;
    /**
     * saveButton and closeIcon are both ImageViews, and cancelButtonText and msgText are both
     * TextViews, so swapping either pair in a call still compiles.
     */
    public DialogQrSaveTipBinding(
            ConstraintLayout rootLayout,
            ImageView saveButton,
            ImageView closeIcon,
            TextView cancelButtonText,
            TextView msgText) {
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.cancelButtonText = cancelButtonText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

  public static DialogQrSaveTipBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_save;
      ImageView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }
      // iv_shut and tv_msg must be present for bind to succeed, even though the binding exposes no
      // field for their views.
      id = R.id.iv_shut;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }
      id = R.id.tv_cancel;
      TextView cancelButtonText = rootView.findViewById(id);
      if (cancelButtonText == null) {
        break missingId;
      }
      id = R.id.tv_msg;
      TextView msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }
      return new DialogQrSaveTipBinding((ConstraintLayout) rootView, saveButton, closeIcon, cancelButtonText, msgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
