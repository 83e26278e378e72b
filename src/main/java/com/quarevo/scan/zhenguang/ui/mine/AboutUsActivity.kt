/*
 * Shows an about screen with a back button that finishes the activity, a fixed title, and a label
 * reading "V" followed by the installed package's version name.
 */
package com.quarevo.scan.zhenguang.ui.mine

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import app.util.StatusBarHelper
import app.ui.base.BaseActivity
import app.ui.binding.ActivityAboutUsBinding

class AboutUsActivity : BaseActivity() {
    private lateinit var binding: ActivityAboutUsBinding
    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }
    /**
     * The binding is created here, before initData reads the version label and the title views.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityAboutUsBinding.bind(contentRoot())
        StatusBarHelper.applyStatusBarPadding(this, binding.topTitleBar.titleLayout)
        StatusBarHelper.setStatusBarDarkFont(this, true)
        binding.topTitleBar.backIcon.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        binding.topTitleBar.screenTitleText.text="关于我们"
        val versionCode = binding.versionText
        // The package manager and package name come from the application-wide context, not from
        // this activity.
        val pm: PackageManager = BaseApp.CONTEXT.packageManager
        val packageName = BaseApp.CONTEXT.packageName
        // pi stays null when the lookup is skipped or throws, and the label then reads just "V".
        var pi: PackageInfo? = null
        // a package name made only of digits is not looked up
        if(!packageName.all { it.isDigit() }){
            try {
                pi= pm.getPackageInfo(packageName, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        var flag = ""
        if (pi != null) {
            // versionName may be null, so it falls back to an empty string. A version name of
            // "2.1" gives the label "V2.1".
            flag=pi.versionName ?: ""
        }
        versionCode.text = "V" + flag


    }

}
