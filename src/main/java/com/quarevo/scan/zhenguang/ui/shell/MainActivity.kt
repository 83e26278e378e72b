/*
 * Runs a bottom-tab shell that shows one tab fragment at a time. initView builds a TabItem for
 * every Tab value, wires up click listeners and restores the selected tab from saved state, then
 * calls switchTab. switchTab hides every tagged tab fragment, shows the target (adding it first if
 * needed) and restyles all tabs. currentTab is the shared state, and onSaveInstanceState saves its
 * tag. Back presses close the activity only if two come within two seconds.
 */
package com.quarevo.scan.zhenguang.ui.shell

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.quarevo.scan.zhenguang.R
import app.ui.base.BaseActivity
import app.common.ui.base.shell.tab.Tab

/**
 * 主壳：底部 Tab 切页。
 */
class MainActivity : BaseActivity() {

    /**
     * Pairs a Tab with the views inside its container, so switchTab can restyle each tab without
     * looking the views up again.
     */
    data class TabItem(
        val tab: Tab,
        val root: View,
        val icon: ImageView,
        val label: TextView
    )

    private var currentTab: Tab = Tab.HOME
    /**
     * Assigned in initView before the first switchTab call; switchTab reads it, so calling it
     * earlier would throw.
     */
    private lateinit var tabItems: List<TabItem>
    private var lastBackPressTime: Long = 0 // 记录上次按下返回键的时间

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        // 状态栏使用深色字体
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        val tabs = Tab.values().map { tab ->
            val root = findViewById<android.view.View>(tab.containerId)
            TabItem(
                tab = tab,
                root = root,
                icon = root.findViewById(R.id.iv_tab_icon),
                label = root.findViewById(R.id.tv_tab_label)
            ).also { item ->
                item.label.text = tab.title
            }
        }
        tabItems = tabs

        // Tab 点击切换
        tabs.forEach { item ->
            item.root.setOnClickListener {
                // Clicking the already selected tab does nothing.
                if (currentTab != item.tab) switchTab(item.tab, save = false)
            }
        }

        // 恢复 tab
        val saved = savedInstanceState?.getString(KEY_CURRENT_TAB)
        // A missing saved tag, as on first launch, or an unknown one falls back to HOME.
        currentTab = Tab.values().firstOrNull { it.tag == saved } ?: Tab.HOME
        // Here currentTab already equals the tab, so save=true is needed to get past the early
        // return in switchTab and still show and style it.
        switchTab(currentTab, save = true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the tag, which initView matches against Tab.tag on restore.
        outState.putString(KEY_CURRENT_TAB, currentTab.tag)
    }

    private fun switchTab(tab: Tab, save: Boolean) {
        if (!save && currentTab == tab) return
        val ft = supportFragmentManager.beginTransaction()
        ft.setReorderingAllowed(true)
        // hide all
        Tab.values().forEach { t ->
            val f: Fragment? = supportFragmentManager.findFragmentByTag(t.tag)
            // Every tagged tab fragment is hidden, not just the previous one, so only the target
            // stays visible after fragments are restored.
            if (f != null) ft.hide(f)
        }
        // show/add
        val existing = supportFragmentManager.findFragmentByTag(tab.tag)
        // The lookup by tag reuses a fragment the framework has restored rather than adding a
        // duplicate.
        val frag = existing ?: tab.factory().also {
            ft.add(R.id.fl_container, it, tab.tag)
        }
        ft.show(frag)
        ft.commit()
        currentTab = tab
        // 更新 tab 视觉态
        val accent = ContextCompat.getColor(this, R.color.colorAccent)
        val gray = getColor(R.color.color_cccccc)
        tabItems.forEach { item ->
            val sel = item.tab == tab
            item.root.isSelected = sel
            item.label.setTextColor(if (sel) accent else gray)
            item.icon.setImageResource(if (sel) item.tab.selectedIcon else item.tab.normalIcon)
        }
    }

    /**
     * 两次按返回键才退出。
     */
    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        // Example: lastBackPressTime is 0 and a press comes at 10000, so the hint shows; a press
        // at 11500 gives 1500, so the activity finishes; a press at 12500 instead restarts the
        // window.
        if (now - lastBackPressTime > 2000) { // 2秒内再次点击才退出
            lastBackPressTime = now
            android.widget.Toast.makeText(this, R.string.main_exit_hint, android.widget.Toast.LENGTH_SHORT).show()
        } else {
            finish()
        }
    }

    companion object {
        private const val KEY_CURRENT_TAB = "main_current_tab"
    }
}
