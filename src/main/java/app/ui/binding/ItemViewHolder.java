package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a list row; the root, icon and item are fixed at construction and never
 * reassigned.
 */
public final class ItemViewHolder implements ViewBinding {

  public final LinearLayout root;

  public final ImageView icon;

  public final DocumentDao item;

  public ItemViewHolder(LinearLayout rootView, ImageView icon,
      DocumentDao item) {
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

}
