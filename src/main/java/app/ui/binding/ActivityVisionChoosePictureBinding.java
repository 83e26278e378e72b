package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the picture picker screen: close icon, header, RecyclerView and the confirm text, all under
 * a LinearLayout root.
 */
public final class ActivityVisionChoosePictureBinding implements ViewBinding {
    /** Each of these views, named after its layout id, is also held by a field below. */
    public final ImageView ivClose;
    public final LinearLayout rl;
    public final RecyclerView rv;
    public final TextView tvSure;
    public final LinearLayout rootView;
    public final ImageView closeIcon;
    public final LinearLayout listHeader;
    public final RecyclerView recyclerView;
    public final TextView sureButtonText;

    /**
     * Values are stored as passed without checks, so a null view only fails where it is first
     * used.
     */
    public ActivityVisionChoosePictureBinding(LinearLayout rootView, ImageView closeIcon, LinearLayout listHeader, RecyclerView recyclerView, TextView sureButtonText) {
        this.rootView = rootView;
        this.ivClose = closeIcon;
        this.rl = listHeader;
        this.rv = recyclerView;
        this.tvSure = sureButtonText;
        this.closeIcon = closeIcon;
        this.listHeader = listHeader;
        this.recyclerView = recyclerView;
        this.sureButtonText = sureButtonText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


  /** Looks up each view by id; a missing one throws NullPointerException naming its id. */
  public static ActivityVisionChoosePictureBinding bind(View rootView) {
    // Java evaluates arguments left to right, so a root that is not a LinearLayout throws
    // ClassCastException before any lookup runs.
    return new ActivityVisionChoosePictureBinding((LinearLayout) rootView,
        find(rootView, R.id.iv_close),
        find(rootView, R.id.rl),
        find(rootView, R.id.rv),
        find(rootView, R.id.tv_sure));
  }

  /**
   * T is inferred from the constructor parameter it feeds, so a view of the wrong type under that
   * id throws ClassCastException in bind rather than this NullPointerException.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName gives the full package:id/name form, which points straight at the layout
      // entry.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
