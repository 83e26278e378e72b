/*
 * Holds the document sort dialog's RelativeLayout root, six sort radio buttons and a label.
 * Callers build it through the constructor, which stores every argument, and read views from the
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class DialogDocumentSortBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RadioButton titleAscRadio;
    @NonNull
    public final RadioButton titleDescRadio;
    @NonNull
    public final RadioButton createDescRadio;
    @NonNull
    public final RadioButton createAscRadio;
    @NonNull
    public final RadioButton updateDescRadio;
    @NonNull
    public final RadioButton updateAscRadio;
    @NonNull
    public final TextView label;

    /**
     * The six RadioButton parameters share one type, so only their position decides which field
     * each fills. The title pair comes ascending first, while the create and update pairs come
     * descending first.
     */
    public DialogDocumentSortBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton titleAscRadio, @NonNull RadioButton titleDescRadio, @NonNull RadioButton createDescRadio, @NonNull RadioButton createAscRadio, @NonNull RadioButton updateDescRadio, @NonNull RadioButton updateAscRadio, @NonNull TextView label) {
        this.rootView = rootView;
        this.titleAscRadio = titleAscRadio;
        this.titleDescRadio = titleDescRadio;
        this.createDescRadio = createDescRadio;
        this.createAscRadio = createAscRadio;
        this.updateDescRadio = updateDescRadio;
        this.updateAscRadio = updateAscRadio;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
