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
import com.app.core.main.base.BaseActivity
import com.app.core.main.base.ext.setOnClick
import com.app.core.main.databinding.DataSizeUnits
import com.app.core.main.ui.vision.ImageCompressListener
import com.app.core.main.ui.vision.VisionStretchViewModel
import com.app.core.main.ui.vision.dialog.ErrorDialog
import com.app.core.main.ui.vision.dialog.LoadingDialog
import com.app.core.main.util.ActivityHelper
import com.common.util.ext.toast

class VisionStretchActivity : BaseActivity() {

    private lateinit var binding: DataSizeUnits
    private lateinit var viewModel: VisionStretchViewModel
    private var loadingDialog: LoadingDialog? = null
    private var fromStatus: Int = 11
    private var imageUri: String? = null

    override fun getLayoutId(): Int = R.layout.activity_vision_stretch
    override fun initView(savedInstanceState: Bundle?) {
        binding = DataSizeUnits.bind(contentRoot())
        viewModel = ViewModelProvider(this).get(VisionStretchViewModel::class.java)
        ActivityHelper.setupAll(this, binding.rlPictureLzpxfAll)
        ActivityHelper.applyFullScreen(this, true)
        // Falls back to 11 when the extra is absent; the value is only passed on to saveAndShare.
        fromStatus = intent.getIntExtra("from_statu", 11)
        imageUri = intent.getStringExtra("imageUri")
        binding.tvPictureLzpxfAgeSelect.visibility=View.GONE
        Glide.with(this).load(imageUri).into(binding.ivPictureLzpxfPicture)
        binding.ivPictureLzpxfClose.setOnClickListener {
            finish()
        }
        viewModel.state.observe(this) { event ->
            when (val state = event.value) {
                is VisionStretchViewModel.ProcessResult.Idle -> {
                    // An Idle state closes the screen.
                    finish()
                }

                is VisionStretchViewModel.ProcessResult.Loading -> {
                    // One dialog is created lazily and reused, so repeated Loading events show the
                    // same instance instead of stacking dialogs.
                    if (loadingDialog == null) {
                        loadingDialog = LoadingDialog(this@VisionStretchActivity)
                    }
                    loadingDialog?.show()
                }

                is VisionStretchViewModel.ProcessResult.Success -> {
                    dismissLoading()
                    val outBitmap = state.bitmap
                    // The processed bitmap is kept out of Glide's disk cache, so stale results are
                    // not reused on disk.
                    Glide.with(this@VisionStretchActivity)
                        .asBitmap()
                        .load(outBitmap)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                        .into(binding.ivPictureLzpxfPicture)
                }

                is VisionStretchViewModel.ProcessResult.Failed -> {
                    dismissLoading()
                    if (state.showDialog) {
                        // Showing a dialog on a finishing activity can fail because its window is
                        // going away.
                        if (!isFinishing) {
                            ErrorDialog(this@VisionStretchActivity).show()
                        }
                    }
                }

                is VisionStretchViewModel.ProcessResult.Toast2 -> {
                    BaseApp.toast(state.message, Toast.LENGTH_SHORT)
                }

                is VisionStretchViewModel.ProcessResult.Done -> {
                    dismissLoading()
                    BaseApp.toast(
                        "图片无效",
                        Toast.LENGTH_SHORT
                    )
                    finish()
                }
            }
        }
        // Compression starts only for a non-blank string naming an existing file; the string is
        // read as a plain file path, so any other URI form takes the invalid-image branch.
        if (!imageUri.isNullOrBlank() && File(imageUri!!).exists()) {
            // Posting Loading before launch shows the dialog while compression runs.
            viewModel.post(VisionStretchViewModel.ProcessResult.Loading)
            Luban.with(this)
                .load(File(imageUri))
                .ignoreBy(100)
                .setCompressListener(
                    ImageCompressListener(
                        this@VisionStretchActivity,
                        imageUri!!
                    )
                )
                .launch()
        } else {
            BaseApp.toast("图片无效", Toast.LENGTH_SHORT)
            finish()
        }
        binding.tvPictureLzpxfSave.setOnClick {
            viewModel.saveAndShare(this, fromStatus)
        }
    }

    private fun dismissLoading() {
        // Dismiss can throw if the dialog's window is already detached; the error is ignored since
        // the goal is only to have it gone.
        try {
            loadingDialog?.dismiss()
        } catch (_: Exception) {
        }
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity's window.
        dismissLoading()
        loadingDialog = null
        super.onDestroy()
    }
}
