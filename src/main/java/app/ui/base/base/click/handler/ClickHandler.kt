package app.ui.base.base.click.handler

import android.widget.Toast
import app.base.base.base.ToastUtils
import app.ui.base.base.click.repository.AgreementRepository
import com.quarevo.scan.zhenguang.base.BaseApp
import com.quarevo.scan.zhenguang.ui.web.HtmlActivity
import common.common.util.UtilHolder

private const val ERROR_URL = "https://error/"

//获取协议列表后加载对应 URL，失败时提示并加载错误页
suspend fun ClickHandler(activity: HtmlActivity, url: String) {
    // Only Failed and Empty change the page; any other result leaves pendingUrl untouched and
    // loads nothing.
    when (val result = activity.jobTracker.fetchAgreementList()) {
        is AgreementRepository.Result.Failed -> {
            ToastUtils.showToast(BaseApp.context, result.message, Toast.LENGTH_LONG)
            // Set pendingUrl before loadPendingUrl, since that call reads it.
            activity.pendingUrl = ERROR_URL
            activity.loadPendingUrl()
        }

        AgreementRepository.Result.Empty -> {
            val realUrl = UtilHolder.Functions.extractUrl(url)
            // A null or empty extracted URL falls back to the error page instead of loading
            // nothing.
            activity.pendingUrl = if (realUrl.isNullOrEmpty()) {
                ERROR_URL
            } else {
                realUrl
            }
            activity.loadPendingUrl()
        }

        else -> Unit
    }
}
