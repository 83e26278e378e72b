/*
 * Maps touches on a letter bar drawn over a ListView to list positions through a SectionIndexer.
 * state runs 0 hidden, 1 fading in, 2 shown, 3 fading out; each handler tick moves progress toward
 * 1 or 0, invalidates the list and queues the next tick 10 ms later. draw scales both paints'
 * alpha by progress. The bar cannot draw or take touches until onSizeChanged creates rect.
 */
package ui.convert.unit.list.city.index.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/** 列表的字母索引条，显示和隐藏时带渐变 */
public class IndexScroller {

  public float density;
  public float scaledDensity;
  public float margin;
  public float padding;
  public boolean sticky = false;
  public RectF rect;
  public Paint paint = new Paint();
  public Paint textPaint = new Paint();
  public boolean visible = false;
  public int textColor = 0xFF000000;
  public float progress;
  public int selectedIndex = -1;
  public int state = 0;
  public int hoveredIndex = -1;
  public boolean drawEnabled = false;
  public ListView listView = null;
  public SectionIndexer sectionIndexer = null;
  public String[] sections = null;

  public Handler handler =
      new Handler() {
        @Override
        public void handleMessage(Message msg) {
          super.handleMessage(msg);
          switch (state) {
            case 1:
              // Closes 20% of the gap per tick: 0, 0.2, 0.36, 0.488 and so on, passing 0.9 on the
              // eleventh tick, when it snaps to 1.
              progress += (1 - progress) * 0.2;
              if (progress > 0.9) {
                progress = 1;
                setState(2);
              }
              break;
            case 2:
              // This tick does not reschedule. It leaves state 2 unless sticky is set;
              // otherwise it waits for a setState call.
              if (!sticky) setState(3);
              return;
            case 3:
              // From 1 this drops below 0.1 on the eleventh tick and snaps to 0; the tick queued
              // afterwards hits the default branch and stops.
              progress -= progress * 0.2;
              if (progress < 0.1) {
                progress = 0;
                setState(0);
              }
              break;
            default:
              return;
          }
          listView.invalidate();
          scheduleTick(10);
        }
      };

  public IndexScroller(Context context, ListView listView) {
    density = context.getResources().getDisplayMetrics().density;
    scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
    this.listView = listView;
    setAdapter(listView.getAdapter());
    margin = 10 * density;
    padding = 0 * density;
    paint.setAntiAlias(true);
    textPaint.setAntiAlias(true);
    textPaint.setTextSize(12 * scaledDensity);
  }

  public void setAdapter(Adapter adapter) {
    // A plain SectionIndexer adapter takes precedence, and a CityListAdapter supplies its
    // sectionHelper; either way getSections must return a String array for the cast.
    if (adapter instanceof SectionIndexer) {
      sectionIndexer = (SectionIndexer) adapter;
      sections = (String[]) sectionIndexer.getSections();
    } else if (adapter instanceof CityListAdapter) {
      sectionIndexer = ((CityListAdapter) adapter).sectionHelper;
      sections = (String[]) sectionIndexer.getSections();
    }
  }

  public final void scheduleTick(long millis) {
    // Removing pending messages first keeps at most one tick queued.
    handler.removeMessages(0);
    handler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + millis);
  }

  /**
   * Example: rect height 405, padding 0 and 27 sections give 15 px slots, so y = rect.top + 100
   * maps to section 6; y above or below the bar clamps to the first or last section.
   */
  public final int sectionForY(float y) {
    if (sections == null || sections.length == 0) return 0;
    if (y < rect.top + padding) return 0;
    if (y >= rect.top + rect.height() - padding) return sections.length - 1;
    return (int) ((y - rect.top - padding) / ((rect.height() - padding * 2) / sections.length));
  }

  public final void setState(int state) {
    if (state < 0 || state > 3) return;
    this.state = state;
    switch (state) {
      case 0:
        handler.removeMessages(0);
        break;
      case 1:
        progress = 0;
        scheduleTick(0);
        break;
      case 2:
        handler.removeMessages(0);
        break;
      case 3:
        progress = 1;
        scheduleTick(3000);
        break;
    }
  }

  /**
   * Only the left edge is tested horizontally, so any x right of rect.left counts; rect must not
   * be null.
   */
  public final boolean contains(float x, float y) {
    return x >= rect.left && y >= rect.top && y <= rect.top + rect.height();
  }

  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    // The bar is 20dp wide and inset by margin (10dp) on the right, top and bottom; at density 2
    // and width 1080 it spans x 1020 to 1060.
    rect = new RectF(w - margin - 20 * density, margin, w - margin, h - margin);
  }

  /**
   * Ignored unless hidden; hide likewise acts only from the shown state, so a hide during fade-in
   * does nothing.
   */
  public void show() {
    if (state == 0) setState(1);
  }

  public void hide() {
    if (state == 2) setState(3);
  }

  public void draw(Canvas canvas) {
    if (state == 0 || rect == null || sections == null || sections.length == 0) return;
    paint.setColor(Color.BLACK);
    paint.setAlpha((int) (64 * progress));
    canvas.drawRoundRect(rect, 5 * density, 5 * density, paint);
    textPaint.setColor(textColor);
    textPaint.setAlpha((int) (255 * progress));
    float sectionHeight = (rect.height() - padding * 2) / sections.length;
    // Offset that centres the text's ascent-to-descent height in one section slot; subtracting
    // ascent below turns it into a baseline.
    float top = (sectionHeight - (textPaint.descent() - textPaint.ascent())) / 2;
    for (int i = 0; i < sections.length; i++) {
      float left = (rect.width() - textPaint.measureText(sections[i])) / 2;
      canvas.drawText(sections[i], rect.left + left,
          rect.top + padding + sectionHeight * i + top - textPaint.ascent(), textPaint);
    }
  }

  /** Jumps the list to the touched section; returns true while the touch belongs to the bar. */
  public boolean onTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // A down on the bar stops any fade by forcing the shown state, and drawEnabled marks the
        // gesture as the bar's until up or cancel.
        if (state != 0 && rect != null && contains(ev.getX(), ev.getY())) {
          setState(2);
          drawEnabled = true;
          selectSection(ev.getY());
          return true;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (drawEnabled) {
          if (contains(ev.getX(), ev.getY())) selectSection(ev.getY());
          return true;
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (drawEnabled) {
          drawEnabled = false;
          selectedIndex = -1;
          return true;
        }
        break;
    }
    return false;
  }

  public final void selectSection(float y) {
    if (sectionIndexer == null) return;
    selectedIndex = sectionForY(y);
    int position = sectionIndexer.getPositionForSection(selectedIndex);
    // A negative position is clamped to 0, and the header view count is added so headers are
    // skipped.
    listView.setSelection(Math.max(0, position) + listView.getHeaderViewsCount());
  }
}
