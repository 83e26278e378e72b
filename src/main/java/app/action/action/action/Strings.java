/*
 * Helpers for toString() bodies: builder starts a StringBuilder with the opening text, and
 * appendAndFinish adds the last value and the closing character.
 */
package app.action.action.action;

/**
 * StringBuilder steps of the generated toString() methods.
 */
public final class Strings {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static String appendAndFinish(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
