package app.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.quarevo.scan.zhenguang.base.BaseApp

/** Status-bar helpers shared by the screens. */
object StatusBarHelper {

    /** Pads a title view by the status-bar height so it sits below the bar. */
    @JvmStatic
    fun applyStatusBarPadding(activity: Activity, view: View) {
        ImmersionBar.setTitleBar(activity, view)
    }

    /** Dark status-bar text on light screens, light text otherwise. */
    @JvmStatic
    fun setStatusBarDarkFont(activity: Activity, dark: Boolean) {
        // init() applies the settings; without it the builder calls have no effect.
        ImmersionBar.with(activity).statusBarDarkFont(dark).init()
    }

    /** Hides the status bar (camera screens) or shows it again. */
    @JvmStatic
    fun setFullScreen(activity: Activity, fullScreen: Boolean) {
        ImmersionBar.with(activity).fullScreen(fullScreen).init()
    }

    /** Whether the device reports a connected network. */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        // Uses the application context, so no activity is needed; with no network
        // activeNetworkInfo is null, which gives false.
        val manager = BaseApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
