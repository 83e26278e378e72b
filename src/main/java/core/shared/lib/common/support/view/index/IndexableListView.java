/*
 * Owns an optional IndexScroller and forwards to it the list's drawing, touches, size changes and
 * adapter, each forward skipped while inSearchMode is set. setFastScrollEnabled(true) creates the
 * scroller lazily and starts its fade-in; false hides it and drops the reference, after which
 * every forward is skipped.
 */
package core.shared.lib.common.support.view.index;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import ui.convert.unit.list.city.index.widget.IndexScroller;

/**
 * A ListView with an A-Z index bar on its right edge; touching a letter jumps to its section.
 * The bar is hidden while searching.
 */
public class IndexableListView extends ListView {
    public IndexScroller scroller;
    public boolean inSearchMode;

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overrides ListView's method without calling super, so the platform fast scroller is not
     * switched on here.
     */
    public void setFastScrollEnabled(boolean enabled) {
        if (enabled) {
            if (scroller == null) {
                scroller = new IndexScroller(getContext(), this);
                // Sticky keeps the bar in its shown state instead of fading out after it appears.
                scroller.sticky = true;
                // If the list is already laid out, the bar needs its rect now because
                // onSizeChanged will not fire again until the size changes; otherwise rect stays
                // null until then.
                if (getWidth() > 0) {
                    scroller.onSizeChanged(getWidth(), getHeight(), 0, 0);
                }
            }
            if (!inSearchMode) {
                scroller.show();
            }
        } else if (scroller != null) {
            scroller.hide();
            scroller = null;
        }
    }

    public void setInSearchMode(boolean inSearchMode) {
        this.inSearchMode = inSearchMode;
        if (scroller != null) {
            if (inSearchMode) {
                scroller.hide();
            } else {
                scroller.show();
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (scroller != null && !inSearchMode) {
            scroller.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scroller != null && !inSearchMode && scroller.onTouchEvent(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claims touches that land on the bar before the rows see them; the rect check is needed
        // because contains reads rect.
        if (scroller != null && !inSearchMode && scroller.rect != null && scroller.contains(ev.getX(), ev.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (scroller != null) {
            scroller.setAdapter(adapter);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (scroller != null) {
            scroller.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
