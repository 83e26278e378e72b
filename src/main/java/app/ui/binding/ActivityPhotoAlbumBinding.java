/*
 * Wraps the photo album screen's views under a RelativeLayout root. bind finds the title bar, the
 * list and two texts by id and turns the title bar view into its own nested binding. The
 * constructor stores the results in five fields, and getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ActivityPhotoAlbumBinding implements androidx.viewbinding.ViewBinding {
  public final RelativeLayout rootLayout;

  /**
   * Built in bind from the ly_top_title view, so the title bar's children are reached through this
   * nested binding.
   */
  public final PhotoAlbumTitleBarBinding lyTopTitle;

  public final RecyclerView rvPhotoAlbum;

  public final TextView tvNextStep;

  public final TextView tvSelectorNumber;

  public ActivityPhotoAlbumBinding(RelativeLayout rootView,
      PhotoAlbumTitleBarBinding lyTopTitle, RecyclerView rvPhotoAlbum,
      TextView tvNextStep, TextView tvSelectorNumber) {
    this.rootLayout = rootView;
    this.lyTopTitle = lyTopTitle;
    this.rvPhotoAlbum = rvPhotoAlbum;
    this.tvNextStep = tvNextStep;
    this.tvSelectorNumber = tvSelectorNumber;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }


  public static ActivityPhotoAlbumBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.quarevo.scan.zhenguang.R.id.ly_top_title;
      // Kept as a plain View because it is only passed to the nested binding's bind, which runs
      // after all four lookups succeed.
      View lyTopTitle = rootView.findViewById(id);
      if (lyTopTitle == null) break missingId;
      id = com.quarevo.scan.zhenguang.R.id.rv_photo_album;
      RecyclerView rvPhotoAlbum = rootView.findViewById(id);
      if (rvPhotoAlbum == null) break missingId;
      id = com.quarevo.scan.zhenguang.R.id.tv_next_step;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) break missingId;
      id = com.quarevo.scan.zhenguang.R.id.tv_selector_number;
      TextView tvSelectorNumber = rootView.findViewById(id);
      if (tvSelectorNumber == null) break missingId;
      return new ActivityPhotoAlbumBinding((RelativeLayout) rootView, PhotoAlbumTitleBarBinding.bind(lyTopTitle), rvPhotoAlbum, tvNextStep, tvSelectorNumber);
    }
    // A missing id ends the block early, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
