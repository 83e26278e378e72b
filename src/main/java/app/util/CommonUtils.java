/*
 * Holds small static helpers that join text, numbers, objects or a Uri into a String or
 * StringBuilder, plus one linear mapping, a string-hash calculation and a toast. Helpers that take
 * a StringBuilder append to it and return its whole content, not just the added part.
 */
package app.util;

import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.quarevo.scan.zhenguang.base.BaseApp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;


public class CommonUtils {

    /**
     * The caller's builder is modified, so earlier content appears in the result. For example, a
     * builder holding "a" with 5 and "b" returns "a5b".
     */
    public static String appendInt(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
    public static String concatWithInt(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }
    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }
    public static String concatMixed(String first, int number, String second, int number2) {
        return first + number + second + number2;
    }
    /**
     * The fragment is rendered through its toString. A null fragment or null strings become "null"
     * through Java string concatenation.
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }
    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
    public static String concatInt(String prefix, int number) {
        return prefix + number;
    }
    /**
     * Maps value linearly from base onto target. For example, value 5, base 2, scale 3 and target
     * 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleValue(float value, float base, float scale, float target) {
        return (value - base) * scale + target;
    }
    /**
     * The class's simple name is written twice, before first and before second. String.class with
     * "-" and "!" appends "String-String!".
     */
    public static String appendSimpleNames(Class clazz, StringBuilder builder, String first, String second) {
        builder.append(clazz.getSimpleName());
        builder.append(first);
        builder.append(clazz.getSimpleName());
        builder.append(second);
        return builder.toString();
    }
    public static StringBuilder buildWithInt(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }
    /**
     * Uses the context held by the companion, and duration is passed straight to Toast.makeText.
     */
    public static void showToast(BaseApp.Companion holder, String message, int duration) {
        Toast.makeText(holder.getContext(), message, duration).show();
    }
    /**
     * The arithmetic is int and wraps on overflow. For example, "a" (hash 97) with 1 and 2 gives
     * (97 + 1) * 2 = 196.
     */
    public static int hashTimes(String text, int multiplier, int multiplier2) {
        return (text.hashCode() + multiplier) * multiplier2;
    }
    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }
    public static StringBuilder joinThreeToBuilder(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }
    public static String concatStrings(String prefix, String suffix) {
        return prefix + suffix;
    }
    /**
     * The char is appended as a character, not as its numeric code.
     */
    public static String appendChar(StringBuilder builder, String prefix, char suffixChar) {
        builder.append(prefix);
        builder.append(suffixChar);
        return builder.toString();
    }
    /**
     * Returns a new builder so the caller can keep appending to it.
     */
    public static StringBuilder startBuilder(String initialText) {
        return new StringBuilder().append(initialText);
    }
    public static StringBuilder joinToBuilder(String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(suffix);
    }
}
