package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one media item's root, cover image, content layout, caption and media frame.
 */
public final class ActivityWebBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootLayout;

  public final ImageView coverImage;

  public final RelativeLayout contentLayout;

  public final TextView captionText;

  public final FrameLayout mediaFrame;

  public ActivityWebBinding(LinearLayout rootView, ImageView coverImage,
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

  public static ActivityWebBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.rl_top;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }
      id = R.id.web_frame;
      FrameLayout mediaFrame = rootView.findViewById(id);
      if (mediaFrame == null) {
        break missingId;
      }
      return new ActivityWebBinding((LinearLayout) rootView, coverImage, contentLayout, captionText, mediaFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
