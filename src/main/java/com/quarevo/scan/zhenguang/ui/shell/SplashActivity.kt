/*
 * Runs the splash screen, whose behaviour depends on a saved agreement flag and the view model's
 * state. initView binds the layout, observes the view model's state and starts prefetching in the
 * view model's scope. It then seeds liveData with either Agreement or Progress. handleState shows
 * a toast, an agreement dialog, or an animation followed by navigation to MainActivity after a
 * delay.
 */
package com.quarevo.scan.zhenguang.ui.shell

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import android.os.Looper
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import app.ui.base.ScopedViewModel
import app.ui.binding.ActivitySplashViewBinding
import app.permission.dialog.AgreementDialog
import app.main.core.feature.ocr.agreement.SplashAgreementListener
import app.main.core.feature.ocr.agreement.SplashScreenViewModel
import app.ui.shell.prefetchData
import app.util.CommonUtils
import app.format.util.PrefsUtils
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashViewBinding
    lateinit var viewModel: SplashScreenViewModel
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable instance is kept so removeCallbacks can cancel exactly this pending
     * navigation.
     */
    private val navigateRunnable = Runnable { navigateToMain() }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivitySplashViewBinding.bind(contentRoot())
        viewModel = ViewModelProvider(this).get(SplashScreenViewModel::class.java)
        viewModel.state.observe(this) { handleState(it) }
        ScopedViewModel.launch(viewModel) {
            prefetchData(viewModel)
        }
        // A missing key reads as false, so a first launch seeds the Agreement state rather than
        // Progress.
        val agreed = PrefsUtils.getInstance("app_config").prefs.getBoolean("agreement_status", false)
        viewModel.liveData.value = if (agreed) SplashScreenViewModel.State.Progress.INSTANCE else SplashScreenViewModel.State.Agreement.INSTANCE
    }

    private fun handleState(state: SplashScreenViewModel.State) {
        when (state) {
            is SplashScreenViewModel.State.Loading -> CommonUtils.showToast(BaseApp, state.text, Toast.LENGTH_LONG)
            is SplashScreenViewModel.State.Agreement -> {
                AgreementDialog(this).apply {
                    listener = SplashAgreementListener(this@SplashActivity)
                    setOwnerActivity(this@SplashActivity)
                    show()
                }
            }
            is SplashScreenViewModel.State.Progress -> {
                binding.animationView.apply {
                    setImageAssetsFolder("progress/images")
                    setAnimation("progress/data.json")
                    playAnimation()
                }
                // Clearing any earlier post before scheduling means a repeated Progress state
                // restarts the 3000 ms wait instead of queuing a second navigation.
                handler.removeCallbacks(navigateRunnable)
                handler.postDelayed(navigateRunnable, 3000L)
            }
        }
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        // Finishing after the start keeps the splash out of the back stack.
        finish()
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, so navigateToMain cannot run
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    // The back key is swallowed while the splash screen is showing.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_BACK -> true
        else -> super.onKeyDown(keyCode, event)
    }
}
