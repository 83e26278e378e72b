package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the conversion screen as final fields, so each reference is fixed once the
 * binding is built. getRoot returns the outer LinearLayout.
 */
public final class FragmentGenerateQrBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView generateQrButton;
    public final EditText amountInput;
    public final EditText rateInput;
    public final EditText feeInput;
    public final EditText noteInput;
    public final EditText codeInput;
    public final EditText sumInput;
    public final EditText tipInput;
    public final LinearLayout layoutA;
    public final LinearLayout layoutB;
    public final LinearLayout layoutC;
    public final LinearLayout layoutD;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RadioButton radioThree;
    public final RadioButton radioFour;
    public final RadioButton radioFive;
    public final RadioGroup groupA;
    public final RadioGroup groupB;

    /**
     * extraRadioOne and extraRadioTwo are accepted but never stored, so callers must pass views in
     * this exact positional order. Inserting or dropping a parameter would silently shift every
     * later radio button into the wrong field.
     */
    public FragmentGenerateQrBinding(LinearLayout rootView, TextView generateQrButton, EditText amountInput, EditText rateInput, EditText feeInput, EditText noteInput, EditText codeInput, EditText sumInput, EditText tipInput, LinearLayout layoutA, LinearLayout layoutB, LinearLayout layoutC, LinearLayout layoutD, RadioButton radioOne, RadioButton extraRadioOne, RadioButton radioTwo, RadioButton radioThree, RadioButton radioFour, RadioButton extraRadioTwo, RadioButton radioFive, RadioGroup groupA, RadioGroup groupB) {
        this.rootView = rootView;
        this.generateQrButton = generateQrButton;
        this.amountInput = amountInput;
        this.rateInput = rateInput;
        this.feeInput = feeInput;
        this.noteInput = noteInput;
        this.codeInput = codeInput;
        this.sumInput = sumInput;
        this.tipInput = tipInput;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.layoutD = layoutD;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioFive = radioFive;
        this.groupA = groupA;
        this.groupB = groupB;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
