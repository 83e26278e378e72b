/*
 * Drives the unit conversion screen by its keypad and unit picker. The screen is opened with a
 * "type" extra chosen per test: 9 starts as Celsius to Fahrenheit, and 6 offers kilometres and
 * metres. Values are read back from TextViews, with thousands commas removed before parsing. Unit
 * changes go through the real picker activity, whose result is fed back to the screen. The erase
 * key is driven by raw touch events, which lets one test check that a cancelled hold stops
 * deleting.
 */
package com.quarevo.scan.zhenguang.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.convert.UnitConversionActivity;
import com.quarevo.scan.zhenguang.ui.convert.UnitSelectActivity;
import com.quarevo.scan.zhenguang.ui.convert.bean.UnitBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UnitConversionTest {
    private static UnitConversionActivity open(int type) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), UnitConversionActivity.class)
                .putExtra("type", type);
        // setup() runs the activity through create, start and resume, so the keypad and value
        // views exist on return.
        return Robolectric.buildActivity(UnitConversionActivity.class, intent).setup().get();
    }

    private static void press(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
        // One idle after all presses lets posted updates to the lower value run before it is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void erase(Activity activity) {
        // Erase reacts to touch: a down alone removes a digit, as the cancel test shows, so it is
        // pressed with down and up instead of a click.
        View erase = activity.findViewById(R.id.calc_btn_erase);
        long now = SystemClock.uptimeMillis();
        erase.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        erase.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static double number(Activity activity, int id) {
        // For example, "1,500" parses as 1500.0.
        return Double.parseDouble(text(activity, id).replace(",", ""));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks a unit through the picker, as a tap on the unit name does, and hands the choice back. */
    private static void pick(UnitConversionActivity activity, int selectId, String unitName) {
        activity.findViewById(selectId).performClick();
        // The tap must have started the picker for a result. Its intent builds the picker and
        // routes the result back.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        UnitSelectActivity picker = Robolectric.buildActivity(UnitSelectActivity.class, request.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // An exact 480 by 8000 px layout makes the RecyclerView bind rows for the whole height.
        // Each position the loop visits must have a holder, or the lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Matches the full displayed name, so "米" does not match "千米".
            if (unitName.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.performClick();
                break;
            }
        }
        // A row click must finish the picker with RESULT_OK and the chosen UnitBean.
        assertEquals(true, picker.isFinishing());
        ShadowActivity shadowPicker = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadowPicker.getResultCode());
        assertEquals(unitName, ((UnitBean) shadowPicker.getResultIntent().getSerializableExtra("UnitBean")).getName());
        shadowOf(activity).receiveResult(request.intent, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
        // Idle once more so the screen recomputes the lower value with the new unit before the
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void temperatureFromKeypad() {
        UnitConversionActivity activity = open(9);
        assertEquals("摄氏度", text(activity, R.id.tv_top_select));
        assertEquals("华氏度", text(activity, R.id.tv_down_select));
        press(activity, R.id.calc_btn_1, R.id.calc_btn_0, R.id.calc_btn_0);
        assertEquals("100", text(activity, R.id.tv_top_value));
        // 100 degrees Celsius is 212 degrees Fahrenheit; the 1e-9 tolerance covers only
        // floating-point error.
        assertEquals(212, number(activity, R.id.tv_down_value), 1e-9);

        pick(activity, R.id.tv_down_select, "开尔文");
        assertEquals("K", text(activity, R.id.tv_down_unit));
        // The top value stays 100 after only the lower unit changes, and 100 + 273.15 gives 373.15
        // K.
        assertEquals(373.15, number(activity, R.id.tv_down_value), 1e-9);
    }

    @Test
    public void lengthWithDotBackspaceAndClear() {
        UnitConversionActivity activity = open(6);
        pick(activity, R.id.tv_top_select, "千米");
        pick(activity, R.id.tv_down_select, "米");
        // Keys 1, the decimal point and 5 build 1.5 km, which the lower row shows as 1500 m.
        press(activity, R.id.calc_btn_1, R.id.calc_btn_decimal, R.id.calc_btn_5);
        assertEquals("1.5", text(activity, R.id.tv_top_value));
        assertEquals(1500, number(activity, R.id.tv_down_value), 1e-9);

        erase(activity);
        // The first erase drops only the 5 and leaves the trailing dot on screen.
        assertEquals("1.", text(activity, R.id.tv_top_value));
        erase(activity);
        assertEquals("1", text(activity, R.id.tv_top_value));
        // With the dot gone the value is a plain 1, so the lower row shows 1000 m.
        assertEquals(1000, number(activity, R.id.tv_down_value), 1e-9);

        press(activity, R.id.calc_btn_clear);
        // Clear sets the top value to "0", not to an empty field.
        assertEquals("0", text(activity, R.id.tv_top_value));
        assertEquals(0, number(activity, R.id.tv_down_value), 1e-9);
    }

    @Test
    public void heldEraseStopsWhenTheTouchIsCancelled() {
        UnitConversionActivity activity = open(6);
        press(activity, R.id.calc_btn_1, R.id.calc_btn_2, R.id.calc_btn_3, R.id.calc_btn_4, R.id.calc_btn_5);
        View erase = activity.findViewById(R.id.calc_btn_erase);
        long now = SystemClock.uptimeMillis();
        // The down event alone already removes one digit, so 12345 becomes 1234.
        erase.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("1234", text(activity, R.id.tv_top_value));
        // a parent taking over the gesture cancels the touch instead of releasing it
        erase.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        // Two seconds of looper time would let a still-running repeat remove more digits. The
        // value staying at 1234 shows the repeat stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1234", text(activity, R.id.tv_top_value));
    }
}
