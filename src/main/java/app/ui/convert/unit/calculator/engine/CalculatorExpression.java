/*
 * Stores a calculation as two parallel lists, the numbers and the operators between them, and
 * renders it as text or moves it through an Android Parcel. formatted walks the numbers by index
 * and pairs number i with operator i when one exists, so the operators list may be one shorter
 * than the numbers or the same length. writeToParcel and the private Parcel constructor, reached
 * only through CREATOR, must handle the two lists in the same order.
 */
package app.ui.convert.unit.calculator.engine;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class CalculatorExpression implements Parcelable {
    public final List<BigDecimal> numbers = new ArrayList<>();
    public final List<CalcOperator> operators = new ArrayList<>();

    public CalculatorExpression() {}

    /**
     * Example: numbers [2, 3] with operators [ADD] first builds "2 + ", then "3 ", and the final
     * space is dropped, giving "2 + 3"; empty lists give an empty string.
     */
    public String formatted(NumberFormat format) {
        StringBuilder pretty = new StringBuilder();
        for (int i = 0; i < numbers.size(); i++) {
            pretty.append(format.format(numbers.get(i)));
            pretty.append(' ');
            if (i < operators.size())
                pretty.append(operators.get(i).symbol);
            else
                continue;
            pretty.append(' ');
        }
        if (pretty.length() != 0)
            pretty.deleteCharAt(pretty.length() - 1);
        return pretty.toString();
    }

    public enum CalcOperator {
        ADD('+'),
        SUBTRACT('\u2212'),
        MULTIPLY('\u00d7'),
        DIVIDE('\u00f7');
        public char symbol;
        CalcOperator(char symbol) { this.symbol = symbol; }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return formatted(NumberFormat.getInstance());
    }

    // region Parcelation
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(numbers);
        dest.writeList(operators);
    }

    private CalculatorExpression(Parcel source) {
        // Reads numbers before operators, matching the order in writeToParcel; swapping them would
        // load each list with the other's items.
        source.readList(numbers, BigDecimal.class.getClassLoader());
        source.readList(operators, CalcOperator.class.getClassLoader());
    }

    public static final Parcelable.Creator<CalculatorExpression> CREATOR = new Parcelable.Creator<CalculatorExpression>() {
        @Override
        public CalculatorExpression createFromParcel(Parcel source) {
            return new CalculatorExpression(source);
        }

        @Override
        public CalculatorExpression[] newArray(int size) {
            return new CalculatorExpression[size];
        }
    };
    // endregion
}
