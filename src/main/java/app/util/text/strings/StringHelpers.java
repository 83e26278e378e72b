package app.util.text.strings;

import app.util.CommonUtils;

/**
 * StringBuilder and hash steps of the generated toString() and hashCode() methods, on CommonUtils.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    /**
     * Each helper only forwards to CommonUtils and adds no logic of its own.
     */
    public static StringBuilder newBuilder(String start) {
        return CommonUtils.startBuilder(start);
    }

    public static String appendTail(StringBuilder builder, String value, char end) {
        return CommonUtils.appendChar(builder, value, end);
    }

    /** (result + text's hash) * multiplier, one step of a data class hashCode. */
    public static int combine(String text, int result, int multiplier) {
        return CommonUtils.hashTimes(text, result, multiplier);
    }
}
