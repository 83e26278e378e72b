/*
 * Shows a web page or an agreement page inside a WebView that is created in code and added to the
 * layout's frame, with the page title copied into the top bar. The start-up path is initView, then
 * setupWebView, then choosing pendingUrl, and onResume calls loadPendingUrl, which posts loadPage
 * on the WebView. The fields isLoading, pendingUrl, currentUrl, emptyBodyReported and
 * webViewReleased are shared by the companion helpers, both clients and the lifecycle methods.
 * Pages on the beian host get their cookies and storage cleared before loading. When the renderer
 * dies, or the beian page stays blank, the WebView is destroyed, rebuilt and reloaded.
 */
package com.quarevo.scan.zhenguang.ui.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.quarevo.scan.zhenguang.R
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch
import java.util.HashMap
import app.format.util.KvStore
import app.net.api.repository.shell.AgreementUrlRepository
import app.ui.base.BaseActivity
import app.ui.base.base.click.handler.loadAgreementPage
import app.ui.binding.ActivityWebBinding
import app.util.StatusBarHelper

class HtmlActivity : BaseActivity() {

    companion object {
        private const val TAG = "HtmlActivity"
        private const val BEIAN_URL = "https://beian.miit.gov.cn/"

        /**
         * Runs on the WebView's message queue via loadPendingUrl, so the activity may have
         * finished or released its WebView by the time it runs; each guard returns quietly in
         * those cases.
         */
        fun loadPage(activity: HtmlActivity, url: String) {
            if (activity.isFinishing || activity.isDestroyed) return
            if (activity.webViewReleased) return
            val webView = activity.webView

            Log.d(TAG, "loadPage url=$url size=${webView.width}x${webView.height}")

            // 再次检查 webView 是否已被销毁
            if (activity.webViewReleased) return

            // The flag is reset only when the URL changes, so reloading the same beian URL after a
            // rebuild cannot start a second rebuild for that URL.
            if (url != activity.currentUrl) activity.emptyBodyReported = false
            activity.currentUrl = url
            // resumeTimers and onResume undo the pause calls that destroyWebViewSafely or onPause
            // may have made before this load.
            webView.resumeTimers()
            webView.onResume()

            // 工信部备案页面：加载前清理 Cookie、Web 存储和缓存
            if (url.contains("beian.miit.gov.cn", ignoreCase = true)) {
                // Any exception from the cookie, storage or cache calls is logged and the load
                // continues, so a failed clear never blocks the page.
                try {
                    CookieManager.getInstance().removeAllCookies(null)
                    CookieManager.getInstance().flush()
                    WebStorage.getInstance().deleteAllData()
                    webView.clearCache(true)
                    webView.clearHistory()
                    webView.clearFormData()
                } catch (e: Exception) {
                    Log.e(TAG, "resetBeianWebState error", e)
                }
            }

            // These headers apply only to this top-level request; pages loaded later by navigation
            // use the WebView defaults.
            val requestHeaders = HashMap<String, String>()
            requestHeaders["Accept"] = "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8"
            requestHeaders["Accept-Language"] = "zh-CN,zh;q=0.9"
            webView.loadUrl(url, requestHeaders)
        }

        /**
         * Picks the first non-null of currentUrl, pendingUrl and initialUrl; if all three are null
         * it returns before destroying anything, so the old WebView stays in place.
         */
        fun recreateWebViewAndReload(activity: HtmlActivity, reason: String) {
            Log.e(TAG, "recreateWebViewAndReload: $reason")
            val targetUrl = activity.currentUrl ?: activity.pendingUrl ?: activity.initialUrl ?: return

            activity.destroyWebViewSafely()
            activity.setupWebView()
            // loadPendingUrl returns early while isLoading is true, and the earlier load left it
            // true, so it must be cleared or the reload would be skipped.
            activity.isLoading = false

            // 工信部地址统一改为加载根路径
            activity.pendingUrl = if (targetUrl.contains("beian.miit.gov.cn", ignoreCase = true)) {
                BEIAN_URL
            } else {
                targetUrl
            }
            activity.loadPendingUrl()
        }
    }

    lateinit var binding: ActivityWebBinding
    lateinit var webView: WebView
    val agreementUrlRepository = AgreementUrlRepository()
    var initialUrl: String? = null
    private var title: String? = null

    /**
     * Set by loadPendingUrl; in this class only recreateWebViewAndReload sets it back to false.
     */
    var isLoading = false
    var pendingUrl: String? = null
    var currentUrl: String? = null
    /**
     * Limits the blank-page rebuild to at most one per URL; loadPage clears it when a different
     * URL is loaded.
     */
    var emptyBodyReported = false
    /**
     * Set as the first step of destroyWebViewSafely and cleared at the end of setupWebView; every
     * method that touches webView after creation checks it first.
     */
    var webViewReleased = false

    val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, newTitle: String?) {
            super.onReceivedTitle(view, newTitle)
            // Blank titles and "about:blank" are skipped, so the title from the intent stays in
            // the bar until the page reports a real one.
            if (!newTitle.isNullOrBlank() && newTitle != "about:blank") {
                binding.screenTitleText.text = newTitle
            }
        }

        override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
            message?.let {
                Log.d(TAG, "console[${it.messageLevel()}] ${it.message()} @${it.sourceId()}:${it.lineNumber()}")
            }
            // Returning true marks the message as handled after it has been logged here.
            return true
        }
    }

    val webClient: WebViewClient = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.d(TAG, "onPageStarted: $url")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            Log.d(TAG, "onPageFinished: $url size=${view?.width}x${view?.height}")

            view ?: return

            // The script returns the body's visible text length, or -1 when there is no body;
            // WebView hands back the result as a JSON string.
            view.evaluateJavascript("(function(){return document.body ? document.body.innerText.length : -1;})();") { value ->
                Log.d(TAG, "bodyTextLength=$value")

                // Example: "1234" parses to 1234 and no check follows; "-1", a null result or text
                // that is not a number gives -1 or 0, and either value counts as empty.
                val length = value?.trim('"')?.toIntOrNull() ?: 0

                // 备案页面正文为空时延迟再查，仍为空则重建 WebView
                if (length <= 0 &&
                    !emptyBodyReported &&
                    currentUrl.orEmpty().contains("beian.miit.gov.cn")
                ) {
                    // Checks again after 1500 ms because content can appear after onPageFinished;
                    // the lifecycle and release guards stop this delayed check from using a
                    // destroyed view.
                    view.postDelayed({
                        if (!isFinishing && !isDestroyed && !webViewReleased) {
                            view.evaluateJavascript(
                                "(function(){return document.body ? document.body.innerText.length : -1;})();"
                            ) { laterValue ->
                                val laterLength = laterValue?.trim('"')?.toIntOrNull() ?: 0
                                Log.d(TAG, "bodyTextLengthLater=$laterLength")

                                // emptyBodyReported is tested again here because another delayed
                                // check from an earlier finish event may already have started a
                                // rebuild.
                                if (laterLength <= 0 && !emptyBodyReported) {
                                    emptyBodyReported = true
                                    recreateWebViewAndReload(this@HtmlActivity, "empty body after delay")
                                }
                            }
                        }
                    }, 1500)
                }
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            Log.e(TAG, "onReceivedSslError: $error")
            // Cancelling makes the load fail on any certificate error; nothing is shown to the
            // user.
            handler?.cancel()
        }

        override fun onRenderProcessGone(
            view: WebView?,
            detail: RenderProcessGoneDetail?
        ): Boolean {
            Log.e(
                TAG,
                "onRenderProcessGone didCrash=${detail?.didCrash()} priority=${detail?.rendererPriorityAtExit()}"
            )

            if (!this@HtmlActivity.isFinishing && !this@HtmlActivity.isDestroyed) {
                recreateWebViewAndReload(this@HtmlActivity, "render process gone")
            }

            // Returning true tells the system the crash was handled, so the app process is not
            // killed; the dead view is replaced when the activity is still alive.
            return true
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Only main-frame failures are logged; errors on sub-resources such as images pass
            // without a log.
            if (request?.isForMainFrame == true) {
                Log.e(
                    TAG,
                    "onReceivedError code=${error?.errorCode} desc=${error?.description} url=${request.url}"
                )
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            // 非 http/https 链接不交给 WebView 加载
            val url = request.url?.toString().orEmpty()
            // Returning true stops the WebView from loading the link, and nothing else opens it,
            // so non-http(s) schemes do nothing; an empty URL is blocked too.
            return !(url.startsWith("http://") || url.startsWith("https://"))
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Unlike the request-based overload, a null or blank URL returns false here, so the
            // WebView goes on with its own handling.
            if (url.isNullOrBlank()) return false
            return !(url.startsWith("http://") || url.startsWith("https://"))
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        // Each call builds a new WebView and adds it to webFrame, so the old one must be removed
        // by destroyWebViewSafely first or both would stay in the frame.
        webView = WebView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.WHITE)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        binding.webFrame.addView(webView)

        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.loadsImagesAutomatically = true
        settings.blockNetworkImage = false
        settings.javaScriptCanOpenWindowsAutomatically = true

        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.defaultFontSize = 12
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.mediaPlaybackRequiresUserGesture = false
        settings.allowFileAccess = true
        settings.allowContentAccess = true

        // Removes the "; wv" marker and the "Version/4.0 " token from the default agent, e.g.
        // "(Linux; Android; wv) … Version/4.0 Chrome/…" becomes "(Linux; Android) … Chrome/…".
        settings.userAgentString = settings.userAgentString
            ?.replace("; wv", "")
            ?.replace("Version/4.0 ", "")
            ?: ""

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(webView, true)
        }

        webView.webViewClient = webClient
        webView.webChromeClient = chromeClient
        // Cleared only after the clients are attached, so the other methods treat the new view as
        // usable only once setup has finished.
        webViewReleased = false
    }

    /**
     * A URL cached under the same key is queued for the next loadPendingUrl; otherwise the key is
     * passed to loadAgreementPage in a coroutine tied to this activity's lifecycle.
     */
    fun loadAgreement(api: String) {
        val url = KvStore.getString(api)
        if (!url.isNullOrEmpty()) {
            pendingUrl = url
        } else {
            // 没有现成的协议地址时，在协程中处理
            lifecycleScope.launch { loadAgreementPage(this@HtmlActivity, api) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityWebBinding.bind(contentRoot())
        val extras = intent.extras
        if (extras != null) {
            initialUrl = extras.getString("url", "")
            title = extras.getString("title", "")
            extras.getInt("type", 0)
            binding.screenTitleText.text = title
        }

        setupWebView()
        StatusBarHelper.applyStatusBarPadding(this, binding.topBarLayout)
        StatusBarHelper.setStatusBarDarkFont(this, true)

        // initialUrl is either an agreement key, which is looked up and not loaded directly, or a
        // real URL that is queued as is.
        when (initialUrl) {
            "privacy_agreement" -> {
                MobclickAgent.onEvent(this, "ysxy")
                loadAgreement("privacy_agreement")
            }

            "user_agreement" -> {
                MobclickAgent.onEvent(this, "yhxy")
                loadAgreement("user_agreement")
            }

            else -> {
                if (!initialUrl.isNullOrEmpty()) {
                    pendingUrl = initialUrl
                    // A beian URL with any path is replaced by BEIAN_URL before the first load,
                    // the same rule recreateWebViewAndReload follows.
                    if (initialUrl!!.contains("beian.miit.gov.cn", ignoreCase = true)) {
                        pendingUrl = BEIAN_URL
                    }
                }
            }
        }

        binding.backImage.setOnClickListener { onBackClick() }
    }

    fun onBackClick() {
        goBackOrFinish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed here, so pressing it moves back in the WebView history or
        // finishes the activity.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    fun goBackOrFinish() {
        // The release check comes first so a destroyed WebView is never asked about its history.
        if (!webViewReleased && webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (::webView.isInitialized && !webViewReleased) {
            webView.onResume()
            webView.resumeTimers()

            // 加载待处理的 URL
            loadPendingUrl()
        }
    }

    override fun onPause() {
        if (::webView.isInitialized && !webViewReleased) {
            webView.onPause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        destroyWebViewSafely()
        super.onDestroy()
    }

    /**
     * Clears pendingUrl before posting, so a second call before the post runs finds nothing to
     * load.
     */
    fun loadPendingUrl() {
        if (isLoading) return
        val url = pendingUrl ?: return
        if (!::webView.isInitialized) return
        if (webViewReleased) return

        isLoading = true
        pendingUrl = null
        webView.post {
            loadPage(this, url)
        }
    }

    fun destroyWebViewSafely() {
        if (!::webView.isInitialized) return
        if (webViewReleased) return
        // Marked released before teardown so that a repeated call, or a delayed callback, stops at
        // its guard even if a step below throws.
        webViewReleased = true

        try {
            webView.stopLoading()
            webView.resumeTimers()
            webView.onPause()

            // The view is detached from the frame before destroy() is called on it.
            binding.webFrame.removeView(webView)
            webView.removeAllViews()
            webView.destroy()
        } catch (e: Exception) {
            Log.e(TAG, "destroyWebViewSafely error", e)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_web
}
