package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout root holding a nested title bar binding and a title.
 */
public final class ActivityAboutUsBinding
implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LayoutTitleBarBinding footer;
    @NonNull
    public final TextView titleText;

    /**
     * rootView1 is stored as rootView, the value getRoot returns.
     */
    public ActivityAboutUsBinding(@NonNull LinearLayout rootView1, @NonNull LayoutTitleBarBinding footer, @NonNull TextView titleText) {
        this.rootView = rootView1;
        this.footer = footer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

  public static ActivityAboutUsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ly_top_title;
      View footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }
      LayoutTitleBarBinding footer = LayoutTitleBarBinding.bind(footerView);
      id = R.id.tv_version;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      return new ActivityAboutUsBinding((LinearLayout) rootView, footer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
