package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout; every field is fixed at construction and getRoot always
 * returns rootView. The ll argument is accepted but never stored, so callers cannot reach that
 * view through this object.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LayoutTitleBarBinding footer;
    public final RadioButton radioFemale;
    public final RadioButton radioMale;
    public final RadioButton radioNone;
    public final RadioButton radioOther;
    public final RadioGroup radioGroup1;
    public final EditText tvName;
    public final EditText tvPhone;
    public final TextView tvTitle;
    public final TextView tvTv;

    /**
     * Callers pass views positionally, and the parameter order differs from the field order, so
     * swapping two same-typed arguments compiles but binds the wrong view.
     */
    public ActivityFeedbackBinding(LinearLayout rootView, EditText tvName,
        EditText tvPhone, LinearLayout ll,
        LayoutTitleBarBinding footer, RadioButton radioMale,
        RadioButton radioFemale, RadioButton radioOther,
        RadioButton radioNone, RadioGroup radioGroup1,
        TextView tvTitle, TextView tvTv) {
        this.rootView = rootView;
        this.footer = footer;
        this.radioFemale = radioFemale;
        this.radioMale = radioMale;
        this.radioNone = radioNone;
        this.radioOther = radioOther;
        this.radioGroup1 = radioGroup1;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvTitle = tvTitle;
        this.tvTv = tvTv;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
