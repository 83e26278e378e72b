package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds an info item's root and four text views: name, value, label and detail.
 */
public final class ItemInfoBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootLayout;

  public final TextView nameText;

  public final TextView valueText;

  public final TextView labelText;

  public final TextView detailText;

  public ItemInfoBinding(LinearLayout rootView, TextView nameText,
      TextView valueText, TextView labelText,
      TextView detailText) {
    // Parameter order matches field order, so arguments map one to one.
    this.rootLayout = rootView;
    this.nameText = nameText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.detailText = detailText;
  }

  @Override
  public View getRoot() {
    // Returns the LinearLayout root passed first.
    return rootLayout;
  }

}
