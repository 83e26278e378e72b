package app.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.graphics.ColorUtils

/** More status-bar helpers. */
fun StatusBarHelper.setupAll(activity: Activity, view: View) = applyStatusBarPadding(activity, view)

/**
 * setupAll, fitStatusBar and applyTopBar make the same call; each one pads the view by the
 * status-bar height.
 */
fun StatusBarHelper.fitStatusBar(activity: Activity, view: View) = applyStatusBarPadding(activity, view)

fun StatusBarHelper.applyTopBar(activity: Activity, view: View) = applyStatusBarPadding(activity, view)

fun StatusBarHelper.applyFullScreen(activity: Activity, fullScreen: Boolean) = setFullScreen(activity, fullScreen)

/**
 * Translucent here means full screen: true hides the status bar exactly as applyFullScreen(true)
 * does.
 */
fun StatusBarHelper.setTranslucent(activity: Activity, translucent: Boolean) = setFullScreen(activity, translucent)

/** MIUI names its version in the system property ro.miui.ui.version.name. */
fun StatusBarHelper.isMiuiRom(): Boolean = !systemProperty("ro.miui.ui.version.name").isNullOrEmpty()

/** Flyme names itself in the build's display id. */
fun StatusBarHelper.isFlymeRom(): Boolean = Build.DISPLAY.contains("Flyme", ignoreCase = true)

/** MIUI's own switch for dark status-bar text: its extra window flag. */
fun StatusBarHelper.setMiuiStatusBarDark(window: Window, dark: Boolean) {
    try {
        // The flag is looked up at run time; where the MIUI class is missing, the exception is
        // only logged and nothing changes.
        val flag = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null)
        Window::class.java.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .invoke(window, if (dark) flag else 0, flag)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Flyme's own switch for dark status-bar icons: a flag in the window's meizuFlags. */
fun StatusBarHelper.setFlymeStatusBarDark(window: Window, dark: Boolean) {
    try {
        val params = window.attributes
        val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
        val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
        darkFlag.isAccessible = true
        meizuFlags.isAccessible = true
        val flag = darkFlag.getInt(null)
        val flags = meizuFlags.getInt(params)
        // Only the dark-icon bit changes; all other meizuFlags bits are kept.
        meizuFlags.setInt(params, if (dark) flags or flag else flags and flag.inv())
        // Assigning the attributes back is what makes the window apply the changed field.
        window.attributes = params
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Dark status-bar text on light screens, for the activity whose window this is. */
fun StatusBarHelper.setStatusBarDark(window: Window, dark: Boolean) = setStatusBarDarkFont(window.context as Activity, dark)

/**
 * The content draws under the status bar, which takes the colour blended towards black by alpha
 * (0 leaves the colour as given, so 0 with 0 gives a transparent bar).
 */
fun StatusBarHelper.setStatusBarColor(window: Window, color: Int, alpha: Float) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    val decor = window.decorView
    // Existing visibility flags are kept; the two layout flags are only added.
    decor.systemUiVisibility = decor.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    // Example: alpha 0.5 on white gives a mid grey, and alpha 1 gives black whatever the colour.
    window.statusBarColor = ColorUtils.blendARGB(color, Color.BLACK, alpha)
}

/**
 * SystemProperties is reached by reflection; a failure gives null, and an unset key gives an empty
 * string, so either one reads as not MIUI.
 */
private fun systemProperty(key: String): String? = try {
    Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String?
} catch (e: Exception) {
    null
}
