package app.ui.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Fixed set of view references for one layout, with rootView as the view handed out by getRoot.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout container;
    public final ImageView imageDown;
    public final ImageView imageLeft;
    public final ImageView imageUp;
    public final ImageView imageView3;
    public final ImageView photoImageView;
    public final LinearLayout container1;
    public final LinearLayout container2;
    public final LinearLayout llContainer;
    public final LinearLayout llContainer2;
    public final LinearLayout llContainer3;
    public final TextView detailsTextView;
    public final TextView titleTextView;

    /**
     * gridLayout and imageRight are taken but dropped, so no field exposes them. Many parameters
     * share a type (seven LinearLayouts, five ImageViews), so argument order is checked only by
     * the caller.
     */
    public FragmentHomeBinding(RelativeLayout rootView, ImageView imageDown,
        ImageView imageLeft, GridLayout gridLayout,
        ImageView imageRight, ImageView imageUp,
        LinearLayout container1, LinearLayout container2,
        LinearLayout llContainer, LinearLayout llContainer2,
        ImageView imageView3, ImageView photoImageView,
        LinearLayout llContainer3, RelativeLayout container,
        TextView detailsTextView, TextView titleTextView) {
        this.rootView = rootView;
        // container is a separate field from rootView even though both are RelativeLayouts; code
        // needing the top-level view should use getRoot.
        this.container = container;
        this.imageDown = imageDown;
        this.imageLeft = imageLeft;
        this.imageUp = imageUp;
        this.imageView3 = imageView3;
        this.photoImageView = photoImageView;
        this.container1 = container1;
        this.container2 = container2;
        this.llContainer = llContainer;
        this.llContainer2 = llContainer2;
        this.llContainer3 = llContainer3;
        this.detailsTextView = detailsTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
