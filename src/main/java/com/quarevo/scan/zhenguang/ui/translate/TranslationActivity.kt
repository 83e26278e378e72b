/*
 * Shows a captured photo, sends it for image translation and swaps in the translated picture when
 * the result arrives. initView reads the image path and language pair from the launching intent,
 * shows the photo and calls startTranslation, which compresses the file with Luban and hands it to
 * TranslateViewModel. The view model's translationResult LiveData drives onTranslationResult. On
 * success it decodes the returned Base64 image and shows a timed tip; otherwise it resets the
 * screen and opens the no-text prompt. One confirmDialog instance is shared by the exit prompt and
 * the no-text prompt, so each sets its own text and listener before use.
 */
package com.quarevo.scan.zhenguang.ui.translate

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Toast
import app.common.util.toast.ToastUtil
import com.bumptech.glide.Glide
import app.ui.base.BaseActivity
import app.ui.binding.ActivityTranslationBinding
import app.permission.dialog.CommonTipDialog
import app.permission.dialog.ProgressTipDialog
import app.ui.base.core.translate.dialog.ShowRetakeDialogAction
import app.scanner.core.core.translate.actions.TranslationResultAction
import app.scanner.core.core.ui.translate.ShowLanguageDialogAction
import app.scanner.common.core.feature.translate.TranslateViewModel
import app.scanner.core.core.ui.translate.SaveTranslationAction
import app.scanner.common.core.feature.translate.model.TranslateData
import app.util.StatusBarHelper
import app.feature.Action.Action.translate.common.language.TranslationLanguageDialog
import app.scanner.common.core.util.ResultEvent
import app.scanner.common.core.util.onClick
import com.gyf.immersionbar.ImmersionBar
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import androidx.lifecycle.ViewModelProvider
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class TranslationActivity : BaseActivity() {

    @JvmField
    var languageDialog: TranslationLanguageDialog? = null
    lateinit var binding: ActivityTranslationBinding
    lateinit var viewModel: TranslateViewModel
    @JvmField
    var imagePath: String? = null

    @JvmField
    var translated = false

    @JvmField
    var translatedBitmap: Bitmap? = null
    /**
     * Holds the Base64 image from the last Success state; resetTranslationUi overwrites it when a
     * request fails.
     */
    var translatedImageBase64: String? = null
    /**
     * Timer that hides the tip after showTranslatedResult; onDestroy disposes it so the tip is not
     * hidden on views of a destroyed activity.
     */
    @JvmField
    var timerDisposable: Disposable? = null

    @JvmField
    var progressDialog: ProgressTipDialog? = null
    var translateData: TranslateData? = null
    @JvmField
    var resultMode = 1

    override fun getLayoutId() = R.layout.activity_translation

    /**
     * Language codes passed to translate. The from and to intent extras override these defaults,
     * while the Name fields are only shown in tvForm and tvTo.
     */
    @JvmField
    var fromLang: String = "auto"
    @JvmField
    var toLang: String = "en"
    @JvmField
    var fromLangName: String = "自动检测"
    @JvmField
    var toLangName: String = "英语"
    /**
     * Created lazily by whichever of showExitDialog or showNoTextDialog runs first, then reused by
     * both.
     */
    @JvmField
    var confirmDialog: CommonTipDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityTranslationBinding.bind(contentRoot())
        viewModel = ViewModelProvider(this).get(TranslateViewModel::class.java)
        StatusBarHelper.applyStatusBarPadding(this, binding.lyTopTitle.root)

        ImmersionBar.with(this).statusBarDarkFont(false).init()

        // 接收参数
        intent?.apply {
            // A missing photos extra leaves imagePath null, so the image load and translation at
            // the end of initView are skipped.
            imagePath = getStringExtra("photos")
            // Each extra falls back to the current field value when absent; for example, an intent
            // carrying only to keeps fromLang as auto.
            fromLang = getStringExtra("from") ?: fromLang
            toLang = getStringExtra("to") ?: toLang
            fromLangName = getStringExtra("fromTxt") ?: fromLangName
            toLangName = getStringExtra("toTxt") ?: toLangName
            binding.tvForm.text = fromLangName
            binding.tvTo.text = toLangName
        }

        // The close icon and the title bar back button both end in showExitDialog, so swapping the
        // two handlers changes nothing.
        binding.ivClose.setOnClickListener(::onBackClick)
        binding.lyTopTitle.backButton.setOnClickListener(::onCloseClick)
        binding.tvAginShoot.onClick(ShowRetakeDialogAction(this))
        binding.tvSave.onClick(SaveTranslationAction(this))
        binding.ivTranslationContent.onClick(TranslationResultAction(this))
        binding.lyTranslation.onClick(ShowLanguageDialogAction(this))

        // Registered before startTranslation runs, so the result of the first request is delivered
        // here.
        viewModel.translationResult.observe(this) { event ->
            onTranslationResult(event)
        }

        imagePath?.let { path ->
            Glide.with(this).load(path).into(binding.ivTranslationContent)
            startTranslation()
        }
    }

    private fun onTranslationResult(event: ResultEvent.Data) {
        when (val result = event.value) {
            is TranslateViewModel.State.Success -> {
                translatedImageBase64 = result.image
                binding.tvAginShoot.visibility = View.VISIBLE
                binding.tvSave.visibility = View.VISIBLE
                binding.ivClose.visibility = View.GONE
                binding.scannerView.visibility = View.GONE

                ToastUtil.show(BaseApp.context, "翻译成功", Toast.LENGTH_SHORT)

                // If the bytes are not a decodable image, decodeByteArray returns null and
                // setImageBitmap clears the view instead of showing the photo.
                val bytes = Base64.decode(translatedImageBase64, Base64.DEFAULT)
                translatedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                binding.ivTranslationContent.setImageBitmap(translatedBitmap)

                // Mode 1 means the translated image is now showing, so the tip offers a switch
                // back to the original.
                showTranslatedResult(1)
            }

            is TranslateViewModel.State.Empty -> {
                // No text was found: the screen returns to the pre-result layout and
                // resetTranslationUi opens the no-text prompt, with no toast.
                resetTranslationUi()
            }

            is TranslateViewModel.State.NoPermission -> {
                // Each error state runs the same reset as Empty and adds a toast naming the cause.
                resetTranslationUi()
                ToastUtil.show(BaseApp.context, "鉴权失败，请稍后重试", Toast.LENGTH_SHORT)
            }

            is TranslateViewModel.State.NetworkError -> {
                resetTranslationUi()
                ToastUtil.show(BaseApp.context, "当前网络异常，请检查网络", Toast.LENGTH_SHORT)
            }

            is TranslateViewModel.State.ServiceError -> {
                resetTranslationUi()
                ToastUtil.show(BaseApp.context, "服务异常，请稍后重试", Toast.LENGTH_SHORT)
            }
        }
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") sender: View) {
        showExitDialog()
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") sender: View) {
        showExitDialog()
    }

    /**
     * System back also goes through the confirmation instead of closing at once.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        timerDisposable?.dispose()
    }

    fun showExitDialog() {
        confirmDialog = confirmDialog ?: CommonTipDialog(
            this,
            "提示",
            "返回将放弃已拍摄页面，确认返回吗？"
        )
        // The listener is set on every call because showNoTextDialog may have installed its own;
        // both listeners finish the activity.
        confirmDialog!!.setOnConfirmListener(object : CommonTipDialog.OnConfirmListener {
            override fun onClick() {
                this@TranslationActivity.finish()
            }
        })
        confirmDialog!!.show()
        // Title and tip are set again after show because a reused instance may still carry the
        // no-text message.
        confirmDialog!!.setTitle("提示")
        confirmDialog!!.setTip("返回将放弃已拍摄页面，确认返回吗？")
    }

    fun showNoTextDialog() {

        // If the exit prompt already created the dialog, this reuses it with new text rather than building
        // a new one with these arguments.
        confirmDialog = confirmDialog ?: CommonTipDialog(
            this,
            "",
            "没有检测到您要翻译的文字，请确认拍摄文字清晰，语言方向正确",
            false
        )
        confirmDialog!!.show()
        confirmDialog!!.setTitle("")
        confirmDialog!!.setTip("没有检测到您要翻译的文字，请确认拍摄文字清晰，语言方向正确")

        confirmDialog!!.setOnConfirmListener(object : CommonTipDialog.OnConfirmListener {
            override fun onClick() {
                this@TranslationActivity.finish()
            }
        })

    }

    private fun hideTipView() {
        binding.tvQh.visibility = View.GONE
    }

    // mode 1: the translated image is shown
    fun showTranslatedResult(mode: Int) {
        binding.tvQh.visibility = View.VISIBLE
        binding.tvQh.text = if (mode == 1) "点击图片切换原图" else "点击图片切换译图"

        // Emits 0 through 3 one second apart, starting at once, so completion, and with it
        // hideTipView, comes about three seconds after the call.
        timerDisposable = Flowable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { hideTipView() }
            .subscribe()
    }

    /**
     * Used for every failure path, including a compression error with no original file left to
     * send.
     */
    fun resetTranslationUi() {
        translatedBitmap = null
        translatedImageBase64 = ""

        binding.tvAginShoot.visibility = View.GONE
        binding.tvSave.visibility = View.GONE
        binding.ivClose.visibility = View.VISIBLE
        // The scanner overlay that startTranslation turned on is hidden for every outcome.
        binding.scannerView.visibility = View.GONE
        showNoTextDialog()
    }

    fun startTranslation() {
        binding.tvAginShoot.visibility = View.GONE
        binding.tvSave.visibility = View.GONE
        binding.ivClose.visibility = View.VISIBLE


        // The scanning overlay runs with empty text while the request is pending;
        // onTranslationResult or resetTranslationUi hides it again.
        binding.scannerView.setText("")
        binding.scannerView.visibility = View.VISIBLE

        Luban.with(this)
            .load(imagePath)
            .ignoreBy(100)
            .setCompressListener(object : OnCompressListener {
                override fun onError(e: Throwable) {
                    // If compression fails, the original file is sent instead; the screen resets
                    // only when that path is null or the file no longer exists.
                    val fallbackFile = imagePath?.let { File(it) }
                    if (fallbackFile != null && fallbackFile.exists()) {
                        viewModel.translate(fallbackFile, fromLang, toLang)
                    } else {
                        resetTranslationUi()
                    }
                }

                override fun onSuccess(file: File) {
                    // The compressed file goes to the view model with the language codes read in
                    // initView.
                    viewModel.translate(file, fromLang, toLang)
                }

                override fun onStart() {}
            }).launch()
    }
}
