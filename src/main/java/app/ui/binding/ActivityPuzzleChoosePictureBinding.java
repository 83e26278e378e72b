package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the puzzle picker's root, close button, two picture lists, header and two texts.
 */
public final class ActivityPuzzleChoosePictureBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootLayout;

  public final ImageView closeIcon;

  public final RecyclerView checkedList;

  public final RecyclerView candidatePictureList;

  public final RelativeLayout headerLayout;

  public final TextView checkedCountText;

  public final TextView nextStepText;

  // The last two views are accepted but not kept.
  public ActivityPuzzleChoosePictureBinding(LinearLayout rootView, ImageView closeIcon,
      RecyclerView checkedList, RecyclerView candidatePictureList,
      RelativeLayout headerLayout, TextView checkedCountText,
      TextView nextStepText, TextView screenTitleText,
      FrameLayout contentFrame) {
    // Only the first seven arguments are stored, so screenTitleText and contentFrame cannot be reached
    // through this binding.
    this.rootLayout = rootView;
    this.closeIcon = closeIcon;
    // checkedList and candidatePictureList are both RecyclerViews. Only their position tells
    // recycler_checked from recycler_pictures.
    this.checkedList = checkedList;
    this.candidatePictureList = candidatePictureList;
    this.headerLayout = headerLayout;
    this.checkedCountText = checkedCountText;
    this.nextStepText = nextStepText;
  }

  @Override
  public View getRoot() {
    // Returns the LinearLayout root passed first to the constructor.
    return rootLayout;
  }


  /** Looks up each view by id; a missing one throws NullPointerException naming its id. */
  public static ActivityPuzzleChoosePictureBinding bind(View rootView) {
    // Java evaluates arguments left to right. The LinearLayout cast of the root therefore runs
    // before any lookup, and a wrong root type throws ClassCastException first. After that, the
    // first missing id in the order listed is the one reported. tv_title and view_content must
    // exist even though the constructor drops them.
    return new ActivityPuzzleChoosePictureBinding((LinearLayout) rootView,
        find(rootView, R.id.iv_close),
        find(rootView, R.id.recycler_checked),
        find(rootView, R.id.recycler_pictures),
        find(rootView, R.id.rl_title),
        find(rootView, R.id.tv_number),
        find(rootView, R.id.tv_sure),
        find(rootView, R.id.tv_title),
        find(rootView, R.id.view_content));
  }

  /**
   * T is inferred from the parameter each call fills. A view of the wrong type for its id
   * therefore fails with ClassCastException in bind, not here.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
