/*
 * bind needs two views under a LinearLayout root, iv_translation_content and ly_top_title. It
 * wraps the title bar in LayoutDocTitleBarBinding and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quarevo.scan.zhenguang.R;

/**
 * View binding for activity_document_preview; the root, image and title bar are fixed at
 * construction and never reassigned.
 */
public final class ActivityDocumentPreviewViewBinding implements ViewBinding {

  public final LinearLayout root;

  /**
   * The ImageView found under iv_translation_content.
   */
  public final ImageView contentImage;

  /**
   * Title bar binding made from the ly_top_title view.
   */
  public final LayoutDocTitleBarBinding topTitleBar;

  public ActivityDocumentPreviewViewBinding(LinearLayout rootView, ImageView contentImage,
      LayoutDocTitleBarBinding topTitleBar) {
    this.root = rootView;
    this.contentImage = contentImage;
    this.topTitleBar = topTitleBar;
  }

  /**
   * Returns the root layout, so the host inflates and attaches this view.
   */
  @Override
  public View getRoot() {
    return root;
  }

  public static ActivityDocumentPreviewViewBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so the message after the block names the one that
    // failed.
    missingId: {
      id = R.id.iv_translation_content;
      ImageView contentImage = rootView.findViewById(id);
      if (contentImage == null) {
        break missingId;
      }
      id = R.id.ly_top_title;
      View topTitleBar = rootView.findViewById(id);
      if (topTitleBar == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a root of another type throws ClassCastException here.
      return new ActivityDocumentPreviewViewBinding((LinearLayout) rootView, contentImage, LayoutDocTitleBarBinding.bind(topTitleBar));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
