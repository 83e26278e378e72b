package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a status layout with an icon, title, message and an action area.
 */
public final class AnimatedStatusBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView actionText;

    /**
     * animationView must be supplied but is not stored, so no field exposes the
     * LottieAnimationView; the other arguments map one-to-one onto fields of the same name.
     */
    public AnimatedStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull LinearLayout actionLayout, @NonNull LottieAnimationView animationView, @NonNull TextView actionText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
