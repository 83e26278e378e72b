/*
 * Clickable text span whose onClick does nothing; subclasses may override it.
 */
package app.format.util;

import android.text.style.ClickableSpan;
import android.view.View;

public class PlainClickableSpan extends ClickableSpan {
    @Override
    public void onClick(View widget) {

    }
}
