package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quarevo.scan.zhenguang.R;

/**
 * View binding for a list row; the root, icon and item are fixed at construction and never
 * reassigned.
 */
public final class ActivityDocumentPreviewViewBinding implements ViewBinding {

  public final LinearLayout root;

  public final ImageView icon;

  public final LayoutDocTitleBarBinding item;

  public ActivityDocumentPreviewViewBinding(LinearLayout rootView, ImageView icon,
      LayoutDocTitleBarBinding item) {
    this.root = rootView;
    this.icon = icon;
    this.item = item;
  }

  /**
   * Returns the row's root layout, so the host inflates and attaches this view.
   */
  @Override
  public View getRoot() {
    return root;
  }

  public static ActivityDocumentPreviewViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_translation_content;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.ly_top_title;
      View item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }
      return new ActivityDocumentPreviewViewBinding((LinearLayout) rootView, icon, LayoutDocTitleBarBinding.bind(item));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
