/*
 * Shows the image at the file path passed in the intent, has Luban compress it, and then reacts to
 * the actions that VisionEffectViewModel publishes on its state. initView attaches the state
 * observer first, then checks the path and starts compression, which hands the activity and path
 * to VisionCompressListener. Loading shows one reused dialog, ProcessSuccess swaps in the returned
 * bitmap, failures only dismiss the dialog, and Idle and Dismiss close the screen. The save button
 * works from viewModel.bitmap, not from the displayed image.
 */
package com.quarevo.scan.zhenguang.ui.vision

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import java.io.File
import top.zibin.luban.Luban
import app.ui.base.BaseActivity
import androidx.lifecycle.lifecycleScope
import app.format.task.throttleClick
import app.ui.binding.ActivityVisionStretchBinding
import app.module.feature.scan.vision.helper.VisionCompressListener
import app.ui.vision.VisionEffectViewModel
import app.ui.vision.savePicture
import com.app.core.ui.feature.vision.dialog.VisionFailDialog
import com.app.core.ui.feature.vision.dialog.VisionLoadingDialog
import app.util.StatusBarHelper
import app.util.applyFullScreen
import app.util.setupAll
import app.util.CommonUtils
import kotlinx.coroutines.launch

class VisionStretchActivity : BaseActivity() {

    private lateinit var binding: ActivityVisionStretchBinding
    lateinit var viewModel: VisionEffectViewModel
    /**
     * Created on the first Loading action, reused for later ones, and released in onDestroy.
     */
    private var loadingDialog: VisionLoadingDialog? = null
    @JvmField var fromStatus: Int = 11
    private var imageUri: String? = null

    override fun getLayoutId(): Int = R.layout.activity_vision_stretch
    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityVisionStretchBinding.bind(contentRoot())
        viewModel = ViewModelProvider(this).get(VisionEffectViewModel::class.java)
        StatusBarHelper.setupAll(this, binding.rlPictureLzpxfAll)
        StatusBarHelper.applyFullScreen(this, true)
        // Falls back to 11 when the extra is absent; the value is only passed on to savePicture.
        fromStatus = intent.getIntExtra("from_statu", 11)
        imageUri = intent.getStringExtra("imageUri")
        binding.tvPictureLzpxfAgeSelect.visibility=View.GONE
        // The original file is shown right away, before the path is checked below.
        Glide.with(this).load(imageUri).into(binding.ivPictureLzpxfPicture)
        binding.ivPictureLzpxfClose.setOnClickListener {
            finish()
        }
        // Attached before the Loading action is posted further down, so that action reaches this
        // observer.
        viewModel.state.observe(this) { event ->
            when (val state = event.value) {
                is VisionEffectViewModel.Action.Idle -> {
                    finish()
                }

                is VisionEffectViewModel.Action.Loading -> {
                    // Reusing the same instance means repeated Loading events never stack several
                    // dialogs.
                    if (loadingDialog == null) {
                        loadingDialog = VisionLoadingDialog(this@VisionStretchActivity)
                    }
                    loadingDialog?.show()
                }

                is VisionEffectViewModel.Action.ProcessSuccess -> {
                    dismissLoading()
                    val outBitmap = state.bitmap
                    // Disk caching is turned off because the source is an in-memory bitmap, not a
                    // file or URL.
                    Glide.with(this@VisionStretchActivity)
                        .asBitmap()
                        .load(outBitmap)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                        .into(binding.ivPictureLzpxfPicture)
                }

                is VisionEffectViewModel.Action.ProcessFailed -> {
                    dismissLoading()
                    // The fail dialog appears only when the action asks for it and the window is
                    // not already closing.
                    if (state.showFailDialog) {
                        if (!isFinishing) {
                            VisionFailDialog(this@VisionStretchActivity).show()
                        }
                    }
                }

                is VisionEffectViewModel.Action.Toast -> {
                    CommonUtils.showToast(BaseApp, state.message, Toast.LENGTH_SHORT)
                }

                is VisionEffectViewModel.Action.Dismiss -> {
                    dismissLoading()
                    CommonUtils.showToast(
                        BaseApp, "图片无效",
                        Toast.LENGTH_SHORT
                    )
                    finish()
                }
            }
        }
        // The path must be non-blank and name an existing file. Otherwise the user gets a toast
        // and the screen closes. The !! is needed because imageUri is a mutable property, so the
        // null check does not smart-cast it.
        if (!imageUri.isNullOrBlank() && File(imageUri!!).exists()) {
            viewModel.post(VisionEffectViewModel.Action.Loading)
            Luban.with(this)
                .load(File(imageUri))
                .ignoreBy(100)
                .setCompressListener(
                    VisionCompressListener(
                        this@VisionStretchActivity,
                        imageUri!!
                    )
                )
                .launch()
        } else {
            CommonUtils.showToast(BaseApp, "图片无效", Toast.LENGTH_SHORT)
            finish()
        }
        binding.tvPictureLzpxfSave.throttleClick {
            // Taps are ignored until the view model holds a bitmap. The save runs in
            // lifecycleScope and is cancelled if the activity is destroyed.
            val bitmap = viewModel.bitmap ?: return@throttleClick
            lifecycleScope.launch { viewModel.savePicture(this@VisionStretchActivity, bitmap, fromStatus) }
        }
    }

    private fun dismissLoading() {
        // Any exception from dismissing, for example when the window is already gone, is swallowed
        // so that teardown continues.
        try {
            loadingDialog?.dismiss()
        } catch (_: Exception) {
        }
    }

    /**
     * The dialog is dismissed and its reference dropped before the base class tears down.
     */
    override fun onDestroy() {
        dismissLoading()
        loadingDialog = null
        super.onDestroy()
    }
}
