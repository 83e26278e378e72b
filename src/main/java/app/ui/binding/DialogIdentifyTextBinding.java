/*
 * Holds the recognized-text dialog's views under a RelativeLayout root: an editable text field,
 * back and page navigation icons, three inner layouts and four texts. Nothing here looks views up.
 * Callers pass the views to the constructor and read them back from the public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the recognized-text dialog; unlike several sibling bindings, every argument is
 * stored in a field of the same name.
 */
public final class DialogIdentifyTextBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * contentEdit is the editable field, while tvCheckPhoto and copyText are display-only
     * TextViews.
     */
    public final EditText contentEdit;
    public final ImageView backImage;
    public final ImageView prevPhotoButton;
    public final ImageView nextPhotoButton;
    public final LinearLayout completeLayout;
    public final LinearLayout textContentLayout;
    public final LinearLayout pageIndexLayout;
    public final TextView tvCheckPhoto;
    public final TextView copyText;
    public final TextView photoNumberText;
    public final TextView shareButtonText;

    /**
     * Parameters come in runs of one type: three ImageViews, three LinearLayouts and four
     * TextViews. A swap inside a run compiles and puts a view in the wrong field, so keep the
     * order of each run.
     */
    public DialogIdentifyTextBinding(RelativeLayout rootView, EditText contentEdit,
        ImageView backImage, ImageView prevPhotoButton, ImageView nextPhotoButton,
        LinearLayout completeLayout, LinearLayout textContentLayout, LinearLayout pageIndexLayout,
        TextView tvCheckPhoto, TextView copyText, TextView photoNumberText,
        TextView shareButtonText) {
        this.rootView = rootView;
        this.contentEdit = contentEdit;
        this.backImage = backImage;
        this.prevPhotoButton = prevPhotoButton;
        this.nextPhotoButton = nextPhotoButton;
        this.completeLayout = completeLayout;
        this.textContentLayout = textContentLayout;
        this.pageIndexLayout = pageIndexLayout;
        this.tvCheckPhoto = tvCheckPhoto;
        this.copyText = copyText;
        this.photoNumberText = photoNumberText;
        this.shareButtonText = shareButtonText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
