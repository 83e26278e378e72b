/*
 * Shows a converted picture passed in through the intent, lets the user act on it, and reports the
 * progress of a save. `initView` binds the layout, reads the `photos` and `formatString` extras
 * and loads the first image path into the preview with Glide. It also hands this activity to a
 * separate action object for each toolbar button. It then observes the view model's state, turning
 * Loading, Success and Error into a progress dialog, toasts and a follow-up save. The public
 * `@JvmField` fields keep the activity's data reachable as plain fields by the code that receives
 * the activity.
 */
package com.quarevo.scan.zhenguang.ui.format

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import app.ui.base.BaseActivity
import app.ui.binding.ActivityFormatSaveBinding
import app.permission.dialog.ProgressTipDialog
import app.ui.core.common.format.task.saveConvertedPictures
import app.format.convert.ClosePictureSaveAction
import app.format.convert.PictureSaveState
import app.scan.core.common.format.picture.PictureSaveViewModel
import app.format.convert.SaveToAlbumAction
import app.format.convert.ShareImageAction
import app.format.convert.RenamePictureAction
import app.ui.util.util.listener.Kotlin.edit.EditContentDialog
import app.util.StatusBarHelper
import app.format.task.throttleClick
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto
import kotlinx.coroutines.launch

/**
 * 文件名：PictureSaveActivity
 *
 *
 * 描述：版式保存界面
 *
 */
class PictureSaveActivity : BaseActivity() {
    /**
     * Set from the `photos` parcelable extra in `initView`; stays null when there is no intent.
     */
    @JvmField var photo: FormatPhoto? = null
    lateinit var viewModel: PictureSaveViewModel
    @JvmField var nameDialog: EditContentDialog? = null
    /**
     * Starts as "png" but is replaced by the `formatString` extra whenever an intent is present.
     */
    @JvmField var formatString: String? = "png"
    /**
     * Created on the first Loading state, then reused for every later progress update.
     */
    private var loadingDialog: ProgressTipDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_format_save
    }

    lateinit var binding: ActivityFormatSaveBinding

    override fun initView(bundle: Bundle?) {
        // Binds the already inflated content root, so this must run before any `binding` access
        // below.
        binding = ActivityFormatSaveBinding.bind(contentRoot())
        viewModel = ViewModelProvider(this).get(PictureSaveViewModel::class.java)
        StatusBarHelper.applyStatusBarPadding(this, binding.rlTop)
        // Each tap builds a new action around this activity and invokes it.
        binding.tvTitle.throttleClick { RenamePictureAction(this).invoke() }
        binding.tvSharePhoto.throttleClick { ShareImageAction(this).invoke() }
        binding.tvSaveAlbum.throttleClick { SaveToAlbumAction(this).invoke() }
        binding.tvComplate.throttleClick { ClosePictureSaveAction(this).invoke() }
        binding.ivBack.setOnClickListener { onBackClick(it) }
        val intent: Intent? = getIntent()
        if (intent != null) {
            photo =intent.getParcelableExtra("photos")
            intent.getStringExtra("cardType")
            formatString = intent.getStringExtra("formatString")
        }
        photo?.let {
            binding.tvTitle.text = it.title
            // Only the first path is previewed; a null or empty list leaves the image unset.
            it.paths?.let { paths ->
                val url =paths.firstOrNull()
                if (url != null) {
                    Glide.with(this).load(url).into(binding.ivPhoto)
                }
            }
        }

        viewModel.state.observe(this){ state ->
            when (state) {
                is PictureSaveState.Loading -> {
                    val progress = state.current
                    val total =(state).total
                    // Keeping one dialog means repeated Loading states, for example current 2 of
                    // total 5, only update its progress.
                    if (loadingDialog == null) {
                        loadingDialog = ProgressTipDialog(this,3)
                    }
                    loadingDialog?.show(supportFragmentManager)
                    loadingDialog?.setProgress(progress,total)
                }
                is PictureSaveState.Success -> {
                    loadingDialog?.dismiss()
                    val message ="保存成功";
                    Toast.makeText(BaseApp.context, message, Toast.LENGTH_SHORT).show()
                    // Runs in `lifecycleScope`, so the follow-up save is cancelled if the activity
                    // is destroyed.
                    lifecycleScope.launch{saveConvertedPictures(state)
                    }
                }

                is PictureSaveState.Error -> {
                    loadingDialog?.dismiss()
                    val errorMessage = "保存失败：${(state).message}"
                    BaseApp.showToast(errorMessage, Toast.LENGTH_SHORT)
                }

                is PictureSaveState.Idle -> {
                }

            }


        }
    }


    fun onBackClick(view: View){

        finish()
    }




    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so the dialog does not outlive the activity.
        loadingDialog?.let {
             it.dismiss()
        }
    }
}
