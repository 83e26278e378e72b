/*
 * Shows a single photo passed in through the intent, lets the user pick a target format and start
 * a conversion, and reacts to the view model's conversion state. Clicks on the back, name, format
 * and convert rows go to separate action objects that receive this activity. A Loading state shows
 * and updates one shared progress dialog. Success closes it, opens PictureSaveActivity with the
 * converted photo and finishes this page. Error closes it and shows a toast.
 */
package com.quarevo.scan.zhenguang.ui.format

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import app.ui.base.BaseActivity
import app.ui.binding.ActivityFormatConversionViewBinding
import app.permission.dialog.ProgressTipDialog
import app.format.task.setOnClick
import app.format.convert.CloseConversionAction
import app.format.convert.FormatConversionState
import app.format.convert.StartConversionAction
import app.format.convert.ShowFormatDialogAction
import app.core.format.format.convert.save.FormatConversionViewModel
import app.format.convert.RenameTitleAction
import app.ui.util.util.listener.Kotlin.edit.EditContentDialog
import app.image.core.feature.format.convert.selection.FormatSelectionDialog
import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto
import app.util.StatusBarHelper

/**实现格式转换的类*/
class FormatConversionActivity : BaseActivity() {


    /**
     * Assigned first in initView, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFormatConversionViewBinding

    /**
     * Comes from the "photos" key inside the "photo_bundle" extra, and stays null when either is
     * absent, in which case no preview is loaded.
     */
    @JvmField var photo: FormatPhoto? = null
    /**
     * Passed on to the save page as the "formatString" extra on Success, so it must be set before
     * conversion finishes or null is sent.
     */
    @JvmField var outputFormat: String? = null
    var sourceFormat: String? = null


    var optionDialog: FormatSelectionDialog? = null
    /** The target-format dialog, made on the first tap of the format row. */
    @JvmField var formatDialog: FormatSelectionDialog? = null
    /**
     * Holds the progress dialog; it stays null until the first Loading state arrives.
     */
    var progressDialog: ProgressTipDialog? = null
    /**
     * Taken from ViewModelProvider, so the same instance survives configuration changes and keeps
     * its observed state.
     */
    lateinit var viewModel: FormatConversionViewModel
    @JvmField var nameDialog: EditContentDialog? = null
    override fun getLayoutId(): Int = R.layout.activity_format_conversion

    override fun initView(savedInstanceState: Bundle?) {
        // Binds to the root view that BaseActivity has already inflated instead of inflating the
        // layout again.
        binding = ActivityFormatConversionViewBinding.bind(contentRoot())
        // 初始化 activity 特有的 ViewModel
        viewModel = ViewModelProvider(this).get(FormatConversionViewModel::class.java)

        // 处理顶部布局
        StatusBarHelper.applyStatusBarPadding(this, binding.rlTop)
        //退出页面
        binding.ivBack.setOnClick(CloseConversionAction(this))

        //名称
        binding.lyName.setOnClick(RenameTitleAction(this))

        //格式
        binding.lyFormat.setOnClick(ShowFormatDialogAction(this))

        //转换图片格式
        binding.tvConversion.setOnClick(StartConversionAction(this))

        //接收传入的照片对象
        intent?.apply {
            //包里面的图片对象
            val photoBundle = this.getBundleExtra("photo_bundle")
            // The photo sits in a nested bundle, so both the outer bundle and the inner key go
            // through safe calls.
            photo = photoBundle?.getParcelable("photos")
            //图片格式
            sourceFormat = this.getStringExtra("format")
        }

        binding.tvTitle.text="格式转换"
        // Only the first path is previewed; if paths is null, Glide receives null as the model.
        photo?.apply {
            //加载第一张照片
            Glide.with(this@FormatConversionActivity).load(paths?.first()).into(binding.ivTranslationContent)
        }

        // The source format is shown only when the "format" extra is present; otherwise the field
        // keeps its layout text.
        sourceFormat?.apply {
            binding.etFormat.text = this
        }
        // 观察状态变化
        viewModel.state.observe(this) { state ->
            when (state) {
                is FormatConversionState.Loading -> {
                    // The progress dialog is created once and reused, so repeated Loading
                    // updates only refresh its progress instead of stacking new dialogs.
                    val progress = state.progress
                    // Both values are passed unchanged to updateProgress, so their meaning as a
                    // count or percentage comes from the view model.
                    val total = state.total
                    // 创建进度对话框
                    if (progressDialog == null) progressDialog = ProgressTipDialog(this, 3)
                    // 显示对话框
                    progressDialog?.show(supportFragmentManager)

                    // 更新进度（在UI线程）
                    progressDialog?.updateProgress(progress, total)
                }

                is FormatConversionState.Success -> {
                    // 隐藏对话框
                    progressDialog?.dismiss()

                    // 启动保存页面
                    startActivity(
                        Intent(
                            this,
                            PictureSaveActivity::class.java
                        ).apply {
                            // The converted result replaces the input photo for the next screen.
                            putExtra("photos", state.convertedPhoto)
                            putExtra("contentType", 5)
                            // Sends the user's chosen target format, not sourceFormat.
                            putExtra("formatString",outputFormat)
                        })
                    //关闭当前页面
                    finish()

                }

                is FormatConversionState.Error -> {
                    // 隐藏对话框
                    progressDialog?.dismiss()
                    // 显示错误信息
                    BaseApp.showToast("转换失败，请重试",0)
                    // The user sees only a generic toast, and the detailed message goes to logcat
                    // under this tag.
                    Log.e("FormatConversion", "Conversion error: ${state.message}")
                }

                is FormatConversionState.Idle -> {
                }
            }
        }
    }

    /**
     * Dismissing here covers leaving the page mid-conversion, when neither Success nor Error
     * has closed the progress dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, so it runs on every destroy, including one right after
        // Success has already dismissed the dialog.
        progressDialog?.dismiss()
        // 清理资源
    }

}
