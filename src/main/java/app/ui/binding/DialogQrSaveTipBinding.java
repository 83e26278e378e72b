package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a title row inside a ConstraintLayout. Only the root, the icon and the title are
 * kept as fields.
 */
public final class DialogQrSaveTipBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView iconImage;

    public final TextView titleText;
    /**
     * The two ImageViews and the two TextViews are positional, so keep the argument order at call
     * sites.
     */
    public DialogQrSaveTipBinding(
            ConstraintLayout rootLayout,
            ImageView iconImage,
            ImageView closeButton,
            TextView titleText,
            TextView messageText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

  public static DialogQrSaveTipBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_save;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.iv_shut;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.tv_cancel;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.tv_msg;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }
      return new DialogQrSaveTipBinding((ConstraintLayout) rootView, iconImage, closeButton, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
