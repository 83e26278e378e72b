package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the radio settings layout, with seven options split across two RadioGroups plus three text
 * views.
 */
public final class RadioSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RadioButton option1;
    @NonNull
    public final RadioButton option2;
    @NonNull
    public final RadioButton option3;
    @NonNull
    public final RadioButton option4;
    @NonNull
    public final RadioButton option5;
    @NonNull
    public final RadioButton option6;
    @NonNull
    public final RadioButton option7;
    @NonNull
    public final RadioGroup groupA;
    @NonNull
    public final RadioGroup groupB;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView footerText;

    /**
     * headerLayout is accepted but not stored, so no field gives access to it; code needing that
     * view must find it another way. The order of the seven RadioButton arguments decides which
     * view each optionN field names.
     */
    public RadioSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerLayout, @NonNull RadioButton option1, @NonNull RadioButton option2, @NonNull RadioButton option3, @NonNull RadioButton option4, @NonNull RadioButton option5, @NonNull RadioButton option6, @NonNull RadioButton option7, @NonNull RadioGroup groupA, @NonNull RadioGroup groupB, @NonNull TextView titleText, @NonNull TextView noteText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.option7 = option7;
        this.groupA = groupA;
        this.groupB = groupB;
        this.titleText = titleText;
        this.noteText = noteText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
