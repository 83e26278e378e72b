package com.quarevo.scan.zhenguang.ui.format

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.ktx.toast.showToast
import app.image.loader.ImageLoader
import app.ui.base.BaseActivity
import app.ui.binding.ContentLayoutBinding
import app.ui.core.common.dialog.CopySelectedPhotoSuspend
import app.ui.core.common.format.task.AreaUnits
import app.ui.core.common.format.task.ComplateListener
import app.ui.core.common.format.task.DialogEditContentBinding
import app.ui.core.common.format.task.DocumentSortBinding
import app.ui.core.common.format.task.SaveAlbumListener
import app.ui.core.common.format.task.SharePhotoListener
import app.ui.core.common.format.task.TitleClickListener
import app.ui.core.common.format.task.data.ActivityLandmarkResultBinding
import app.ui.core.common.helper.ActivityHelper
import app.ui.core.common.util.ClickHandler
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
    private var photo: FormatPhoto? = null
    private lateinit var viewModel: DocumentSortBinding
    private var saveTask: ActivityLandmarkResultBinding? = null
    private var formatString: String? = "png"
    private var loadingDialog: CopySelectedPhotoSuspend? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_format_save
    }

    private lateinit var binding: ContentLayoutBinding

    override fun initView(bundle: Bundle?) {
        binding = ContentLayoutBinding.bind(contentRoot())
        viewModel = ViewModelProvider(this).get(DocumentSortBinding::class.java)
        ActivityHelper.applyInsets(this, binding.rlTop)
        ClickHandler.setClick(binding.tvTitle,TitleClickListener(this));
        ClickHandler.setClick(binding.tvSharePhoto,SharePhotoListener(this));
        ClickHandler.setClick(binding.tvSaveAlbum,SaveAlbumListener(this));
        ClickHandler.setClick(binding.tvComplate,ComplateListener(this));
        binding.ivBack.setOnClickListener { onBackClick(it) }
        val intent: Intent? = getIntent()
        if (intent != null) {
            // A missing "photos" extra leaves photo null, so the title and preview below are
            // skipped.
            photo =intent.getParcelableExtra("photos")
            // The "cardType" value is read but not stored.
            intent.getStringExtra("cardType")
            // This replaces the "png" default; if the extra is absent, formatString becomes null.
            formatString = intent.getStringExtra("formatString")
        }
        photo?.let {
            binding.tvTitle.text = it.title
            // Only the first path is previewed; an empty list yields null from firstOrNull and no
            // image is loaded.
            it.paths?.let { paths ->
                val url =paths.firstOrNull()
                if (url != null) {
                    val request = ImageLoader.with(this).request()
                    request.url = url
                    request.useCache = true
                    request.into(binding.ivPhoto)
                }
            }
        }

        // Observing with this activity as owner stops delivery after destroy, so dialog calls
        // never run on a dead activity.
        viewModel.state.observe(this){ state ->
            when (state) {
                is DialogEditContentBinding.LoadingDialog -> {
                    val progress = state.progress
                    val total =(state).total
                    // The dialog is created once and reused, so repeated progress states update
                    // one dialog instead of stacking new ones.
                    if (loadingDialog == null) {
                        loadingDialog = CopySelectedPhotoSuspend(this,3)
                    }
                    // show is called on every progress state, not only the first.
                    loadingDialog?.show(supportFragmentManager)
                    loadingDialog?.setProgress(progress,total)
                }
                is DialogEditContentBinding.Success -> {
                    // Dismiss before the toast so the progress dialog does not cover the result.
                    loadingDialog?.dismiss()
                    val message ="保存成功";
                    // The application context is used so the toast can outlive this activity.
                    Toast.makeText(BaseApp.getContext(), message, Toast.LENGTH_SHORT).show()
                    lifecycleScope.launch{AreaUnits(state)
                    }
                }

                is DialogEditContentBinding.Error -> {
                    loadingDialog?.dismiss()
                    val errorMessage = "保存失败：${(state).message}"
                    BaseApp.showToast(errorMessage, Toast.LENGTH_SHORT)
                }

                is DialogEditContentBinding.Idle -> {
                }

            }


        }
    }


    fun onBackClick(view: View){

        finish()
    }




    override fun onDestroy() {
        super.onDestroy()
        // Dismiss on destroy so a dialog still open when the screen closes does not stay attached.
        loadingDialog?.let {
             it.dismiss()
        }
    }
}
