package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a message row layout; unlike several sibling bindings, every constructor argument is
 * stored in a field of the same name.
 */
public final class DialogIdentifyTextBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * editField is the editable field, while tvCheckPhoto and valueText are display-only
     * TextViews.
     */
    public final EditText editField;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final LinearLayout groupOne;
    public final LinearLayout groupTwo;
    public final LinearLayout groupThree;
    public final TextView tvCheckPhoto;
    public final TextView valueText;
    public final TextView unitText;
    public final TextView statusText;

    /**
     * Parameter order matches field order, yet three LinearLayouts and four TextViews in a row can
     * still be swapped without a compile error.
     */
    public DialogIdentifyTextBinding(RelativeLayout rootView, EditText editField,
        ImageView iconOne, ImageView iconTwo, ImageView iconThree,
        LinearLayout groupOne, LinearLayout groupTwo, LinearLayout groupThree,
        TextView tvCheckPhoto, TextView valueText, TextView unitText,
        TextView statusText) {
        this.rootView = rootView;
        this.editField = editField;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
        this.tvCheckPhoto = tvCheckPhoto;
        this.valueText = valueText;
        this.unitText = unitText;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
