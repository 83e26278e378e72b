/*
 * Exercises the exchange-rate screen end to end against a JisuStandIn server. It covers the first
 * load, keypad entry, swapping the second row's currency and the base currency through the
 * currency picker, then refreshing with the server stopped and with no network at all. Expected
 * amounts come from converted(), which multiplies by the rate the same server publishes, so the
 * checks follow whatever rates it serves. Replies arrive off the main thread, so the helpers poll:
 * they drain the main looper and sleep until a text appears or changes, or until a time budget
 * runs out.
 */
package com.quarevo.scan.zhenguang.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.convert.ExchangeRateActivity;
import com.quarevo.scan.zhenguang.ui.convert.SelectCurrencyActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.JisuStandIn;

@RunWith(RobolectricTestRunner.class)
public class ExchangeRateTest {
    /**
     * A missing view, or one that is not a TextView, makes the cast or the call fail the test.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Formats to two decimals, as the screen is expected to show. For example, amount 250 with a
     * rate string "0.5" gives "125.00".
     */
    private static String converted(double amount, String base, String target) {
        return String.format("%.2f", amount * Double.parseDouble(JisuStandIn.rate(base, target)));
    }

    /**
     * Waits at most 200 rounds of 25 ms, about 5 s, for the view to get any text. On timeout it
     * returns quietly and leaves the caller's assertions to fail.
     */
    private static void waitFor(Activity activity, int id) throws InterruptedException {
        for (int i = 0; i < 200 && text(activity, id).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Taps a currency row and chooses, in the picker, the one currency whose name holds the text. */
    private static void pick(ExchangeRateActivity activity, int rowId, String search) {
        activity.findViewById(rowId).performClick();
        // The click must have started the picker for a result. Its request intent is reused both
        // to build the picker and to route the result back.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        SelectCurrencyActivity picker = Robolectric.buildActivity(SelectCurrencyActivity.class, request.intent).setup().get();
        // The search field is opened before typing. The text must narrow the list to exactly one
        // row, which the assertion below checks.
        picker.findViewById(R.id.iv_search).performClick();
        ((EditText) picker.findViewById(R.id.et_search)).setText(search);
        ListView list = picker.findViewById(R.id.contact_list);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Hands the picker's result code and intent back to the rate screen, as onActivityResult
        // would receive them.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void pullToRefresh(SmartRefreshLayout refresh) throws InterruptedException {
        // autoRefresh reports whether a refresh could start at all.
        assertTrue(refresh.autoRefresh());
        // The state may leave None right after autoRefresh or only once the looper runs, so both
        // moments are recorded.
        boolean started = refresh.getState() != RefreshState.None;
        // Up to 100 rounds, each advancing the looper clock by 100 ms. The loop ends once the
        // layout has left None at least once and come back to it; started keeps it from passing
        // before the refresh began.
        for (int i = 0; i < 100 && !(started && refresh.getState() == RefreshState.None); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            started |= refresh.getState() != RefreshState.None;
        }
        assertTrue(started);
        // Back at None means the refresh finished, whether or not the load behind it succeeded.
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void rowsConvertThroughTheStandIn() throws Exception {
        JisuStandIn standIn = JisuStandIn.start();
        // Both addresses are set before the activity is built, so its first load already goes to
        // this server.
        System.setProperty("zhenguang.jisu.url", standIn.url());
        System.setProperty("zhenguang.flag.url", standIn.url() + "flags/");

        ExchangeRateActivity activity = Robolectric.buildActivity(ExchangeRateActivity.class).setup().get();
        // The update-time text is filled only after the rates load, so waiting for it marks the
        // first load as done.
        waitFor(activity, R.id.tv_update_time);
        assertTrue(text(activity, R.id.tv_update_time).startsWith("更新时间："));
        // The screen starts at 100 with a CNY base, with rows two and three showing USD and HKD.
        assertEquals("100", text(activity, R.id.tv_amount));
        assertEquals(converted(100, "CNY", "USD"), text(activity, R.id.tv_amount_two));
        assertEquals(converted(100, "CNY", "HKD"), text(activity, R.id.tv_amount_three));

        // Pressing 2, 5 and 0 replaces the starting 100 instead of appending to it, which gives
        // 250.
        for (int id : new int[]{R.id.calc_btn_2, R.id.calc_btn_5, R.id.calc_btn_0}) {
            activity.findViewById(id).performClick();
        }
        assertEquals("250", text(activity, R.id.tv_amount));
        assertEquals(converted(250, "CNY", "USD"), text(activity, R.id.tv_amount_two));

        // second row: pick the euro in the currency list, found by its name
        pick(activity, R.id.ll_unit_two, "欧");
        assertEquals("EUR", text(activity, R.id.tv_currency_two));
        assertEquals("欧元", text(activity, R.id.tv_name_two));
        // Only the row's currency changed, so 250 converts at the CNY to EUR rate already held,
        // with no wait.
        assertEquals(converted(250, "CNY", "EUR"), text(activity, R.id.tv_amount_two));

        // first row: a new base currency fetches its own rates
        pick(activity, R.id.ll_unit_one, "美");
        assertEquals("USD", text(activity, R.id.tv_currency));
        // A new base needs a fresh fetch. The loop polls for up to about 5 s until row three shows
        // the USD to HKD value.
        for (int i = 0; i < 200 && !converted(250, "USD", "HKD").equals(text(activity, R.id.tv_amount_three)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(converted(250, "USD", "EUR"), text(activity, R.id.tv_amount_two));
        assertEquals(converted(250, "USD", "HKD"), text(activity, R.id.tv_amount_three));

        // server gone: pulling to refresh ends quietly and the screen keeps converting
        standIn.stop();
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // With the server gone the refresh must still come back to None; no message is checked
        // here.
        pullToRefresh(refresh);

        // no network at all: the refresh says so
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null active network info reads as offline, which the refresh reports with the toast
        // checked below.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pullToRefresh(refresh);
        assertEquals("请检查网络是否连接!", ShadowToast.getTextOfLatestToast());
        // Clear resets the amount to 100, and the rows keep converting at the USD rates held from
        // the last good load.
        activity.findViewById(R.id.calc_btn_clear).performClick();
        assertEquals("100", text(activity, R.id.tv_amount));
        assertEquals(converted(100, "USD", "EUR"), text(activity, R.id.tv_amount_two));
        assertEquals(converted(100, "USD", "HKD"), text(activity, R.id.tv_amount_three));
    }
}
