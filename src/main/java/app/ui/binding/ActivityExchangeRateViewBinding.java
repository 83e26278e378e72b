package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a screen with a pull-to-refresh area and three rows. It also holds a nested
 * calculator binding.
 */
public final class ActivityExchangeRateViewBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView leftIcon;
    public final ImageView centerIcon;

    public final ImageView rightIcon;

    public final ImageView badgeIcon;

    /**
     * This is a nested binding object rather than a View. It is filled from the constructor
     * argument numberButton7.
     */
    public final LayoutConvertNumBinding calculatorBinding;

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
    public ActivityExchangeRateViewBinding(
            LinearLayout rootLayout,
            ImageView leftIcon,
            ImageView centerIcon,
            ImageView rightIcon,
            ImageView badgeIcon,
            LayoutConvertNumBinding numberButton7,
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

    public static ActivityExchangeRateViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView leftIcon = rootView.findViewById(id);
            if (leftIcon == null) {
                break missingId;
            }
            id = R.id.iv_country_img;
            ImageView centerIcon = rootView.findViewById(id);
            if (centerIcon == null) {
                break missingId;
            }
            id = R.id.iv_country_img_three;
            ImageView rightIcon = rootView.findViewById(id);
            if (rightIcon == null) {
                break missingId;
            }
            id = R.id.iv_country_img_two;
            ImageView badgeIcon = rootView.findViewById(id);
            if (badgeIcon == null) {
                break missingId;
            }
            id = R.id.layout_convert_num;
            View calculatorBindingView = rootView.findViewById(id);
            if (calculatorBindingView == null) {
                break missingId;
            }
            LayoutConvertNumBinding calculatorBinding = LayoutConvertNumBinding.bind(calculatorBindingView);
            id = R.id.ll_unit_one;
            LinearLayout topRow = rootView.findViewById(id);
            if (topRow == null) {
                break missingId;
            }
            id = R.id.ll_unit_three;
            LinearLayout middleRow = rootView.findViewById(id);
            if (middleRow == null) {
                break missingId;
            }
            id = R.id.ll_unit_two;
            LinearLayout bottomRow = rootView.findViewById(id);
            if (bottomRow == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rl_top;
            RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.tv_amount;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.tv_amount_three;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.tv_amount_two;
            TextView leftLabel = rootView.findViewById(id);
            if (leftLabel == null) {
                break missingId;
            }
            id = R.id.tv_currency;
            TextView centerLabel = rootView.findViewById(id);
            if (centerLabel == null) {
                break missingId;
            }
            id = R.id.tv_currency_three;
            TextView rightLabel = rootView.findViewById(id);
            if (rightLabel == null) {
                break missingId;
            }
            id = R.id.tv_currency_two;
            TextView captionView = rootView.findViewById(id);
            if (captionView == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView hintView = rootView.findViewById(id);
            if (hintView == null) {
                break missingId;
            }
            id = R.id.tv_name_three;
            TextView valueView = rootView.findViewById(id);
            if (valueView == null) {
                break missingId;
            }
            id = R.id.tv_name_two;
            TextView unitView = rootView.findViewById(id);
            if (unitView == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView noteView = rootView.findViewById(id);
            if (noteView == null) {
                break missingId;
            }
            id = R.id.tv_update_time;
            TextView footerView = rootView.findViewById(id);
            if (footerView == null) {
                break missingId;
            }
            return new ActivityExchangeRateViewBinding((LinearLayout) rootView, leftIcon, centerIcon, rightIcon, badgeIcon, calculatorBinding, topRow, middleRow, bottomRow, refreshLayout, contentLayout, titleView, subtitleView, leftLabel, centerLabel, rightLabel, captionView, hintView, valueView, unitView, noteView, footerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
