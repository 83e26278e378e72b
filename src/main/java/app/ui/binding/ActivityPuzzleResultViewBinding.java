package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the puzzle result screen: close button, result image, save text and title bar.
 */
public final class ActivityPuzzleResultViewBinding implements ViewBinding {
    /** Each of these views, named after its layout id, is also held by a field below. */
    public final ImageView puzzleClose;
    public final ImageView puzzlePreview;
    public final TextView puzzleSave;
    public final RelativeLayout puzzleTitleRl;
    public final LinearLayout rootLayout;
    public final ImageView closeIcon;

    public final ImageView resultImage;

    public final TextView saveText;
    public final RelativeLayout titleBarLayout;

    /**
     * Arguments are positional. The two ImageViews are told apart only by their place in the list.
     */
    public ActivityPuzzleResultViewBinding(
            LinearLayout rootLayout,
            ImageView closeIcon,
            ImageView resultImage,
            LinearLayout resultLayout,
            TextView saveText,
            RelativeLayout titleBarLayout) {
        this.rootLayout = rootLayout;
        // resultLayout is the only argument not stored, yet bind still requires puzzle_result_ll
        // to exist.
        this.puzzleClose = closeIcon;
        this.puzzlePreview = resultImage;
        this.puzzleSave = saveText;
        this.puzzleTitleRl = titleBarLayout;
        this.closeIcon = closeIcon;
        this.resultImage = resultImage;
        this.saveText = saveText;
        this.titleBarLayout = titleBarLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }


  /** Looks up each view by id; a missing one throws NullPointerException naming its id. */
  public static ActivityPuzzleResultViewBinding bind(View rootView) {
    // The root cast to LinearLayout runs before any lookup, since arguments are evaluated left to
    // right. After that, the first missing id in listed order is reported.
    return new ActivityPuzzleResultViewBinding((LinearLayout) rootView,
        find(rootView, R.id.puzzle_close),
        find(rootView, R.id.puzzle_preview),
        find(rootView, R.id.puzzle_result_ll),
        find(rootView, R.id.puzzle_save),
        find(rootView, R.id.puzzle_title_rl));
  }

  /**
   * T comes from the matching constructor parameter. puzzle_preview must be an ImageView and
   * puzzle_result_ll a LinearLayout, or bind throws ClassCastException.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
