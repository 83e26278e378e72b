package app.common.ui.base.shell.tab

import androidx.fragment.app.Fragment
import com.quarevo.scan.zhenguang.R
import app.ui.Action.Action.viewext.ui.Action as HomeFragment

/** The main screen's bottom tabs, in bar order: container view, label, fragment tag, fragment, icons. */
enum class Tab(
    val containerId: Int,
    val title: String,
    val tag: String,
    val selectedIcon: Int,
    val normalIcon: Int,
    private val create: () -> Fragment,
) {
    HOME(R.id.ll_tab_home, "首页", "tab_home", R.drawable.tab_home_selected, R.drawable.tab_home_normal, { HomeFragment() });

    fun factory(): Fragment = create()
}
