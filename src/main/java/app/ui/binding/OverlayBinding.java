package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds an overlay rooted in a RelativeLayout with one image and six TextViews.
 */
public final class OverlayBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView imageView;
    public final TextView panelView;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;

    /**
     * Five label arguments share the TextView type, so passing them out of order compiles but
     * swaps the labels.
     */
    public OverlayBinding(RelativeLayout rootView, ImageView imageView, TextView panelView, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.panelView = panelView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
