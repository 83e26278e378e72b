package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a title row inside a ConstraintLayout. Only the root, the icon and the title are
 * kept as fields.
 */
public final class ConstraintTitleBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView iconImage;

    public final TextView titleText;
    /**
     * The two ImageViews and the two TextViews are positional, so keep the argument order at call
     * sites.
     */
    public ConstraintTitleBinding(
            ConstraintLayout rootLayout,
            ImageView iconImage,
            ImageView closeButton,
            TextView titleText,
            TextView messageText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
