package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one media item's root, cover image, content layout, caption and media frame.
 */
public final class ItemMediaBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootLayout;

  public final ImageView coverImage;

  public final RelativeLayout contentLayout;

  public final TextView captionText;

  public final FrameLayout mediaFrame;

  public ItemMediaBinding(LinearLayout rootView, ImageView coverImage,
      RelativeLayout contentLayout, TextView captionText,
      FrameLayout mediaFrame) {
    // Fields are final and assigned once, so a binding always refers to the views it was built
    // with.
    this.rootLayout = rootView;
    this.coverImage = coverImage;
    this.contentLayout = contentLayout;
    this.captionText = captionText;
    this.mediaFrame = mediaFrame;
  }

  @Override
  public View getRoot() {
    // Callers attach this root, not mediaFrame or contentLayout.
    return rootLayout;
  }

}
