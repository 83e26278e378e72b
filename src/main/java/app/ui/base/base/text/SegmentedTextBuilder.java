package app.ui.base.base.text;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

/**
 * Builds plain text segment by segment for a TextView: set textStyle and pending, then flush()
 * adds the pending segment to content; append(text) flushes and stages text as the next segment.
 */
public final class SegmentedTextBuilder {
    public final TextView textView;
    public final SpannableStringBuilder content = new SpannableStringBuilder();
    /**
     * -1 means nothing is staged; 0 is the only style flush() appends.
     */
    public int textStyle = -1;
    public CharSequence pending;
    public boolean applied;

    public SegmentedTextBuilder(TextView textView) {
        this.textView = textView;
    }

    /**
     * The earlier staged segment is committed before this text replaces it, so segments keep their
     * append order.
     */
    public void append(CharSequence text) {
        flush();
        textStyle = 0;
        pending = text;
    }

    public void flush() {
        if (textStyle == 0 && pending != null) {
            content.append(pending);
        }
        // Both are reset after every flush, so a second flush in a row appends nothing.
        textStyle = -1;
        pending = null;
    }
}
