/*
 * Holds the progress dialog's views for callers that construct it directly: a LinearLayout root, a
 * close icon, an inner layout, two progress bars and three labels.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds the progress dialog's views: close icon, body layout, two progress bars and three texts.
 */
public final class DialogProgressBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootLayout;

  public final ImageView closeIcon;

  public final ProgressBar circleProgressBar;

  public final ProgressBar scanProgressBar;

  public final TextView currentProgressLabel;

  public final TextView tipLabel;

  public final TextView progressTitleLabel;

  public final LinearLayout bodyLayout;

  /**
   * bodyLayout comes second among the parameters, though its field is declared last. The two
   * ProgressBars and the three TextViews share types, so their positions alone decide which field
   * each fills.
   */
  public DialogProgressBinding(LinearLayout rootView, ImageView closeIcon,
      LinearLayout bodyLayout, ProgressBar circleProgressBar,
      ProgressBar scanProgressBar, TextView currentProgressLabel,
      TextView tipLabel, TextView progressTitleLabel) {
    this.rootLayout = rootView;
    this.closeIcon = closeIcon;
    this.bodyLayout = bodyLayout;
    this.circleProgressBar = circleProgressBar;
    this.scanProgressBar = scanProgressBar;
    this.currentProgressLabel = currentProgressLabel;
    this.tipLabel = tipLabel;
    this.progressTitleLabel = progressTitleLabel;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
