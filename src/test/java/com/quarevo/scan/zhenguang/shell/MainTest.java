/*
 * Exercises MainActivity in two parts. First, the bottom tabs: each shows one fragment by tag and
 * colours its label with colorAccent, the choice survives a recreate, and exiting takes two back
 * presses. Second, every home tile and the settings icon must start its own screen, with the
 * expected int extra where one is listed. Each test starts from freshData, so cached preferences
 * and tracked activities from earlier tests do not leak in.
 */
package com.quarevo.scan.zhenguang.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.format.FormatPictureListActivity;
import com.quarevo.scan.zhenguang.ui.mine.MineActivity;
import com.quarevo.scan.zhenguang.ui.ocr.CameraNewActivity;
import com.quarevo.scan.zhenguang.ui.puzzle.PuzzleChoosePictureActivity;
import com.quarevo.scan.zhenguang.ui.shell.MainActivity;
import com.quarevo.scan.zhenguang.ui.translate.TranslateCameraActivity;
import com.quarevo.scan.zhenguang.ui.vision.VisionEntryActivity;
import com.quarevo.scan.zhenguang.ui.web.HtmlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Before
    public void setUp() {
        ShellTestSupport.freshData();
    }

    /**
     * Reads the label colour inside a tab's container; the selected tab shows colorAccent and the
     * others color_cccccc.
     */
    private static int labelColor(MainActivity main, int tab) {
        return ((TextView) main.findViewById(tab).findViewById(R.id.tv_tab_label)).getCurrentTextColor();
    }

    @Test
    public void tabsSwitchKeepTheirPlaceAndBackTwiceExits() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        int accent = ContextCompat.getColor(main, R.color.colorAccent);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab_home").isVisible());
        assertEquals(accent, labelColor(main, R.id.ll_tab_home));

        // The loop ends back on home, so a tab that was hidden is shown again at least once.
        for (String tag : new String[]{"tab_document", "tab_convert", "tab_qrcode", "tab_home"}) {
            // Container ids are ll_ followed by the fragment tag, so each id is looked up by name.
            main.findViewById(main.getResources().getIdentifier("ll_" + tag, "id", main.getPackageName())).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Each fragment is visible exactly when its tag is the one just clicked; the tag
                // serves as the message, naming any fragment that fails.
                assertEquals(f.getTag(), tag.equals(f.getTag()), f.isVisible());
            }
        }
        main.findViewById(R.id.ll_tab_qrcode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(accent, labelColor(main, R.id.ll_tab_qrcode));
        assertEquals(ContextCompat.getColor(main, R.color.color_cccccc), labelColor(main, R.id.ll_tab_home));

        // recreate rebuilds the activity from saved state, and the qrcode tab picked before must
        // still be showing.
        main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab_qrcode").isVisible());

        // The first back press only shows the exit hint and does not finish the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.main_exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        // all-files access, as a user grants it in the system settings
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Granting the permission does not set the app-op mode that reports all-files access, so
        // the mode is set to allowed as well.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.app_name), ((TextView) main.findViewById(R.id.tv_app_name)).getText().toString());

        // Each row gives the view to click, the activity expected next, and the name and value of
        // an int extra to check, or null and 0 when none is checked.
        Object[][] tiles = {
                {R.id.iv_setting, MineActivity.class, null, 0},
                {R.id.ll_ptsz, CameraNewActivity.class, "contentType", 3},
                {R.id.ll_dbsb, CameraNewActivity.class, "contentType", 8},
                {R.id.ll_tjsy, CameraNewActivity.class, "contentType", 9},
                {R.id.ll_cxsb, CameraNewActivity.class, "contentType", 10},
                {R.id.ll_pzfy, TranslateCameraActivity.class, null, 0},
                {R.id.ll_gszh, FormatPictureListActivity.class, null, 0},
                {R.id.ll_dtpj, PuzzleChoosePictureActivity.class, null, 0},
                {R.id.cl_txlshf, VisionEntryActivity.class, "from_statu", 11},
                {R.id.cl_tpcfbl, VisionEntryActivity.class, "from_statu", 23},
                {R.id.tv_home_beian, HtmlActivity.class, null, 0},
        };
        for (Object[] tile : tiles) {
            main.findViewById((Integer) tile[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the intent, so each tile sees only the start it
            // caused.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), next.getComponent().getClassName());
            if (tile[2] != null) {
                // A missing extra reads as -1, which fails against every listed value.
                assertEquals(tile[3], next.getIntExtra((String) tile[2], -1));
            }
        }
    }
}
