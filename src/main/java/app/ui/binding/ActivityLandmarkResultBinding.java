package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Field names differ from the constructor parameter names, so callers match arguments by position,
 * not by name.
 */
public final class ActivityLandmarkResultBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imageView;
    public final Badge tvRecognized;
    public final TextView tvPlus;
    public final TextView tvTips;

    /**
     * The second text argument is a Badge, not a TextView, and becomes tvRecognized.
     */
    public ActivityLandmarkResultBinding(LinearLayout rootView,
        ImageView imageView2, Badge text, TextView textView2,
        TextView tt) {
        this.rootView = rootView;
        this.imageView = imageView2;
        this.tvRecognized = text;
        this.tvPlus = textView2;
        this.tvTips = tt;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
