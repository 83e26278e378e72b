package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a layout of six RadioButtons and one label under a RelativeLayout root.
 */
public final class DialogDocumentSortBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RadioButton radioOne;
    @NonNull
    public final RadioButton radioTwo;
    @NonNull
    public final RadioButton radioThree;
    @NonNull
    public final RadioButton radioFour;
    @NonNull
    public final RadioButton radioFive;
    @NonNull
    public final RadioButton radioSix;
    @NonNull
    public final TextView label;

    /**
     * The six RadioButton parameters share a type, so their order alone decides which view each
     * radio field refers to.
     */
    public DialogDocumentSortBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo, @NonNull RadioButton radioThree, @NonNull RadioButton radioFour, @NonNull RadioButton radioFive, @NonNull RadioButton radioSix, @NonNull TextView label) {
        this.rootView = rootView;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioFive = radioFive;
        this.radioSix = radioSix;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
