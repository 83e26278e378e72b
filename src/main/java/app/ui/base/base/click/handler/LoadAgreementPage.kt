/*
 * Refreshes the agreement address list, then points the web activity at a page, using the passed
 * url as a lookup key rather than loading it directly; pendingUrl is always set before
 * loadPendingUrl.
 */
package app.ui.base.base.click.handler

import android.widget.Toast
import app.format.util.KvStore
import app.net.api.repository.shell.AgreementUrlRepository
import app.util.CommonUtils
import com.quarevo.scan.zhenguang.base.BaseApp
import com.quarevo.scan.zhenguang.ui.web.HtmlActivity

/**
 * Fallback address shared by a failed fetch and by a missing stored value.
 */
private const val ERROR_URL = "https://error/"

//获取协议列表后加载对应 URL，失败时提示并加载错误页
suspend fun loadAgreementPage(activity: HtmlActivity, url: String) {
    // Failed loads the error page; Success loads the address now cached for the key.
    when (val result = activity.agreementUrlRepository.fetchAndCache()) {
        is AgreementUrlRepository.Action.Failed -> {
            CommonUtils.showToast(BaseApp, result.message, Toast.LENGTH_LONG)
            activity.pendingUrl = ERROR_URL
            activity.loadPendingUrl()
        }

        is AgreementUrlRepository.Action.Success -> {
            val realUrl = KvStore.getString(url)
            // Both a null and an empty stored value fall back to ERROR_URL.
            activity.pendingUrl = if (realUrl.isNullOrEmpty()) {
                ERROR_URL
            } else {
                realUrl
            }
            activity.loadPendingUrl()
        }
    }
}
