/*
 * bind looks up six views under a LinearLayout root through find, which throws on a missing id.
 * The constructor keeps five of them: the Lottie animation view must exist at bind time, yet no
 * field stores it. The action layout and the immediate-use text are each reachable through two
 * fields that hold the same object.
 */
package app.ui.binding;

import com.quarevo.scan.zhenguang.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the feature intro screen: back icon, name and description labels and an action area.
 */
public final class FragmentFunctionalDisplayBinding implements ViewBinding {
    /** Each of these views, named after its layout id, is also held by a field below. */
    public final LinearLayout llFunctionalDisplayAll;
    public final TextView tvFunctionalDisplayImmediateUse;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView descriptionLabel;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView immediateUseText;

    /**
     * Argument order matches bind's lookups: iv_back, label_description, label_name,
     * ll_functional_display_all, lottie_functional_display, tv_functional_display_immediate_use.
     * animationView is accepted only so that this view must be present.
     */
    public FragmentFunctionalDisplayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage, @NonNull TextView descriptionLabel, @NonNull TextView nameLabel, @NonNull LinearLayout actionLayout, @NonNull LottieAnimationView animationView, @NonNull TextView immediateUseText) {
        this.rootView = rootView;
        this.llFunctionalDisplayAll = actionLayout;
        this.tvFunctionalDisplayImmediateUse = immediateUseText;
        this.backImage = backImage;
        this.descriptionLabel = descriptionLabel;
        this.nameLabel = nameLabel;
        this.actionLayout = actionLayout;
        this.immediateUseText = immediateUseText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

  /** Looks up each view by id; a missing one throws NullPointerException naming its id. */
  public static FragmentFunctionalDisplayBinding bind(View rootView) {
    // Arguments are evaluated left to right, so the first missing id in this list is the one
    // reported, and a root that is not a LinearLayout throws ClassCastException.
    return new FragmentFunctionalDisplayBinding((LinearLayout) rootView,
        find(rootView, R.id.iv_back),
        find(rootView, R.id.label_description),
        find(rootView, R.id.label_name),
        find(rootView, R.id.ll_functional_display_all),
        find(rootView, R.id.lottie_functional_display),
        find(rootView, R.id.tv_functional_display_immediate_use));
  }

  /**
   * T is inferred from the matching constructor parameter, so a view of the wrong class fails with
   * ClassCastException at the call rather than here.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
