package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout root holding a nested Footer binding and a title.
 */
public final class Action
implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Footer footer;
    @NonNull
    public final TextView titleText;

    /**
     * rootView1 is stored as rootView, the value getRoot returns.
     */
    public Action(@NonNull LinearLayout rootView1, @NonNull Footer footer, @NonNull TextView titleText) {
        this.rootView = rootView1;
        this.footer = footer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
