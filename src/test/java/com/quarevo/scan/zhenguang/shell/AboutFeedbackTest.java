/*
 * Covers the about screen, the feedback form, the dialog that copies the customer-service number,
 * and page loading in HtmlActivity. Each test gets a fresh AppServerStandIn, which records the
 * requests it receives and is stopped afterwards. The feedback test checks the phone validation
 * first, then inspects the recorded path, JSON body and header. The HtmlActivity tests resolve the
 * privacy_agreement key to an address the server gives. They also check that a page with an
 * absolute address whose body stays empty gets its WebView rebuilt once and then left alone.
 */
package com.quarevo.scan.zhenguang.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.mine.AboutUsActivity;
import com.quarevo.scan.zhenguang.ui.mine.FeedbackActivity;
import com.quarevo.scan.zhenguang.ui.web.HtmlActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import java.time.Duration;

import standin.AppServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class AboutFeedbackTest {
    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        ShellTestSupport.freshData();
        server = AppServerStandIn.start();
    }

    @After
    public void tearDown() {
        // Stopped after each test so that the next one starts its own server.
        server.stop();
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void feedbackChecksThePhoneThenPostsToTheServer() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_idea)).setText("识别很准，希望支持更多语言");
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("1380013");
        // This radio choice appears as feedbackType 3 in the posted body.
        feedback.findViewById(R.id.rb_gz).performClick();
        feedback.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13800138000");
        // the submit button ignores a second tap within 2 s
        Thread.sleep(2100);
        feedback.findViewById(R.id.tv_commit).performClick();
        // The post runs off the main thread, and the screen finishes once the reply is handled.
        ShellTestSupport.idleUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        AppServerStandIn.Received post = server.received.get(0);
        assertTrue(post.path, post.path.endsWith("/ntyyap/agmbrv/feedback/add.json"));
        assertTrue(post.body, post.body.contains("\"phone\":\"13800138000\"") && post.body.contains("\"feedbackType\":\"3\""));
        assertTrue(post.body, post.body.contains("希望支持更多语言"));
        assertEquals("zgsm", post.headers.getFirst("reqAppSource"));
    }

    @Test
    public void customerServiceCopiesTheNumber() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.tv_lxkf).performClick();
        // tv_copy is looked up in the dialog's own views, not the activity's.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) feedback.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPageLoadsTheAddressTheServerGives() throws Exception {
        // The url extra is a key rather than an address; HtmlActivity resolves it through the
        // server to pages/privacy.html under the server's base URL.
        Intent intent = new Intent().putExtra("url", "privacy_agreement").putExtra("title", "隐私政策").putExtra("type", 0);
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        // The lookup reply arrives off the main thread, so the test polls until something is
        // loaded.
        ShellTestSupport.idleUntil(() -> shadowOf(html.webView).getLastLoadedUrl() != null);
        assertEquals(server.url() + "pages/privacy.html", shadowOf(html.webView).getLastLoadedUrl());
    }

    /** The page finishes with an empty body, and stays empty when checked again 1.5 s later. */
    private static void bodyStaysEmpty(HtmlActivity html) {
        WebView view = html.webView;
        // Calling onPageFinished directly makes the client evaluate JavaScript, and the next line
        // answers that callback with "0", the value this helper treats as an empty body.
        html.getWebClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getLastEvaluatedJavascriptCallback().onReceiveValue("0");
        // Advancing 1.5 s of looper time lets the delayed second check run, and that check is
        // answered the same way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        shadowOf(view).getLastEvaluatedJavascriptCallback().onReceiveValue("0");
        // Runs whatever the client queued after the second answer, such as a rebuild.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyRecordFilingPageIsRebuiltOnceNotOverAndOver() {
        Intent intent = new Intent().putExtra("url", "https://beian.miit.gov.cn/").putExtra("title", "备案");
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        // An absolute address needs no server lookup, so one idle is enough for it to load.
        shadowOf(Looper.getMainLooper()).idle();
        WebView first = html.webView;
        assertEquals("https://beian.miit.gov.cn/", shadowOf(first).getLastLoadedUrl());

        bodyStaysEmpty(html);
        WebView rebuilt = html.webView;
        // A new WebView instance shows that the rebuild happened and reloaded the same address.
        assertNotSame(first, rebuilt);
        assertEquals("https://beian.miit.gov.cn/", shadowOf(rebuilt).getLastLoadedUrl());

        // still empty after the rebuild: the page is left as it is
        bodyStaysEmpty(html);
        // The same instance after a second empty cycle shows that the rebuild happens at most
        // once.
        assertSame(rebuilt, html.webView);
    }
}
