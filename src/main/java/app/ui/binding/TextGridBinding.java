/*
 * Holds a RelativeLayout root and six TextViews as final non-null fields, giving callers fixed
 * references to a group of text cells; getRoot returns the root, which is the view to attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextGridBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView cellOne;
    @NonNull
    public final TextView cellTwo;
    @NonNull
    public final TextView cellThree;
    @NonNull
    public final TextView cellFour;
    @NonNull
    public final TextView cellFive;
    @NonNull
    public final TextView cellSix;

    /**
     * All six text parameters share one type, so the cells are matched only by position: passing
     * the second cell's view first would still compile.
     */
    public TextGridBinding(@NonNull RelativeLayout rootView, @NonNull TextView cellOne, @NonNull TextView cellTwo, @NonNull TextView cellThree, @NonNull TextView cellFour, @NonNull TextView cellFive, @NonNull TextView cellSix) {
        this.rootView = rootView;
        this.cellOne = cellOne;
        this.cellTwo = cellTwo;
        this.cellThree = cellThree;
        this.cellFour = cellFour;
        this.cellFive = cellFive;
        this.cellSix = cellSix;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
