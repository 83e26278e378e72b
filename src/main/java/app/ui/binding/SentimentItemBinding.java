/*
 * Holds a row layout's LinearLayout root and three text views. Callers look the views up
 * themselves and pass them to the constructor, since no bind helper is shown.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SentimentItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvContent;
    public final TextView tvLabel;
    public final TextView tvSentimental;

    public SentimentItemBinding(LinearLayout rootView, TextView tvContent,
        TextView tvLabel, TextView tvSentimental,
        TextView tvText) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvLabel = tvLabel;
        this.tvSentimental = tvSentimental;
    }

    /**
     * Returns the LinearLayout passed to the constructor, which is the row's top-level view.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
