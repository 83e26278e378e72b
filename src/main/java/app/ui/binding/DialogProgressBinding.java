package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds a progress item's views: icon, body layout, two progress bars and three texts.
 */
public final class DialogProgressBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootLayout;

  public final ImageView iconImage;

  public final ProgressBar primaryProgress;

  public final ProgressBar secondaryProgress;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView messageText;

  public final LinearLayout bodyLayout;

  public DialogProgressBinding(LinearLayout rootView, ImageView iconImage,
      LinearLayout bodyLayout, ProgressBar primaryProgress,
      ProgressBar secondaryProgress, TextView titleText,
      TextView subtitleText, TextView messageText) {
    // Constructor takes bodyLayout third, before the progress bars, although the field is declared
    // last; keep call sites in that order.
    this.rootLayout = rootView;
    this.iconImage = iconImage;
    this.bodyLayout = bodyLayout;
    this.primaryProgress = primaryProgress;
    this.secondaryProgress = secondaryProgress;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
  }

  @Override
  public View getRoot() {
    // Returns the outer LinearLayout, not bodyLayout.
    return rootLayout;
  }

}
