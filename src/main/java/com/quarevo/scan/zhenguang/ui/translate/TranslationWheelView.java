/*
 * Builds one TextView row per entry inside a vertical LinearLayout and sizes the ScrollView to
 * show 2*itemOffset+1 rows. The row at selectedItem is drawn in selectedTextColor and every other
 * row in gray. A finger lift posts scrollerTask after scrollDelay milliseconds, and the choice is
 * reported through the static notifySelected, which recolours the rows before calling the
 * listener.
 */
package com.quarevo.scan.zhenguang.ui.translate;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.ui.translate.bean.TranslationBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.core.translate.dialog.SnapRunnable;

/**
 * Vertical wheel of language names: three rows show, the middle one is the choice. The list given to setItems is
 * shown as it is (the caller pads it with a blank first and last entry), so selectedItem indexes straight into it.
 * After a fling stops, SnapRunnable snaps to the nearest row and notifySelected reports it.
 */
public class TranslationWheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, TranslationBean item);
    }

    /**
     * Left public, and scrollerTask is built from this view; selectedItem starts at 1, the first
     * entry after the blank pad, and itemOffset 1 gives a three-row window.
     */
    public int lastScrollY;
    public int itemHeight;
    public Runnable scrollerTask;
    public long scrollDelay = 50;
    public int selectedItem = 1;
    public int itemOffset = 1;

    private final LinearLayout rows;
    private List<TranslationBean> items = new ArrayList<>();
    private int selectedTextColor = Color.BLACK;
    private OnWheelViewListener listener;

    public TranslationWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        setVerticalScrollBarEnabled(false);
        scrollerTask = new SnapRunnable(this);
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        refreshRows();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    public void setItems(List<TranslationBean> list) {
        items = list;
        rows.removeAllViews();
        // 10dp in pixels, used as padding on every side of each row; at density 2 this is 20 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (TranslationBean bean : list) {
            TextView row = new TextView(getContext());
            row.setText(bean.getContent());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setPadding(padding, padding, padding, padding);
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Only the first row measured sets itemHeight, and it is never reset, so later
            // setItems calls reuse it; the 2*padding floor keeps it at least 40 px at density 2.
            if (itemHeight == 0) {
                row.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                itemHeight = Math.max(row.getMeasuredHeight(), 2 * padding);
            }
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        // With itemOffset 1 the height is three rows, e.g. 3 × 50 = 150 px; if the view has no
        // layout params yet, its height stays as it was.
        if (params != null) {
            params.height = itemHeight * (itemOffset * 2 + 1);
            setLayoutParams(params);
        }
        refreshRows();
    }

    private void refreshRows() {
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((TextView) rows.getChildAt(i)).setTextColor(i == selectedItem ? selectedTextColor : Color.GRAY);
        }
    }

    /** Marks the row at selectedItem and tells the listener. */
    public static void notifySelected(TranslationWheelView view) {
        view.refreshRows();
        // Rows are recoloured even without a listener, and the listener only hears an index that
        // lies inside the current list.
        if (view.listener != null && view.selectedItem >= 0 && view.selectedItem < view.items.size()) {
            view.listener.onSelected(view.selectedItem, view.items.get(view.selectedItem));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The scroll position at lift is stored for the delayed task, which runs scrollDelay
            // ms later while a fling may still be moving.
            lastScrollY = getScrollY();
            postDelayed(scrollerTask, scrollDelay);
        }
        return super.onTouchEvent(event);
    }
}
