package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a screen with a pull-to-refresh area and three rows. It also holds a nested
 * calculator binding.
 */
public final class ClickHandler implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView leftIcon;
    public final ImageView centerIcon;

    public final ImageView rightIcon;

    public final ImageView badgeIcon;

    /**
     * This is a nested binding object rather than a View. It is filled from the constructor
     * argument numberButton7.
     */
    public final CalculatorBinding calculatorBinding;

    public final LinearLayout topRow;

    public final LinearLayout middleRow;
    public final LinearLayout bottomRow;
    public final SmartRefreshLayout refreshLayout;

    public final RelativeLayout contentLayout;

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView leftLabel;
    public final TextView centerLabel;
    public final TextView rightLabel;
    public final TextView captionView;
    public final TextView hintView;
    public final TextView valueView;
    public final TextView unitView;
    public final TextView noteView;
    public final TextView footerView;
    /**
     * Twelve TextView arguments come one after another. A swapped pair compiles without error, so
     * keep the order matched to the field list below.
     */
    public ClickHandler(
            LinearLayout rootLayout,
            ImageView leftIcon,
            ImageView centerIcon,
            ImageView rightIcon,
            ImageView badgeIcon,
            CalculatorBinding numberButton7,
            LinearLayout topRow,
            LinearLayout middleRow,
            LinearLayout bottomRow,
            SmartRefreshLayout refreshLayout,
            RelativeLayout contentLayout,
            TextView titleView,
            TextView subtitleView,
            TextView leftLabel,
            TextView centerLabel,
            TextView rightLabel,
            TextView captionView,
            TextView hintView,
            TextView valueView,
            TextView unitView,
            TextView noteView,
            TextView footerView) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.badgeIcon = badgeIcon;
        // The parameter name and the field name differ. The field calculatorBinding is the one
        // callers use.
        this.calculatorBinding = numberButton7;
        this.topRow = topRow;
        this.middleRow = middleRow;
        this.bottomRow = bottomRow;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.leftLabel = leftLabel;
        this.centerLabel = centerLabel;
        this.rightLabel = rightLabel;
        this.captionView = captionView;
        this.hintView = hintView;
        this.valueView = valueView;
        this.unitView = unitView;
        this.noteView = noteView;
        this.footerView = footerView;
    }

    /**
     * rootLayout, the outer LinearLayout, is returned as the root. The refresh layout is not the
     * root.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
