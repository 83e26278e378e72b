/*
 * Tests SplashActivity against a fresh AppServerStandIn for each test. The agreement dialog shows
 * on first run. Accepting stores agreement_status and starts MainActivity three seconds later,
 * after which a new start skips the dialog. Cancelling finishes the splash without storing
 * anything. The dialog's first link opens the privacy page at the address the server supplies.
 * With the server stopped, a network toast appears and the dialog still shows.
 */
package com.quarevo.scan.zhenguang.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.shell.MainActivity;
import com.quarevo.scan.zhenguang.ui.shell.SplashActivity;
import com.quarevo.scan.zhenguang.ui.web.HtmlActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.format.util.KvStore;
import app.format.util.PrefsUtils;
import app.permission.dialog.AgreementDialog;
import standin.AppServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        ShellTestSupport.freshData();
        server = AppServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fails unless the latest dialog is an AgreementDialog that is showing, and returns it.
     */
    private static AgreementDialog agreementDialog() {
        assertTrue(ShadowDialog.getLatestDialog() instanceof AgreementDialog);
        AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstRunAgreeOpensMainAfterThreeSeconds() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AgreementDialog dialog = agreementDialog();
        assertEquals("欢迎使用" + splash.get().getString(R.string.app_name), dialog.tvTitle.getText().toString());

        dialog.ivAgree.performClick();
        assertFalse(dialog.isShowing());
        // The default is false, so true means the acceptance was written.
        assertTrue(PrefsUtils.getInstance("app_config").prefs.getBoolean("agreement_status", false));
        // 2.9 s falls just short of the delay, so nothing has started; 200 ms more passes the 3 s
        // mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // The next start skips the dialog and goes on by itself.
        ShadowDialog.reset();
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        // 3.1 s after the second start, MainActivity has been launched without any dialog being
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(MainActivity.class.getName(), shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelFinishesTheSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        agreementDialog().tvCancel.performClick();
        assertTrue(splash.get().isFinishing());
        assertFalse(PrefsUtils.getInstance("app_config").prefs.getBoolean("agreement_status", false));
    }

    @Test
    public void privacyLinkOpensThePageTheServerNamed() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until the server's reply has stored the privacy_agreement entry in KvStore, so the
        // link has an address to resolve.
        ShellTestSupport.idleUntil(() -> KvStore.getString("privacy_agreement") != null);
        AgreementDialog dialog = agreementDialog();
        Spanned text = (Spanned) dialog.tvAgreement.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The agreement text holds two links, and the first one opens the privacy page.
        assertEquals(2, links.length);
        links[0].onClick(dialog.tvAgreement);

        Intent page = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("privacy_agreement", page.getStringExtra("url"));
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = html.webView;
        assertEquals(server.url() + "pages/privacy.html", shadowOf(webView).getLastLoadedUrl());
        // The splash's request carries an appSource header, whereas the feedback post carries
        // reqAppSource.
        assertEquals("appSource header", "zgsm", server.received.get(0).headers.getFirst("appSource"));
    }

    @Test
    public void withTheServerDownTheSplashToastsAndStillAsks() throws Exception {
        // Stopped before the splash is built, so its request fails.
        server.stop();
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShellTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        // The agreement dialog still shows after the failed request.
        assertNotNull(agreementDialog());
    }
}
