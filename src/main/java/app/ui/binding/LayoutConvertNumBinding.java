/*
 * Binds a numeric keypad. bind looks up ten digit keys, a clear key, a decimal key and a
 * CalcEraseButton under a LinearLayout root in one nested chain, and returns a binding only when
 * all thirteen are found. The else branch of each failing lookup records its id, and a single
 * throw after the chain reports it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.convert.CalcEraseButton;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root, clear, decimal and erase keys; the ten digit keys are checked at
 * bind time but not kept.
 */
public final class LayoutConvertNumBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView calcBtnClear;
    public final TextView calcBtnDecimal;
    public final CalcEraseButton eraseButton;

    /**
     * Digit parameters run in key order from 0 to 9, followed by clear, decimal and erase; all but
     * the last three go unassigned.
     */
    public LayoutConvertNumBinding(LinearLayout rootView, TextView calcBtn0, TextView calcBtn1, TextView calcBtn2, TextView calcBtn3, TextView calcBtn4, TextView calcBtn5, TextView calcBtn6, TextView calcBtn7, TextView calcBtn8, TextView calcBtn9, TextView calcBtnClear, TextView calcBtnDecimal, CalcEraseButton eraseButton) {
        this.rootView = rootView;
        this.calcBtnClear = calcBtnClear;
        this.calcBtnDecimal = calcBtnDecimal;
        this.eraseButton = eraseButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


    public static LayoutConvertNumBinding bind(View view) {
        // id stays unset on the success path. The compiler accepts this because every path that
        // reaches the throw assigns it in exactly one else branch.
        int id;
        // Lookups run from calc_btn_0 upward and stop at the first miss, so later ids are never
        // searched.
        TextView calcBtn0 = view.findViewById(R.id.calc_btn_0);
        if (calcBtn0 != null) {
            TextView calcBtn1 = view.findViewById(R.id.calc_btn_1);
            if (calcBtn1 != null) {
                TextView calcBtn2 = view.findViewById(R.id.calc_btn_2);
                if (calcBtn2 != null) {
                    TextView calcBtn3 = view.findViewById(R.id.calc_btn_3);
                    if (calcBtn3 != null) {
                        TextView calcBtn4 = view.findViewById(R.id.calc_btn_4);
                        if (calcBtn4 != null) {
                            TextView calcBtn5 = view.findViewById(R.id.calc_btn_5);
                            if (calcBtn5 != null) {
                                TextView calcBtn6 = view.findViewById(R.id.calc_btn_6);
                                if (calcBtn6 != null) {
                                    TextView calcBtn7 = view.findViewById(R.id.calc_btn_7);
                                    if (calcBtn7 != null) {
                                        TextView calcBtn8 = view.findViewById(R.id.calc_btn_8);
                                        if (calcBtn8 != null) {
                                            TextView calcBtn9 = view.findViewById(R.id.calc_btn_9);
                                            if (calcBtn9 != null) {
                                                // calcBtnClear is bound to calc_btn_clear and
                                                // calcBtnDecimal to calc_btn_decimal, so these
                                                // fields hold those buttons rather than separate
                                                // display views.
                                                TextView calcBtnClear = view.findViewById(R.id.calc_btn_clear);
                                                if (calcBtnClear != null) {
                                                    TextView calcBtnDecimal = view.findViewById(R.id.calc_btn_decimal);
                                                    if (calcBtnDecimal != null) {
                                                        CalcEraseButton eraseButton = view.findViewById(R.id.calc_btn_erase);
                                                        if (eraseButton != null) {
                                                            // The innermost branch is the only return; the cast
                                                            // expects the keypad root to be a LinearLayout and
                                                            // throws ClassCastException otherwise.
                                                            return new LayoutConvertNumBinding((LinearLayout) view, calcBtn0, calcBtn1, calcBtn2, calcBtn3, calcBtn4, calcBtn5, calcBtn6, calcBtn7, calcBtn8, calcBtn9, calcBtnClear, calcBtnDecimal, eraseButton);
                                                        }
                                                        // Reached when calc_btn_decimal was found but the
                                                        // erase key was not; the else branches below climb
                                                        // back outward, one per earlier lookup.
                                                        id = R.id.calc_btn_erase;
                                                    } else {
                                                        id = R.id.calc_btn_decimal;
                                                    }
                                                } else {
                                                    id = R.id.calc_btn_clear;
                                                }
                                            } else {
                                                id = R.id.calc_btn_9;
                                            }
                                        } else {
                                            id = R.id.calc_btn_8;
                                        }
                                    } else {
                                        id = R.id.calc_btn_7;
                                    }
                                } else {
                                    id = R.id.calc_btn_6;
                                }
                            } else {
                                id = R.id.calc_btn_5;
                            }
                        } else {
                            id = R.id.calc_btn_4;
                        }
                    } else {
                        id = R.id.calc_btn_3;
                    }
                } else {
                    id = R.id.calc_btn_2;
                }
            } else {
                id = R.id.calc_btn_1;
            }
        } else {
            // Example: with no calc_btn_0 in the layout, control lands here at once and the
            // message names calc_btn_0, even if other keys are also absent.
            id = R.id.calc_btn_0;
        }
        // getResourceName converts the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
