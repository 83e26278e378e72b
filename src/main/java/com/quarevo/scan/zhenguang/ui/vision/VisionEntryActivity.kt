/*
 * Shows an intro screen for one of two image tools, with a title, a description and a looping
 * Lottie animation from assets, and a button that opens the vision picker. initView binds the
 * layout, reads the "from_statu" int extra to pick the tool, pads the root below the status bar,
 * fills the views, then wires the back and use buttons.
 */
package com.quarevo.scan.zhenguang.ui.vision

import android.os.Bundle
import app.ui.base.BaseActivity
import app.ui.binding.FragmentFunctionalDisplayBinding
import app.format.task.checkPermission
import app.format.task.storagePermissions
import app.format.task.throttleClick
import com.app.core.ui.feature.vision.OpenVisionPickerAction
import app.util.StatusBarHelper
import com.airbnb.lottie.LottieAnimationView
import com.quarevo.scan.zhenguang.R

class VisionEntryActivity : BaseActivity() {

    private lateinit var binding: FragmentFunctionalDisplayBinding

    /**
     * Stays 11 unless the intent carries "from_statu"; 11, like any value except 23, selects the
     * stretch repair intro.
     */
    @JvmField var fromStatus = 11

    override fun getLayoutId() = R.layout.fragment_functional_display

    override fun initView(savedInstanceState: Bundle?) {

        // Must run before any binding access below, since the lateinit property throws if it is
        // read unset.
        binding = FragmentFunctionalDisplayBinding.bind(contentRoot())

        fromStatus = intent.getIntExtra("from_statu", 11)

        StatusBarHelper.applyStatusBarPadding(this, binding.llFunctionalDisplayAll)

        // Looked up separately and may be null, so the safe calls below skip the animation rather
        // than crash.
        val image = findViewById<LottieAnimationView>(R.id.lottie_functional_display)

        // 23 shows the super-resolution intro, any other value the stretch repair intro
        if (fromStatus == 23) {
            binding.apply {
                nameLabel.text = "图片超分辨率"
                descriptionLabel.text = "无损放大优化，图片瞬间清晰"

                // The asset folder is set before the animation JSON is loaded so the images that
                // JSON references resolve from it.
                image?.imageAssetsFolder = "display_tpcfbl/images"
                image?.setAnimation("display_tpcfbl/data.json")
                image?.playAnimation()
            }
        } else {
            binding.apply {
                nameLabel.text = "图像拉伸恢复"
                descriptionLabel.text = "自动识别图像，修复过度拉伸"

                image?.imageAssetsFolder = "display_lsxf/images"
                image?.setAnimation("display_lsxf/data.json")
                image?.playAnimation()
            }
        }

        binding.backImage.setOnClickListener { finish() }
        // Storage permission is requested with code 2, and OpenVisionPickerAction runs with this
        // activity once the request is handled.
        binding.tvFunctionalDisplayImmediateUse.throttleClick {
            checkPermission(storagePermissions, 2) { OpenVisionPickerAction(this).invoke() }
        }
    }

}
