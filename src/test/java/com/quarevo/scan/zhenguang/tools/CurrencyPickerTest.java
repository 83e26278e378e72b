/*
 * Drives the currency picker screen under Robolectric, with each test's flag images pointed at a
 * JisuStandIn server started before it and stopped after it. One test narrows the list by typing
 * into the search field. The other taps the side index bar at the letter C. Both then tap a row
 * and read the CurrencyBean the picker set as its result, checking its nickName.
 */
package com.quarevo.scan.zhenguang.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.convert.SelectCurrencyActivity;
import com.quarevo.scan.zhenguang.ui.convert.bean.CityItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.JisuStandIn;

@RunWith(RobolectricTestRunner.class)
public class CurrencyPickerTest {
    /**
     * Started in the Before method and stopped in the After method, so no test sees another test's
     * server.
     */
    private JisuStandIn standIn;

    @Before
    public void flagsFromTheStandIn() throws Exception {
        standIn = JisuStandIn.start();
        // Set before any test builds the picker, so the flag address in force names the server
        // this test started.
        System.setProperty("zhenguang.flag.url", standIn.url() + "flags/");
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    private static CityItem chosen(Activity picker) {
        // Fails the test unless the picker finished with RESULT_OK, before the extra is read.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return (CityItem) shadowOf(picker).getResultIntent().getSerializableExtra("CurrencyBean");
    }

    private static void tapRow(ListView list, int position) {
        // getChildAt counts only attached rows, so the adapter position is shifted by the first
        // visible one. For example, position 7 with first visible position 7 is child 0.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    @Test
    public void searchFiltersAndReturnsTheChoice() {
        SelectCurrencyActivity picker = Robolectric.buildActivity(SelectCurrencyActivity.class).setup().get();
        picker.findViewById(R.id.iv_search).performClick();
        ((EditText) picker.findViewById(R.id.et_search)).setText("港");
        // Lets any work posted to the main looper by the text change run before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = picker.findViewById(R.id.contact_list);
        // The filtered list has no header, so position 0 is the lone match both in the adapter and
        // in the list.
        assertEquals(0, list.getHeaderViewsCount());
        assertEquals(1, list.getAdapter().getCount());
        tapRow(list, 0);
        assertEquals("HKD", chosen(picker).nickName);
    }

    @Test
    public void indexBarJumpsToTheLetter() {
        // visible() attaches the window so the list is laid out and has a real width and height
        // for the touch maths below.
        SelectCurrencyActivity picker = Robolectric.buildActivity(SelectCurrencyActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = picker.findViewById(R.id.contact_list);
        float density = picker.getResources().getDisplayMetrics().density;
        float margin = 10 * density;
        // x is 20 dp in from the list's right edge (a 10 dp margin plus 10 dp), where the index
        // bar is expected to take touches.
        float x = list.getWidth() - margin - 10 * density;
        // 27 sections "#", A-Z share the bar's height; C is section 3
        float y = margin + (list.getHeight() - 2 * margin) / 27f * 3.5f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time act as one tap on the bar.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // header, five "#" entries, then AUD: the C section starts at list position 7
        int first = list.getFirstVisiblePosition();
        assertEquals(7, first);
        assertEquals("CAD", ((CityItem) list.getItemAtPosition(first)).nickName);
        // Tapping the first visible row shows that the jump landed on a row the picker returns as
        // its choice.
        tapRow(list, first);
        assertEquals("CAD", chosen(picker).nickName);
    }
}
