/*
 * Wraps the web page screen. bind finds the back icon, top bar, title and web frame under a
 * LinearLayout root and builds the binding, or throws NullPointerException naming the first id it
 * could not find.
 */
package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the web page screen's root, back button, top bar, title and web frame.
 */
public final class ActivityWebBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootLayout;

  public final ImageView backImage;

  public final RelativeLayout topBarLayout;

  public final TextView screenTitleText;

  public final FrameLayout webFrame;

  public ActivityWebBinding(LinearLayout rootView, ImageView backImage,
      RelativeLayout topBarLayout, TextView screenTitleText,
      FrameLayout webFrame) {
    this.rootLayout = rootView;
    this.backImage = backImage;
    this.topBarLayout = topBarLayout;
    this.screenTitleText = screenTitleText;
    this.webFrame = webFrame;
  }

  @Override
  public View getRoot() {
    // Callers attach this root, not webFrame or topBarLayout.
    return rootLayout;
  }

  public static ActivityWebBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return, while id still holds the
    // id that failed, so the message names it. For example, if rl_top is absent, the break happens
    // with id equal to R.id.rl_top, and tv_title and web_frame are never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }
      id = R.id.rl_top;
      RelativeLayout topBarLayout = rootView.findViewById(id);
      if (topBarLayout == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView screenTitleText = rootView.findViewById(id);
      if (screenTitleText == null) {
        break missingId;
      }
      id = R.id.web_frame;
      FrameLayout webFrame = rootView.findViewById(id);
      if (webFrame == null) {
        break missingId;
      }
      // Reached only when all four lookups succeeded. The root is cast, not searched, and must be
      // a LinearLayout.
      return new ActivityWebBinding((LinearLayout) rootView, backImage, topBarLayout, screenTitleText, webFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
