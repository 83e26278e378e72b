/*
 * Groups a RelativeLayout root, a close ImageView, two TranslationWheelView wheels and two text
 * buttons so callers reach them through fields. The constructor only assigns what it is handed and
 * getRoot returns the root. Callers must therefore supply the views in parameter order; because
 * both wheels share a type, swapping them still compiles.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.ui.translate.TranslationWheelView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the language picker dialog. It has a source wheel and a target wheel, a close icon
 * and cancel and confirm texts.
 */
public final class DialogTranslationBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final ImageView closeIcon;
    public final TranslationWheelView sourceWheel;

    public final TranslationWheelView targetWheel;

    public final TextView cancelButtonText;
    public final TextView confirmButtonText;

    public DialogTranslationBinding(
            RelativeLayout rootLayout,
            ImageView closeIcon,
            TranslationWheelView sourceWheel,
            TranslationWheelView targetWheel,
            TextView cancelButtonText,
            TextView confirmButtonText) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.sourceWheel = sourceWheel;
        this.targetWheel = targetWheel;
        this.cancelButtonText = cancelButtonText;
        this.confirmButtonText = confirmButtonText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
