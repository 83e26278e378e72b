package app.ui.convert.unit.calculator.engine;

import com.quarevo.scan.zhenguang.R;

/**
 * Keypad layouts; digitIds[i] is the key for digit i.
 */
public enum KeypadType {
    CALCULATOR(new int[]{R.id.calc_btn_0, R.id.calc_btn_1, R.id.calc_btn_2, R.id.calc_btn_3, R.id.calc_btn_4,
            R.id.calc_btn_5, R.id.calc_btn_6, R.id.calc_btn_7, R.id.calc_btn_8, R.id.calc_btn_9});

    /**
     * The array is exposed as is, so writing into it changes the digit mapping for every user of
     * CALCULATOR.
     */
    public final int[] digitIds;

    KeypadType(int[] digitIds) {
        this.digitIds = digitIds;
    }
}
