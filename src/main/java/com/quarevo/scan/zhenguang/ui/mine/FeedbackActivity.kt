/*
 * Builds the feedback screen: it finds the required views by hand, wraps them in a binding, and
 * wires the title bar, status bar, input watcher, type radios, submit and contact-service buttons.
 * A radio choice stores a numeric type in feedbackType, which the submit handler reads along with
 * the trimmed inputs, app version and device id to build a string map for
 * FeedbackViewModel.submitFeedback. The outcome comes back through viewModel.result, whose
 * observer shows toasts or closes the screen. The contact-service dialog is built on first use,
 * reused, and released in onDestroy.
 */
package com.quarevo.scan.zhenguang.ui.mine

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.pm.PackageInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import app.ui.base.BaseActivity
import app.ui.binding.ActivityFeedbackBinding
import app.ui.binding.LayoutTitleBarBinding
import app.format.task.throttleClick
import app.ui.base.common.mine.settings.FeedbackViewModel
import app.ui.base.common.mine.settings.FeedbackViewModel.Action.NetworkFailure
import app.ui.base.common.mine.settings.FeedbackViewModel.Action.Confirm
import app.ui.base.common.mine.settings.FeedbackViewModel.Action.Toast as ResultAction
import app.ui.base.common.mine.settings.FeedbackViewModel.Action.Failure
import app.ui.base.common.mine.settings.FeedbackViewModel.Action.Dismiss
import app.util.StatusBarHelper
import app.util.applyTopBar
import app.util.isFlymeRom
import app.util.isMiuiRom
import app.util.setFlymeStatusBarDark
import app.util.setMiuiStatusBarDark
import app.util.setStatusBarColor
import app.util.setStatusBarDark
import app.util.CommonUtils
import app.common.mvvm.base.util.DeviceIdStore
import app.format.util.PrefsUtils
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

/**
 * 意见反馈
 */
class FeedbackActivity : BaseActivity() {
    /**
     * Numeric type sent as "feedbackType". updateRadioColors overwrites it with 1, 2, 3 or 99, and
     * the starting value 1 equals the code used for rb_jy, so submitting without touching the
     * group sends 1.
     */
    var feedbackType = 1 // 默认反馈类型

    lateinit var viewModel: FeedbackViewModel
    /**
     * Null until the contact-service button is first tapped, reused afterwards, and reset to null
     * in onDestroy.
     */
    var customerServiceDialog: Dialog? = null
    lateinit var binding: ActivityFeedbackBinding

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView(savedInstanceState: Bundle?) {
        val root = contentRoot()

        // 缺少必需的控件时直接报错
        fun missingView(id: Int): Nothing {
            // Returns Nothing, so it can stand after ?: and every lookup below gets a non-null
            // type; the exception names the missing id's resource.
            val resourceName = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val contentInput = root.findViewById<EditText>(R.id.et_idea) ?: missingView(R.id.et_idea)
        val phoneInput = root.findViewById<EditText>(R.id.et_phone) ?: missingView(R.id.et_phone)
        val llFeedbackMain = root.findViewById<LinearLayout>(R.id.ll_feedback_main) ?: missingView(R.id.ll_feedback_main)
        val lyTopTitle = root.findViewById<View>(R.id.ly_top_title) ?: missingView(R.id.ly_top_title)
        val titleBar = LayoutTitleBarBinding.bind(lyTopTitle)
        val rbGz = root.findViewById<RadioButton>(R.id.rb_gz) ?: missingView(R.id.rb_gz)
        val rbJy = root.findViewById<RadioButton>(R.id.rb_jy) ?: missingView(R.id.rb_jy)
        val rbQt = root.findViewById<RadioButton>(R.id.rb_qt) ?: missingView(R.id.rb_qt)
        val rbTs = root.findViewById<RadioButton>(R.id.rb_ts) ?: missingView(R.id.rb_ts)
        val rgFeedback = root.findViewById<RadioGroup>(R.id.rg_feedback) ?: missingView(R.id.rg_feedback)
        val tvCommit = root.findViewById<TextView>(R.id.tv_commit) ?: missingView(R.id.tv_commit)
        val tvLxkf = root.findViewById<TextView>(R.id.tv_lxkf) ?: missingView(R.id.tv_lxkf)

        // The binding is assembled from the views found above, so the argument order must follow
        // the constructor. The cast throws ClassCastException if the layout root is not a
        // LinearLayout.
        binding = ActivityFeedbackBinding(
            root as LinearLayout, contentInput, phoneInput, llFeedbackMain, titleBar,
            rbGz, rbJy, rbQt, rbTs, rgFeedback, tvCommit, tvLxkf
        )

        // Scoped to this activity, so the same view model instance survives configuration changes.
        viewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)

        val tb = binding.topTitleBar

        // 处理状态栏（顶部栏占位、深色字体、颜色）
        StatusBarHelper.applyTopBar(this, tb.titleLayout)
        val window = window
        // Only one dark-status-bar-text call runs: MIUI is tested before Flyme, and the generic
        // call is the fallback.
        if (StatusBarHelper.isMiuiRom()) {
            StatusBarHelper.setMiuiStatusBarDark(window, true)
        } else if (StatusBarHelper.isFlymeRom()) {
            StatusBarHelper.setFlymeStatusBarDark(window, true)
        } else {
            StatusBarHelper.setStatusBarDark(window, true)
        }
        // Colour 0 as an ARGB int is fully transparent.
        StatusBarHelper.setStatusBarColor(window, 0, 0f)

        tb.screenTitleText.text = "意见反馈"

        // 输入达到上限时提示
        contentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The toast fires only when the length is exactly 200. A paste that jumps from 190
                // to 210 characters skips it.
                if ((s?.length ?: 0) == 200) {
                    CommonUtils.showToast(BaseApp, "已达到最大输入限制", Toast.LENGTH_SHORT)
                }
            }
        })

        // 反馈类型选择
        binding.feedbackTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Each branch stores its type code and highlights its button. A checked id outside
                // these four leaves feedbackType and the colours unchanged.
                R.id.rb_jy -> {
                    updateRadioColors(1, binding.suggestionRadio)
                }

                R.id.rb_ts -> {
                    updateRadioColors(2, binding.complaintRadio)
                }

                R.id.rb_gz -> {
                    updateRadioColors(3, binding.faultRadio)
                }

                R.id.rb_qt -> {
                    updateRadioColors(99, binding.otherRadio)
                }
            }
        }

        // 返回按钮
        binding.topTitleBar.backIcon.setOnClickListener { finish() }

        // 提交反馈
        binding.commitText.throttleClick {
            // Both inputs are trimmed first, so text made only of spaces counts as empty.
            val phoneNumber = binding.contactPhoneInput.text.toString().trim()
            val nameText = binding.ideaInput.text.toString().trim()

            when {
                // The order matters. An empty phone has length 0 and stops here, so the next
                // branch is reached only for empty content. For example, a 10-digit phone shows
                // the phone toast and sends nothing.
                phoneNumber.length != 11 -> {
                    CommonUtils.showToast(BaseApp, "请输入正确的手机号码", Toast.LENGTH_SHORT)
                }

                nameText.isEmpty() || phoneNumber.isEmpty() -> {
                    CommonUtils.showToast(BaseApp, "反馈内容或者联系人不能为空", Toast.LENGTH_SHORT)
                }

                else -> {

                    val packageName = BaseApp.CONTEXT.packageName
                    // Falls back to an empty string when the package name is blank or the lookup
                    // throws, so the map never holds null for the version.
                    val versionName = if (packageName.isBlank()) "" else try {
                        val pInfo: PackageInfo? = BaseApp.CONTEXT.packageManager
                            .getPackageInfo(packageName, 0)
                        pInfo?.versionName ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }

                    // 设备唯一标识，优先使用缓存
                    val deviceId = run {
                        // The first check skips the lock once udid is set. The second check inside
                        // the lock makes sure only one thread reads prefs or creates an id. A
                        // cached prefs value is copied into DeviceIdStore.udid, and otherwise
                        // createUdid's result is returned directly.
                        if (DeviceIdStore.udid == null) {
                            synchronized(DeviceIdStore::class.java) {
                                if (DeviceIdStore.udid == null) {
                                    val cachedId = PrefsUtils.getInstance("Utils").prefs
                                        .getString("KEY_UDID", null)
                                    return@run if (cachedId != null) {
                                        DeviceIdStore.udid = cachedId
                                        DeviceIdStore.udid
                                    } else {
                                        DeviceIdStore.createUdid("")
                                    }
                                }
                            }
                        }
                        // Reached when udid was already set, or when another thread filled it
                        // while this one waited for the lock.
                        DeviceIdStore.udid
                    }

                    // Every value except deviceId is a String built above, and feedbackType is
                    // converted from its Int code.
                    val params = hashMapOf(
                        "appVersion" to versionName,
                        "deviceId" to deviceId,
                        "content" to nameText,
                        "phone" to phoneNumber,
                        "feedbackType" to feedbackType.toString()
                    )

                    // The call returns nothing here; the outcome arrives through viewModel.result,
                    // which is handled in the observer below.
                    viewModel.submitFeedback(params)
                }
            }
        }


        // 联系客服按钮
        binding.contactServiceText.throttleClick {
            // 初始化 Dialog（仅第一次创建）
            if (customerServiceDialog == null) {
                // Built only on the first tap; later taps just show the same dialog again.
                customerServiceDialog = Dialog(this, R.style.DialogTheme2).apply {
                    setContentView(R.layout.dialog_customer_service)
                    setCanceledOnTouchOutside(true)

                    // 关闭按钮
                    findViewById<View>(R.id.iv_fock).setOnClickListener { dismiss() }

                    // 复制客服 QQ 号
                    findViewById<View>(R.id.tv_copy).setOnClickListener { v ->
                        val clipboard =
                            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        // Puts the fixed number on the clipboard under the shown label, confirms
                        // with a toast, then closes the dialog.
                        val clip = ClipData.newPlainText("客服QQ", "123456789")
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(this@FeedbackActivity, "复制成功", Toast.LENGTH_SHORT).show()
                        dismiss()
                    }
                }
            }

            // Showing an already visible dialog again has no visible effect.
            customerServiceDialog?.show()
        }

        //监听变化
        viewModel.result.observe(this) {

            // Only Confirm, NetworkFailure, Failure, ResultAction and Dismiss get handling; any
            // other state falls through to the empty else branch and is ignored.
            when (val state = it.cache) {
                is Confirm -> {
                }

                is NetworkFailure -> CommonUtils.showToast(BaseApp, "网络不可用，请连接网络后再试", Toast.LENGTH_LONG)
                is Failure -> CommonUtils.showToast(BaseApp, "服务异常，请稍后重试", Toast.LENGTH_LONG)
                is ResultAction -> {
                    // The view model's own message is shown as is.
                    CommonUtils.showToast(BaseApp, state.message, Toast.LENGTH_SHORT)
                }

                is Dismiss -> {
                    // The toast uses BaseApp.CONTEXT, and finish() closes the screen right after
                    // it.
                    Toast.makeText(BaseApp.CONTEXT, "提交成功", Toast.LENGTH_SHORT).show()
                    this.finish()
                }

                else -> {
                }
            }

        }

    }

    /**
     * Records the chosen type code and recolours the four radios: the checked one gets
     * color_383838 and the rest color_888888.
     */
    fun updateRadioColors(type: Int, checkedButton: RadioButton) {
        feedbackType = type
        val selectedColor = ContextCompat.getColor(this, R.color.color_383838)
        val defaultColor = getColor(R.color.color_888888)

        // 遍历更新所有 RadioButton 颜色
        val allRadios = listOf(binding.faultRadio, binding.suggestionRadio, binding.otherRadio, binding.complaintRadio)
        // The comparison uses equals, which for views means reference identity, so exactly the
        // passed button is highlighted.
        allRadios.forEach { radio ->
            radio.setTextColor(if (radio == checkedButton) selectedColor else defaultColor)
        }

    }

    override fun onDestroy() {
        // Closes a dialog that may still be showing together with the activity, and drops the
        // reference so a later instance starts fresh.
        customerServiceDialog?.dismiss()
        customerServiceDialog = null
        super.onDestroy()
    }

}
