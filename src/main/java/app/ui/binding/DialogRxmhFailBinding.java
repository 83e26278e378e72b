/*
 * Wraps a LinearLayout root and a cancel TextView for a dialog layout; callers construct it from
 * views they already hold, and getRoot hands back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogRxmhFailBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView cancelButtonText;

    public DialogRxmhFailBinding(
            LinearLayout rootLayout,
            TextView cancelButtonText) {
        this.rootLayout = rootLayout;
        this.cancelButtonText = cancelButtonText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
