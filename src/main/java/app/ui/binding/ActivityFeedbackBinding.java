/*
 * Keeps eleven of the twelve views handed to its constructor in public final fields and does no
 * lookup of its own. Whatever code builds it must pass views already found in the inflated
 * feedback layout, in the constructor's order.
 */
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
 * returns rootView. The feedbackMainLayout argument is accepted but never stored, so callers cannot reach that
 * view through this object.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * A nested binding for the title bar, not a View, so its child views are reached through that
     * object's own fields.
     */
    public final LayoutTitleBarBinding topTitleBar;
    public final RadioButton suggestionRadio;
    public final RadioButton faultRadio;
    public final RadioButton complaintRadio;
    public final RadioButton otherRadio;
    public final RadioGroup feedbackTypeGroup;
    public final EditText ideaInput;
    public final EditText contactPhoneInput;
    public final TextView commitText;
    public final TextView contactServiceText;

    /**
     * Parameter order does not follow the field order: faultRadio comes before suggestionRadio,
     * and otherRadio before complaintRadio. Two same-typed radio buttons passed in swapped order
     * would compile and be stored under each other's names.
     */
    public ActivityFeedbackBinding(LinearLayout rootView, EditText ideaInput,
        EditText contactPhoneInput, LinearLayout feedbackMainLayout,
        LayoutTitleBarBinding topTitleBar, RadioButton faultRadio,
        RadioButton suggestionRadio, RadioButton otherRadio,
        RadioButton complaintRadio, RadioGroup feedbackTypeGroup,
        TextView commitText, TextView contactServiceText) {
        this.rootView = rootView;
        this.topTitleBar = topTitleBar;
        this.suggestionRadio = suggestionRadio;
        this.faultRadio = faultRadio;
        this.complaintRadio = complaintRadio;
        this.otherRadio = otherRadio;
        this.feedbackTypeGroup = feedbackTypeGroup;
        this.ideaInput = ideaInput;
        this.contactPhoneInput = contactPhoneInput;
        this.commitText = commitText;
        this.contactServiceText = contactServiceText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
