/*
 * Shows a landmark recognition outcome, with the image path and result text taken from the
 * launching intent. The image loads into the view with Glide, and the name, or fallback text, goes
 * into a text view. The finish button returns result code 778 and closes the screen, while the
 * back button only closes it.
 */
package com.quarevo.scan.zhenguang.ui.ocr

import android.content.Intent
import android.os.Bundle
import app.format.task.throttleClick
import app.util.StatusBarHelper
import com.bumptech.glide.Glide
import app.ui.base.BaseActivity
import app.ui.binding.ActivityLandmarkResultViewBinding
import com.quarevo.scan.zhenguang.R

class LandmarkResultActivity: BaseActivity() {
    var imagePath: String? = null
    var landmarkResult: String? = null
    lateinit var binding: ActivityLandmarkResultViewBinding

    override fun initView(savedInstanceState: Bundle?) {
        // Binds to the existing content root instead of inflating, so every view access below
        // depends on this running first.
        binding = ActivityLandmarkResultViewBinding.bind(contentRoot())
        val topBar = binding.lyTopTitle
        StatusBarHelper.applyStatusBarPadding(this, topBar.container)
        StatusBarHelper.setStatusBarDarkFont(this, true)
        topBar.screenTitleText.text = "地标识别"
        topBar.backButton.setOnClickListener { finish() }

        imagePath = intent.getStringExtra("image")
        landmarkResult = intent.getStringExtra("landmarkResult")
        // With no "image" extra, loading is skipped and the view keeps whatever its layout shows.
        if (imagePath != null){
            Glide.with(this).load(imagePath).centerCrop().into(binding.ivLandmark)
        }
        // A null, empty or whitespace-only result such as "  " shows the fallback text instead of
        // a labelled name.
        binding.tvLandmarkName.text = if (landmarkResult.isNullOrBlank()) "无识别结果" else "地标名称："+landmarkResult

        binding.tvLandmarkSave.text = "完成"
        binding.tvLandmarkSave.throttleClick {
            // Result code the caller checks to know the user finished here
            setResult(778,Intent())
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_landmark_result

}
