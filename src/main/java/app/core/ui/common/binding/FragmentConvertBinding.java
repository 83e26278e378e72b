/*
 * Holds direct references to a layout whose root is a RelativeLayout containing six ImageViews, so
 * callers reach each image without repeated lookups; getRoot hands back that root for attaching.
 */
package app.core.ui.common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FragmentConvertBinding
implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ImageView imageFive;
    @NonNull
    public final ImageView imageSix;

    /**
     * Every argument after the root is an ImageView, so the views are matched only by position,
     * and swapping two still compiles but points a field at the wrong view.
     */
    public FragmentConvertBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour, @NonNull ImageView extraImage, @NonNull ImageView imageFive, @NonNull ImageView imageSix) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
