package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the QR generator page as final fields, so each reference is fixed once the
 * binding is built. getRoot returns the outer LinearLayout.
 */
public final class FragmentGenerateQrBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView generateQrButton;
    public final EditText contactOneInput;
    public final EditText contactTwoInput;
    public final EditText contactNameInput;
    /**
     * Seven EditText parameters run back to back, and wifiPasswordInput comes before
     * wifiNameInput, so a caller listing the name first swaps the two without a compile error.
     */
    public final EditText wifiPasswordInput;
    public final EditText wifiNameInput;
    public final EditText urlInput;
    public final EditText plainTextInput;
    public final LinearLayout contactLayout;
    public final LinearLayout urlLayout;
    public final LinearLayout plainTextLayout;
    public final LinearLayout wifiLayout;
    public final RadioButton contactRadio;
    public final RadioButton plainTextRadio;
    public final RadioButton urlRadio;
    public final RadioButton wpaRadio;
    public final RadioButton wifiRadio;
    /**
     * encryptionGroup and qrTypeGroup are both RadioGroups, so swapping them at a call site
     * compiles and cross-wires the two choices.
     */
    public final RadioGroup encryptionGroup;
    public final RadioGroup qrTypeGroup;

    /**
     * noPasswordRadio and wepRadio are accepted but never stored, so callers must pass views in
     * this exact positional order. Inserting or dropping a parameter would silently shift every
     * later radio button into the wrong field.
     */
    public FragmentGenerateQrBinding(LinearLayout rootView, TextView generateQrButton, EditText contactOneInput, EditText contactTwoInput, EditText contactNameInput, EditText wifiPasswordInput, EditText wifiNameInput, EditText urlInput, EditText plainTextInput, LinearLayout contactLayout, LinearLayout urlLayout, LinearLayout plainTextLayout, LinearLayout wifiLayout, RadioButton contactRadio, RadioButton noPasswordRadio, RadioButton plainTextRadio, RadioButton urlRadio, RadioButton wpaRadio, RadioButton wepRadio, RadioButton wifiRadio, RadioGroup encryptionGroup, RadioGroup qrTypeGroup) {
        // No argument is null-checked; a null view is stored and fails only when its field is
        // used.
        this.rootView = rootView;
        this.generateQrButton = generateQrButton;
        this.contactOneInput = contactOneInput;
        this.contactTwoInput = contactTwoInput;
        this.contactNameInput = contactNameInput;
        this.wifiPasswordInput = wifiPasswordInput;
        this.wifiNameInput = wifiNameInput;
        this.urlInput = urlInput;
        this.plainTextInput = plainTextInput;
        this.contactLayout = contactLayout;
        this.urlLayout = urlLayout;
        this.plainTextLayout = plainTextLayout;
        this.wifiLayout = wifiLayout;
        this.contactRadio = contactRadio;
        this.plainTextRadio = plainTextRadio;
        this.urlRadio = urlRadio;
        this.wpaRadio = wpaRadio;
        this.wifiRadio = wifiRadio;
        this.encryptionGroup = encryptionGroup;
        this.qrTypeGroup = qrTypeGroup;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
