package app.util;

import java.math.BigDecimal;

/**
 * BigDecimal steps of the unit converter, each taking its factor as text.
 */
public class Action {
    /**
     * Computes dividend / divisor at the given scale. A divisor that is not a number throws
     * NumberFormatException, and zero throws ArithmeticException. Example: "4" with 10 at scale 2
     * gives 2.50 under HALF_UP.
     */
    public static BigDecimal div(String divisor, BigDecimal dividend, int scale, int roundingMode) {
        return dividend.divide(new BigDecimal(divisor), scale, roundingMode);
    }
    /**
     * Multiplies value by the parsed multiplier; scales add, so "1.5" times 2.00 gives 3.000.
     */
    public static BigDecimal mul(String multiplier, BigDecimal value) {
        return value.multiply(new BigDecimal(multiplier));
    }
}
