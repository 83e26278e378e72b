/*
 * Gives typed access to an about screen by looking up each view once under the root and keeping
 * the results in final fields. bind is the entry point: it finds the title bar container and wraps
 * it in its own binding, then finds the version text. It either builds the binding or throws,
 * naming the first id it could not find.
 */
package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout root holding a nested title bar binding and the version text.
 */
public final class ActivityAboutUsBinding
implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LayoutTitleBarBinding topTitleBar;
    @NonNull
    public final TextView versionText;

    public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull LayoutTitleBarBinding topTitleBar, @NonNull TextView versionText) {
        this.rootView = rootView;
        this.topTitleBar = topTitleBar;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

  public static ActivityAboutUsBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the view that was not found; with
    // tv_version absent, the thrown message ends with that id's resource name.
    missingId: {
      id = R.id.ly_top_title;
      View topTitleBarView = rootView.findViewById(id);
      if (topTitleBarView == null) {
        break missingId;
      }
      // The nested bind runs before tv_version is checked, so it executes even when the version
      // text turns out to be missing.
      LayoutTitleBarBinding topTitleBar = LayoutTitleBarBinding.bind(topTitleBarView);
      id = R.id.tv_version;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }
      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, topTitleBar, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
