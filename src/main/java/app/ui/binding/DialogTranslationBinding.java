package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.ui.translate.TranslationWheelView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a language picker row. It has a source wheel and a target wheel, each with a
 * matching label.
 */
public final class DialogTranslationBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final ImageView iconImage;
    public final TranslationWheelView sourceWheel;

    public final TranslationWheelView targetWheel;

    public final TextView sourceLabel;
    public final TextView targetLabel;

    /**
     * The two wheels share a type, as do the two labels. Passing them in the wrong order swaps
     * source and target without a compile error.
     */
    public DialogTranslationBinding(
            RelativeLayout rootLayout,
            ImageView iconImage,
            TranslationWheelView sourceWheel,
            TranslationWheelView targetWheel,
            TextView sourceLabel,
            TextView targetLabel) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.sourceWheel = sourceWheel;
        this.targetWheel = targetWheel;
        this.sourceLabel = sourceLabel;
        this.targetLabel = targetLabel;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
