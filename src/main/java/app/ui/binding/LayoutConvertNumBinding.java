package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.convert.CalcEraseButton;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root, display, expression and erase views; the ten digit views are checked at
 * bind time but not kept.
 */
public final class LayoutConvertNumBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView displayView;
    public final TextView expressionView;
    public final CalcEraseButton eraseButton;

    /**
     * The ten digit TextViews are required by bind yet dropped here. Argument order must match the
     * call in bind, since all but the erase button share one type.
     */
    public LayoutConvertNumBinding(LinearLayout rootView, TextView colorView, TextView circleView, TextView heightView, TextView rateView, TextView skewView, TextView sizeView, TextView submitView, TextView crossView, TextView areaView, TextView volumeView, TextView displayView, TextView expressionView, CalcEraseButton eraseButton) {
        this.rootView = rootView;
        this.displayView = displayView;
        this.expressionView = expressionView;
        this.eraseButton = eraseButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


    /**
     * Requires every listed id to resolve under view, and casts view itself to LinearLayout, so a
     * layout with a different root type fails with ClassCastException.
     */
    public static LayoutConvertNumBinding bind(View view) {
        // Records the id of the first lookup that came back null, so the thrown message names that
        // one view.
        int id;
        // Lookups run in a fixed order and stop at the first null; only that id is reported, even
        // if later ones are missing too.
        TextView colorView = view.findViewById(R.id.calc_btn_0);
        if (colorView != null) {
            TextView circleView = view.findViewById(R.id.calc_btn_1);
            if (circleView != null) {
                TextView heightView = view.findViewById(R.id.calc_btn_2);
                if (heightView != null) {
                    TextView rateView = view.findViewById(R.id.calc_btn_3);
                    if (rateView != null) {
                        TextView skewView = view.findViewById(R.id.calc_btn_4);
                        if (skewView != null) {
                            TextView sizeView = view.findViewById(R.id.calc_btn_5);
                            if (sizeView != null) {
                                TextView submitView = view.findViewById(R.id.calc_btn_6);
                                if (submitView != null) {
                                    TextView crossView = view.findViewById(R.id.calc_btn_7);
                                    if (crossView != null) {
                                        TextView areaView = view.findViewById(R.id.calc_btn_8);
                                        if (areaView != null) {
                                            TextView volumeView = view.findViewById(R.id.calc_btn_9);
                                            if (volumeView != null) {
                                                // displayView is bound to calc_btn_clear and
                                                // expressionView to calc_btn_decimal, so these
                                                // fields hold those buttons rather than separate
                                                // display views.
                                                TextView displayView = view.findViewById(R.id.calc_btn_clear);
                                                if (displayView != null) {
                                                    TextView expressionView = view.findViewById(R.id.calc_btn_decimal);
                                                    if (expressionView != null) {
                                                        CalcEraseButton eraseButton = view.findViewById(R.id.calc_btn_erase);
                                                        if (eraseButton != null) {
                                                            return new LayoutConvertNumBinding((LinearLayout) view, colorView, circleView, heightView, rateView, skewView, sizeView, submitView, crossView, areaView, volumeView, displayView, expressionView, eraseButton);
                                                        }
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
            id = R.id.calc_btn_0;
        }
        // Every branch that does not return falls through to here. getResourceName throws
        // Resources.NotFoundException if id is unknown to the resources, which would replace this
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
