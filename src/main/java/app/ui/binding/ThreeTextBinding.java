package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout that holds three text views, kept in their constructor order.
 */
public final class ThreeTextBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    /**
     * The three TextViews share a type, so only argument order decides which field each one fills.
     */
    public ThreeTextBinding(
            LinearLayout rootLayout,
            TextView firstText,
            TextView secondText,
            TextView thirdText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

  public static ThreeTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.tv_sure;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }
      return new ThreeTextBinding((LinearLayout) rootView, firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
