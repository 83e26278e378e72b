/*
 * Application class that sets up process-wide state. It publishes the application context through
 * the companion object, initializes MMKV and, on API 28+, gives WebView a separate data directory
 * in secondary processes. The rest of onCreate runs only in the named main process. There it
 * resolves an analytics channel and registers the class for activity callbacks. Those callbacks
 * keep ActivityTracker's activity collection current, and attachBaseContext installs MultiDex
 * before onCreate runs.
 */
package com.quarevo.scan.zhenguang.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import androidx.multidex.MultiDex
import com.tencent.mmkv.MMKV
import com.umeng.analytics.AnalyticsConfig
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import kotlin.properties.Delegates
import app.format.util.ActivityTracker
import app.format.util.PrefsUtils
import sdk.core.analytics.AnalyticsGlobalParams

class BaseApp : Application(), Application.ActivityLifecycleCallbacks {
    
    override fun onCreate() {
        super.onCreate()
        // CONTEXT uses a notNull delegate, so reading it, context or any toast helper before this
        // assignment throws IllegalStateException.
        CONTEXT = applicationContext
        MMKV.initialize(this)
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = readProcessName()
            // Give WebView its own data directory outside the main process
            if (this.packageName != processName) {
                // The platform requires this suffix before the first WebView is created in the
                // process, which is why it happens early in onCreate.
                WebView.setDataDirectorySuffix(processName!!)
            }
        }
        
        // The rest only runs in the main process
        if (!TextUtils.equals("com.quarevo.scan.zhenguang", readProcessName())) return
        // The channel comes from manifest meta-data UMENG_CHANNEL first. If that is missing or
        // empty, or any exception occurs, it falls back to AnalyticsConfig.getChannel, and a null
        // result becomes "".
        var channel = ""
        try {
            val packageManager = packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val metaData = applicationInfo.metaData
            if (metaData != null) {
                // get plus toString also accepts numeric meta-data, so an integer value 123
                // becomes "123".
                val value = metaData.get("UMENG_CHANNEL")
                if (value != null) channel = value.toString()
            }
            if (channel.isEmpty()) {
                channel = AnalyticsConfig.getChannel(this) ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            channel = AnalyticsConfig.getChannel(this) ?: ""
        }
        // The resolved channel is stored under the key dst_chl.
        AnalyticsGlobalParams.Params.put("dst_chl", channel)
        PrefsUtils.getInstance("app_config")
            .prefs.getBoolean("agreement_status", false)
        
        // Because registration happens only here, activities in secondary processes are never
        // tracked.
        registerActivityLifecycleCallbacks(this)
    }
    
    companion object {
        var CONTEXT: Context by Delegates.notNull()

        @JvmStatic
        val context: Context get() = CONTEXT

        /** Shows toasts with the application context; showToast is short unless a duration is given. */
        fun showToast(message: String, duration: Int = android.widget.Toast.LENGTH_SHORT) =
            android.widget.Toast.makeText(CONTEXT, message, duration).show()

        /**
         * Unlike showToast, this form takes no default, so a duration must be given.
         */
        fun toast(message: String, duration: Int) = showToast(message, duration)
    }
    
    /** Reads the name of the current process (from /proc/self/cmdline before API 28), or null on failure. */
    fun readProcessName(): String? {
        // On API 28+ the platform call gives the name without reading any file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return getProcessName()
        try {
            BufferedReader(FileReader(File("/proc/self/cmdline"))).use { reader ->
                return reader.readLine()?.trim { it <= ' ' }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
    
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed before onCreate, so secondary dex classes are loadable by
        // everything onCreate touches.
        MultiDex.install(base)
    }
    
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    
    override fun onActivityStarted(activity: Activity) {}
    
    override fun onActivityResumed(activity: Activity) {
        ActivityTracker.getInstance().activities.add(activity)
    }
    
    override fun onActivityPaused(activity: Activity) {}
    
    override fun onActivityStopped(activity: Activity) {}
    
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    
    /**
     * Removal happens only on destroy, so paused or stopped activities stay in the tracker.
     */
    override fun onActivityDestroyed(activity: Activity) {
        val activityTracker: ActivityTracker =
            ActivityTracker.getInstance()
        if (activityTracker.activities.contains(activity)) {
            activityTracker.activities.remove(activity)
        }
    }
}
