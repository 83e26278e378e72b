/*
 * Checks that the conversion tab fragment's tiles launch their screens. The exchange-rate tile
 * opens ExchangeRateActivity, and five more tiles open UnitConversionActivity with an int "type"
 * extra that picks the kind of conversion.
 */
package com.quarevo.scan.zhenguang.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.convert.ExchangeRateActivity;
import com.quarevo.scan.zhenguang.ui.convert.UnitConversionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.ui.common.convert.unit.ConvertTabFragment;

@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {
    @Test
    public void eachTileOpensItsScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ConvertTabFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.iv_hlhs).performClick();
        // getNextStartedActivity consumes the intent, so each later call sees only the next tile's
        // launch.
        assertEquals(ExchangeRateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Pairs of tile id and expected type. In UnitConversionTest, type 6 offers length units
        // and type 9 temperature.
        int[][] tiles = {{R.id.iv_wdhs, 9}, {R.id.iv_sdhs, 10}, {R.id.iv_sjhs, 11}, {R.id.iv_zlhs, 12}, {R.id.iv_cdhs, 6}};
        for (int[] tile : tiles) {
            activity.findViewById(tile[0]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(UnitConversionActivity.class.getName(), next.getComponent().getClassName());
            // A missing extra would read as the default 0 and fail this check.
            assertEquals(tile[1], next.getIntExtra("type", 0));
        }
    }
}
