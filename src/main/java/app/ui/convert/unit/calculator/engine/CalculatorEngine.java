package app.ui.convert.unit.calculator.engine;

import app.util.CommonUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * The engine of the calculator, without concerns about UI
 */
public class CalculatorEngine {
    // region Subclass

    public interface Action {
        void onFormulaChanged(String formula);
        void onValueChanged(String value);
    }

    // endregion

    public boolean initialized; // whether calc has ever been used
    public boolean newEntry; // whether a value has been entered since the last display or operator press
    public BigDecimal value; // currently entered value
    /**
     * Number of decimal places entered, -1 while no decimal point was typed
     */
    public int scale;
    /** Error state, -1 when there is none */
    public int errorState;
    /**
     * When true, publishBlock adds " =" after the formula. backspace, ensureInit and clearAll turn
     * it off.
     */
    public boolean showEquals;
    /** Holds the visual representation of the computation so far */
    public CalculatorExpression block;
    /** Formats numbers shown in the UI */
    public NumberFormat format = NumberFormat.getInstance();
    /**
     * Optional. With no listener the formula and value text are still computed and then dropped.
     */
    public Action listener;

    public CalculatorEngine() {
        block = new CalculatorExpression();
        scale = -1;
        errorState = -1;
        // Integer digits are unlimited so large results are not truncated. Fractions are capped at
        // 10 digits when shown.
        format.setMaximumIntegerDigits(Integer.MAX_VALUE);
        format.setMaximumFractionDigits(10);
    }

    /**
     * Appends a digit to the value being entered
     * @param digit Which number to add to the calculation
     */
    public void appendDigit(int digit) {
        ensureInit();
        clearError();
        // The first digit after an operator or a display starts a fresh entry and forgets any
        // earlier dot.
        if (!newEntry) {
            value = null;
            newEntry = true;
            scale = -1;
        }
        // Read at the current scale, before the increment below, so setScale in valueText still
        // matches the decimals the value holds.
        String entry = valueText();
        // Once a dot is typed, each digit adds one decimal place. For example, "1." at scale 0
        // becomes "1.5" at scale 1.
        if (entry.indexOf('.') != -1)
            scale++;
        value = new BigDecimal(CommonUtils.concatInt(entry, digit));
        showValue();
    }

    public void backspace() {
        ensureInit();
        // With an error showing, the press only clears it and leaves the entry as it was.
        if (clearError())
            return;
        showEquals = false;
        // Right after a display or an operator, backspace drops the whole shown value instead of
        // one character.
        if (!newEntry) {
            value = null;
            newEntry = true;
        } else if (value != null) {
            String shortEntry = valueText();
            // "1.5" becomes "1.", and the scale drops to 0 so the dot stays visible. "5" becomes
            // "", which fails to parse and empties the entry.
            shortEntry = shortEntry.substring(0, shortEntry.length() - 1);
            try {
                value = new BigDecimal(shortEntry);
                // Without a dot, scale stays -1, so "12" becomes "1" still without a dot.
                if (scale >= 0)
                    scale--;
            } catch (NumberFormatException e) {
                value = null; // having no digits left
                scale = -1;
            }
        } else if (block.numbers.size() != 0) {
            // With no entry in progress, this reopens the last stored number for editing. It
            // relies on operators being non-empty whenever numbers is.
            value = block.numbers.remove(block.numbers.size() - 1); // pop
            block.operators.remove(block.operators.size() - 1); // pop
            // Restores the stored number's own decimals, so 2.50 comes back at scale 2 and shows
            // as "2.50".
            scale = value.scale();
            // Scale 0 would render a trailing dot, so a restored integer goes back to the "no dot"
            // state.
            if (scale == 0)
                scale = -1;
            publishBlock();
        }
        showValue();
    }

    public void inputDot() {
        ensureInit();
        clearError();
        if (!newEntry) {
            value = null;
            newEntry = true;
            scale = -1;
        }
        // A second dot in the same entry is ignored.
        if (scale == -1) { // no dot yet
            // A dot with no digits typed starts from zero, so it shows as "0.".
            if (value == null)
                value = BigDecimal.ZERO;
            scale = 0;
            showValue();
        }
    }

    /**
     * Only the first call resets the lists and the formula. clearAll sets initialized itself, so
     * later calls do nothing.
     */
    public final void ensureInit() {
        if (!initialized) {
            block.numbers.clear();
            block.operators.clear();
            initialized = true;
            showEquals = false;
            publishBlock();
        }
    }

    public void clearAll() {
        ensureInit();
        // While an error is shown, the first press only clears the error; a second press clears
        // everything.
        if (clearError())
            return;
        block.numbers.clear();
        block.operators.clear();
        value = null;
        scale = -1;
        errorState = -1;
        showEquals = false;
        // false so the next digit or dot starts a fresh entry instead of extending a cleared one.
        newEntry = false;
        initialized = true;
        showValue();
        publishBlock();
    }

    /**
     * Returns true when the press was used up by dismissing an error.
     */
    public final boolean clearError() {
        if (errorState == -1)
            return false; // no action needed
        errorState = -1;  // only requires updating screen
        showValue();      // new message/empty value
        return true;      // take no more action
    }

    public final void publishBlock() {
        String f = block.formatted(format);
        if (showEquals) f = CommonUtils.concatStrings(f, " =");
        if (listener != null) listener.onFormulaChanged(f);
    }

    public final String valueText() {
        if (value == null) return "";
        // UNNECESSARY throws ArithmeticException if value has more decimals than max(0, scale), so
        // scale must always cover the typed decimals.
        String rendered = value.setScale(Math.max(0, scale), RoundingMode.UNNECESSARY).toPlainString();
        // a scale of 0 means a dot was typed without any decimals yet
        return scale == 0 ? rendered + '.' : rendered;
    }

    public final void showValue() {
        BigDecimal val = value != null ? value : BigDecimal.ZERO;
        String f = null;
        if (val != null) {
            // Temporarily raises the minimum fraction digits so typed trailing zeros stay visible,
            // for example "1.50" at scale 2. The shared format is restored afterwards.
            if (scale > 0 && format.getMinimumFractionDigits() < scale) {
                int oldMin = format.getMinimumFractionDigits();
                int oldMax = format.getMaximumFractionDigits();
                format.setMinimumFractionDigits(scale);
                f = format.format(val);
                format.setMinimumFractionDigits(oldMin);
                format.setMaximumFractionDigits(oldMax);
            } else if (scale == 0 && format.getMinimumFractionDigits() == 0 && format instanceof DecimalFormat) {
                DecimalFormat df = (DecimalFormat) format;
                char ds = df.getDecimalFormatSymbols().getDecimalSeparator();
                if (val.compareTo(BigDecimal.ZERO) >= 0) {
                    String suffix = df.getPositiveSuffix();
                    df.setPositiveSuffix(ds + suffix); // show the decimal separator before the suffix
                    f = format.format(val);
                    df.setPositiveSuffix(suffix);
                } else {
                    String suffix = df.getNegativeSuffix();
                    df.setNegativeSuffix(ds + suffix);
                    f = format.format(val);
                    df.setNegativeSuffix(suffix);
                }
            } else {
                f = format.format(val);
            }
        }
        if (listener != null) listener.onValueChanged(f);
    }
}
