package app.util;

import java.math.BigDecimal;

/** Decimal arithmetic of the unit converter, on CommonUtils. */
public final class Action {
    public static BigDecimal div(String divisor, BigDecimal dividend, int scale, int roundingMode) {
        return CommonUtils.divideDecimal(divisor, dividend, scale, roundingMode);
    }

    public static BigDecimal mul(String multiplier, BigDecimal value) {
        return CommonUtils.multiplyDecimal(multiplier, value);
    }
}
