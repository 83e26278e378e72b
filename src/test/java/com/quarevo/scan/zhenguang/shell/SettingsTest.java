/*
 * Tests MainActivity's settings rows. They must open the about, feedback and web pages with the
 * right url values, the update row must toast, and back must finish. The delete-account and
 * revoke-agreement rows confirm through dialogs, show a toast, and finish after 3 s with
 * agreement_status set to false. setUp marks the agreement as accepted, so those last checks can
 * see it flip.
 */
package com.quarevo.scan.zhenguang.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.mine.AboutUsActivity;
import com.quarevo.scan.zhenguang.ui.mine.FeedbackActivity;
import com.quarevo.scan.zhenguang.ui.mine.MineActivity;
import com.quarevo.scan.zhenguang.ui.web.HtmlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.format.util.PrefsUtils;
import app.scan.base.common.ui.dialog.account.DeleteAccountDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MineActivity mine;

    @Before
    public void setUp() {
        ShellTestSupport.freshData();
        // commit rather than apply, so the value is written before the activity is built.
        PrefsUtils.getInstance("app_config").prefs.edit().putBoolean("agreement_status", true).commit();
        mine = Robolectric.buildActivity(MineActivity.class).setup().get();
    }

    /**
     * Clicks a view, drains the main looper so posted work runs, and returns the activity that was
     * started, or null if none was.
     */
    private Intent click(int id) {
        mine.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(mine).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreens() {
        assertEquals(AboutUsActivity.class.getName(), click(R.id.rl_about).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), click(R.id.rl_feedback).getComponent().getClassName());
        Intent privacy = click(R.id.rl_privacy);
        assertEquals(HtmlActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy_agreement", privacy.getStringExtra("url"));
        assertEquals("user_agreement", click(R.id.rl_user).getStringExtra("url"));
        assertEquals("https://beian.miit.gov.cn/", click(R.id.mine_beian).getStringExtra("url"));
        // No activity is expected here; only the toast is checked.
        click(R.id.rl_update);
        assertEquals("您已是最新版本", ShadowToast.getTextOfLatestToast());
        click(R.id.iv_back);
        assertTrue(mine.isFinishing());
    }

    @Test
    public void deleteAccountAsksTwiceThenExitsAndClearsTheAgreement() {
        click(R.id.rl_delete);
        // Deleting asks twice, each time in a new DeleteAccountDialog that is told apart by its
        // title.
        DeleteAccountDialog first = (DeleteAccountDialog) ShadowDialog.getLatestDialog();
        assertEquals("注销提示", first.binding.deleteTitleText.getText().toString());
        first.binding.sureButtonText.performClick();
        DeleteAccountDialog second = (DeleteAccountDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认注销", second.binding.deleteTitleText.getText().toString());
        second.binding.sureButtonText.performClick();
        assertEquals("已注销，3s后将自动退出应用", ShadowToast.getTextOfLatestToast());
        // The exit is delayed: the activity is not finishing yet, but it is after 3 s of looper
        // time.
        assertFalse(mine.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(mine.isFinishing());
        // getBoolean defaults to true here, so false proves the value was written as false, not
        // merely missing.
        assertFalse(PrefsUtils.getInstance("app_config").prefs.getBoolean("agreement_status", true));
    }

    @Test
    public void revokeAgreementAsksOnceThenExits() {
        click(R.id.rl_revoke);
        View sure = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure);
        sure.performClick();
        assertEquals("已撤销协议，3s后将自动退出应用", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(mine.isFinishing());
        assertFalse(PrefsUtils.getInstance("app_config").prefs.getBoolean("agreement_status", true));
    }
}
