/*
 * Accumulates styled text into one SpannableStringBuilder that callers read from the public
 * builder field. Only a pending segment of type 0 with non-null text is appended. Anything else is
 * dropped when appendSegment resets the pending fields.
 */
package app.permission.core.core.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds a styled text segment by segment: set type, text, foregroundColor (and a clickable span)
 * for the next segment, then appendSegment() adds the pending one to builder and starts anew.
 */
public final class SpanTextBuilder {
    /**
     * Marker for "no color chosen": a segment whose color equals it gets no ForegroundColorSpan.
     */
    public static final int COLOR_DEFAULT = 0xFEFFFFFF;

    public final TextView textView;
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    public int type = -1;
    public CharSequence text;
    public int foregroundColor = COLOR_DEFAULT;
    public ClickableSpan clickSpan;
    public boolean isCreated;

    public SpanTextBuilder(TextView textView) {
        this.textView = textView;
    }

    /**
     * Installs LinkMovementMethod once, only if the view has none, because a ClickableSpan
     * receives no taps without it.
     */
    public void addClickableSpan(ClickableSpan span) {
        if (textView != null && textView.getMovementMethod() == null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        this.clickSpan = span;
    }

    public void appendSegment() {
        if (type == 0 && text != null) {
            // For example, after "ab", appending "cd" gives start 2 and end 4, so the spans cover
            // only "cd". EXCLUSIVE_EXCLUSIVE keeps text appended later from joining them.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (foregroundColor != COLOR_DEFAULT) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        type = -1;
        text = null;
        foregroundColor = COLOR_DEFAULT;
        clickSpan = null;
    }
}
