package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a panel's RelativeLayout root, a nested title bar binding, its list and two texts.
 */
public final class PanelRecyclerBinding implements androidx.viewbinding.ViewBinding {
  public final RelativeLayout rootLayout;

  public final TitleBarBinding3 headerBar;

  public final RecyclerView listView;

  public final TextView titleText;

  public final TextView subtitleText;

  public PanelRecyclerBinding(RelativeLayout rootView,
      TitleBarBinding3 headerBar, RecyclerView listView,
      TextView titleText, TextView subtitleText) {
    this.rootLayout = rootView;
    // The header bar is kept as a whole binding, so its own views are reached through it.
    this.headerBar = headerBar;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    // Returns the panel root, not the header bar's root.
    return rootLayout;
  }

}
