/*
 * Holds typed references to the views of one screen layout: a root LinearLayout, a top bar with a
 * back image and a title, and three currency rows. Each currency row has a flag image, a row
 * layout, and amount, currency and name texts. The layout also has a refresh layout, an
 * update-time text and a nested keypad binding. The static bind method searches the given root
 * view for each required child by resource id, in a fixed order, and throws a NullPointerException
 * naming the first id it cannot find. When every lookup succeeds, bind passes all references to
 * the constructor, and callers reach the layout through getRoot.
 */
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
 * Every field is final and set once by the constructor, so the references cannot be reassigned
 * after construction.
 */
public final class ActivityExchangeRateViewBinding implements ViewBinding {
    /**
     * bind sets this to the very view it was given, cast to LinearLayout, and getRoot returns it.
     */
    public final LinearLayout rootLayout;
    public final ImageView backImage;
    public final ImageView firstFlagImage;

    public final ImageView thirdFlagImage;

    public final ImageView secondFlagImage;

    /**
     * This is a nested binding object rather than a View. It is filled from the constructor
     * argument keypadBinding.
     */
    public final LayoutConvertNumBinding calculatorBinding;

    /**
     * The rows are named first, second and third, but in the constructor and in bind the third
     * row's views always come before the second's. This matches the order of the lookups, where
     * ids ending in _three are searched before ids ending in _two.
     */
    public final LinearLayout firstCurrencyRow;

    public final LinearLayout thirdCurrencyRow;
    public final LinearLayout secondCurrencyRow;
    public final SmartRefreshLayout refreshLayout;

    public final RelativeLayout topBarLayout;

    public final TextView firstAmountText;
    public final TextView thirdAmountText;
    public final TextView secondAmountText;
    public final TextView firstCurrencyText;
    public final TextView thirdCurrencyText;
    public final TextView secondCurrencyText;
    public final TextView firstNameText;
    public final TextView thirdNameText;
    public final TextView secondNameText;
    public final TextView screenTitleText;
    public final TextView updateTimeText;
    /**
     * Stores each argument unchanged with no null checks, and keypadBinding goes into
     * calculatorBinding. The arguments are positional, so swapping two of the same type, such as
     * thirdFlagImage and secondFlagImage, still compiles but attaches the flags to the wrong rows.
     */
    public ActivityExchangeRateViewBinding(
            LinearLayout rootLayout,
            ImageView backImage,
            ImageView firstFlagImage,
            ImageView thirdFlagImage,
            ImageView secondFlagImage,
            LayoutConvertNumBinding keypadBinding,
            LinearLayout firstCurrencyRow,
            LinearLayout thirdCurrencyRow,
            LinearLayout secondCurrencyRow,
            SmartRefreshLayout refreshLayout,
            RelativeLayout topBarLayout,
            TextView firstAmountText,
            TextView thirdAmountText,
            TextView secondAmountText,
            TextView firstCurrencyText,
            TextView thirdCurrencyText,
            TextView secondCurrencyText,
            TextView firstNameText,
            TextView thirdNameText,
            TextView secondNameText,
            TextView screenTitleText,
            TextView updateTimeText) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.firstFlagImage = firstFlagImage;
        this.thirdFlagImage = thirdFlagImage;
        this.secondFlagImage = secondFlagImage;
        this.calculatorBinding = keypadBinding;
        this.firstCurrencyRow = firstCurrencyRow;
        this.thirdCurrencyRow = thirdCurrencyRow;
        this.secondCurrencyRow = secondCurrencyRow;
        this.refreshLayout = refreshLayout;
        this.topBarLayout = topBarLayout;
        this.firstAmountText = firstAmountText;
        this.thirdAmountText = thirdAmountText;
        this.secondAmountText = secondAmountText;
        this.firstCurrencyText = firstCurrencyText;
        this.thirdCurrencyText = thirdCurrencyText;
        this.secondCurrencyText = secondCurrencyText;
        this.firstNameText = firstNameText;
        this.thirdNameText = thirdNameText;
        this.secondNameText = secondNameText;
        this.screenTitleText = screenTitleText;
        this.updateTimeText = updateTimeText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Never returns a partial binding: the caller gets either a binding with all 21 child fields
     * set from found views, or an exception.
     */
    public static ActivityExchangeRateViewBinding bind(View rootView) {
        // Assigned before each findViewById, so after a break it holds the id of the view that was
        // missing.
        int id;
        // Each break leaves this block and skips the return, so the code after the block runs only
        // when a lookup came back null.
        missingId: {
            id = R.id.iv_back;
            ImageView backImage = rootView.findViewById(id);
            if (backImage == null) {
                break missingId;
            }
            id = R.id.iv_country_img;
            ImageView firstFlagImage = rootView.findViewById(id);
            if (firstFlagImage == null) {
                break missingId;
            }
            id = R.id.iv_country_img_three;
            ImageView thirdFlagImage = rootView.findViewById(id);
            if (thirdFlagImage == null) {
                break missingId;
            }
            id = R.id.iv_country_img_two;
            ImageView secondFlagImage = rootView.findViewById(id);
            if (secondFlagImage == null) {
                break missingId;
            }
            id = R.id.layout_convert_num;
            // Only the container view is checked for null here, and filling its own fields is left
            // to LayoutConvertNumBinding.bind. That call runs before the later rows are checked,
            // so its result is thrown away if any of them is missing.
            View calculatorBindingView = rootView.findViewById(id);
            if (calculatorBindingView == null) {
                break missingId;
            }
            LayoutConvertNumBinding calculatorBinding = LayoutConvertNumBinding.bind(calculatorBindingView);
            id = R.id.ll_unit_one;
            LinearLayout firstCurrencyRow = rootView.findViewById(id);
            if (firstCurrencyRow == null) {
                break missingId;
            }
            id = R.id.ll_unit_three;
            LinearLayout thirdCurrencyRow = rootView.findViewById(id);
            if (thirdCurrencyRow == null) {
                break missingId;
            }
            id = R.id.ll_unit_two;
            LinearLayout secondCurrencyRow = rootView.findViewById(id);
            if (secondCurrencyRow == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rl_top;
            RelativeLayout topBarLayout = rootView.findViewById(id);
            if (topBarLayout == null) {
                break missingId;
            }
            id = R.id.tv_amount;
            TextView firstAmountText = rootView.findViewById(id);
            if (firstAmountText == null) {
                break missingId;
            }
            id = R.id.tv_amount_three;
            TextView thirdAmountText = rootView.findViewById(id);
            if (thirdAmountText == null) {
                break missingId;
            }
            id = R.id.tv_amount_two;
            TextView secondAmountText = rootView.findViewById(id);
            if (secondAmountText == null) {
                break missingId;
            }
            id = R.id.tv_currency;
            TextView firstCurrencyText = rootView.findViewById(id);
            if (firstCurrencyText == null) {
                break missingId;
            }
            id = R.id.tv_currency_three;
            TextView thirdCurrencyText = rootView.findViewById(id);
            if (thirdCurrencyText == null) {
                break missingId;
            }
            id = R.id.tv_currency_two;
            TextView secondCurrencyText = rootView.findViewById(id);
            if (secondCurrencyText == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView firstNameText = rootView.findViewById(id);
            if (firstNameText == null) {
                break missingId;
            }
            id = R.id.tv_name_three;
            TextView thirdNameText = rootView.findViewById(id);
            if (thirdNameText == null) {
                break missingId;
            }
            id = R.id.tv_name_two;
            TextView secondNameText = rootView.findViewById(id);
            if (secondNameText == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView screenTitleText = rootView.findViewById(id);
            if (screenTitleText == null) {
                break missingId;
            }
            id = R.id.tv_update_time;
            TextView updateTimeText = rootView.findViewById(id);
            if (updateTimeText == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so a root that is not a LinearLayout fails
            // with a ClassCastException instead of the missing-view message.
            return new ActivityExchangeRateViewBinding((LinearLayout) rootView, backImage, firstFlagImage, thirdFlagImage, secondFlagImage, calculatorBinding, firstCurrencyRow, thirdCurrencyRow, secondCurrencyRow, refreshLayout, topBarLayout, firstAmountText, thirdAmountText, secondAmountText, firstCurrencyText, thirdCurrencyText, secondCurrencyText, firstNameText, thirdNameText, secondNameText, screenTitleText, updateTimeText);
        }
        // getResourceName turns the numeric id back into its full package:type/entry name. For
        // example, if tv_name_two is absent, id still holds R.id.tv_name_two, and the message ends
        // with id/tv_name_two after the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
