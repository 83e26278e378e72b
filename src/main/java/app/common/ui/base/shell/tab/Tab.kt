/*
 * Constants are declared in the bottom bar's order, so ordinal 0 is HOME and 3 is QRCODE; each one
 * keeps a lambda that builds its fragment only when factory is called.
 */
package app.common.ui.base.shell.tab

import androidx.fragment.app.Fragment
import com.quarevo.scan.zhenguang.R
import app.core.ui.common.convert.unit.ConvertTabFragment
import com.quarevo.scan.zhenguang.ui.document.DocumentFragment
import app.ui.Action.Action.viewext.ui.HomeFragment
import app.ui.module.core.generate.qrcode.QrCodeFragment
/** The main screen's bottom tabs, in bar order: container view, label, fragment tag, fragment, icons. */
enum class Tab(
    val containerId: Int,
    val title: String,
    val tag: String,
    val selectedIcon: Int,
    val normalIcon: Int,
    private val create: () -> Fragment,
) {
    HOME(R.id.ll_tab_home, "首页", "tab_home", R.drawable.tab_home_selected, R.drawable.tab_home_normal, { HomeFragment() }),
    DOCUMENT(R.id.ll_tab_document, "文档", "tab_document", R.drawable.tab_document_selected, R.drawable.tab_document_normal, { DocumentFragment() }),
    CONVERT(R.id.ll_tab_convert, "换算", "tab_convert", R.drawable.tab_convert_selected, R.drawable.tab_convert_normal, { ConvertTabFragment() }),
    QRCODE(R.id.ll_tab_qrcode, "二维码", "tab_qrcode", R.drawable.tab_qrcode_selected, R.drawable.tab_qrcode_normal, { QrCodeFragment() });

    /**
     * Runs that lambda on every call, so two calls give two separate fragment instances, for
     * example two HomeFragment objects for HOME.
     */
    fun factory(): Fragment = create()
}
