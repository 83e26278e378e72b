/*
 * Shows OCR result text for one photo at a time in an editable field inside a dialog. The user can
 * page through the entries, copy or share the text, and hide or show the text area. initViews
 * loads the entry at the 1-based currentIndex and wires the click handlers. The previous and next
 * handlers move that index and call updateContent, which refills the text, the counter and the
 * arrow states. Each user action is also reported to actionListener as a number, so the host can
 * react to back, close and paging.
 */
package app.ocr.photo

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.Toast

import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import com.quarevo.scan.zhenguang.ui.ocr.bean.WordsResultBean

import app.permission.dialog.PlainTipDialog
import app.ui.binding.DialogIdentifyTextBinding
import app.scan.core.core.ocr.common.watcher.RecognizedTextWatcher
import app.util.CommonUtils

/**
 * 文字识别结果弹窗
 */
class IdentifyTextDialog(private val activity: Activity, @JvmField var recognizedWords: MutableList<WordsResultBean>?) :
    PlainTipDialog() {

    /**
     * Starts false and only onToggleClick flips it; true means the text area is currently hidden.
     */
    private var imagesHidden = false
    private lateinit var binding: DialogIdentifyTextBinding

    //按钮点击回调
    var actionListener: Action? = null
    //当前照片位置
    var currentIndex = 1

    /**
     * Receives a code for the action taken: 0 for back, 1 for close, 3 for previous and 4 for
     * next.
     */
    interface Action {
        fun onAction(position: Int)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_identify_text
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        //找不到必需的控件时抛出异常
        fun <T : View> findRequired(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The binding is built by hand, so the argument order must match the
        // DialogIdentifyTextBinding constructor, and the layout root must be a RelativeLayout or
        // the cast throws.
        binding = DialogIdentifyTextBinding(
            view as RelativeLayout,
            findRequired(R.id.et_content), findRequired(R.id.iv_back),
            findRequired(R.id.iv_back_photo),
            findRequired(R.id.iv_next_photo), findRequired(R.id.ly_complte),
            findRequired(R.id.ly_content), findRequired(R.id.ly_selector_index),
            findRequired(R.id.tv_check_photo), findRequired(R.id.tv_copy),
            findRequired(R.id.tv_photo_number), findRequired(R.id.tv_share)
        )
        binding.backImage.setOnClickListener { onBackClick(it) }
        // currentIndex must lie between 1 and the list size when the view is built, since it is
        // read as currentIndex - 1; a null or empty list leaves the text field untouched.
        recognizedWords?.let {
            if (it.isNotEmpty()) {
                it[currentIndex - 1].words?.let { it1 -> binding.contentEdit.setText(it1) }
                // With a single entry the paging controls get no listeners, so toggle, previous
                // and next do nothing; with 3 entries the counter starts at 1/3.
                if (it.size > 1) {
                    binding.pageIndexLayout.visibility = View.VISIBLE
                    updateCount()
                    binding.tvCheckPhoto.setOnClickListener { onToggleClick(it) }
                    binding.prevPhotoButton.setOnClickListener { onPrevClick(it) }
                    binding.nextPhotoButton.setOnClickListener { onNextClick(it) }
                }
            }
        }
        binding.copyText.setOnClickListener { onCopyClick(it) }
        binding.shareButtonText.setOnClickListener { onShareClick(it) }
        binding.contentEdit.addTextChangedListener(RecognizedTextWatcher(this))
        binding.completeLayout.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Writes the counter as position over total, e.g. 2/5, and does nothing when the list is null.
     */
    private fun updateCount() {
        recognizedWords?.let {
            binding.photoNumberText.text = "$currentIndex/${it.size}"
        }
    }

    private fun onCloseClick(view: View) {
        // Close is the only action that also dismisses the dialog itself.
        actionListener?.onAction(1)
        dismiss()
    }

    //返回按钮点击事件
    private fun onBackClick(view: View) {
        // Only reports the back tap, leaving any dismissal to the listener.
        actionListener?.onAction(0)
    }

    //上一张
    private fun onPrevClick(view: View) {
        // The lower bound keeps currentIndex - 1 from going negative; at index 1 the tap is
        // ignored and nothing is reported.
        if (currentIndex > 1) {
            currentIndex--
            updateContent()
            actionListener?.onAction(3)
        }
    }

    //下一张
    private fun onNextClick(view: View) {
        recognizedWords?.let {
            // At the last entry, e.g. index 3 of 3, the tap is ignored and nothing is reported.
            if (currentIndex < it.size) {
                currentIndex++
                updateContent()
                actionListener?.onAction(4)
            }
        }
    }

    //更新输入框内容
    private fun updateContent() {
        // The arrow enabled states are set only here, so they change only after the first page
        // move.
        recognizedWords?.let {
            it[currentIndex - 1].words?.let { it1 -> binding.contentEdit.setText(it1) }
            updateCount()
            recognizedWords?.let { list ->
                when (currentIndex) {
                    1 -> {
                        //第一张
                        binding.prevPhotoButton.isEnabled = false
                        binding.prevPhotoButton.setImageResource(R.mipmap.ic_back_photo_grey)
                        binding.nextPhotoButton.isEnabled = true
                    }
                    list.size -> {
                        //最后一张
                        binding.prevPhotoButton.isEnabled = true
                        binding.prevPhotoButton.setImageResource(R.mipmap.ic_back_photo)
                        binding.nextPhotoButton.isEnabled = false
                    }
                    else -> {
                        binding.prevPhotoButton.isEnabled = true
                        binding.prevPhotoButton.setImageResource(R.mipmap.ic_back_photo)
                        binding.nextPhotoButton.isEnabled = true
                    }
                }
                // The next arrow's image follows the enabled flag just set in the when branches,
                // grey when disabled.
                binding.nextPhotoButton.setImageResource(if (binding.nextPhotoButton.isEnabled) R.mipmap.ic_next_photo else R.mipmap.ic_next_photo_grey)
            }
        }
    }

    private fun onToggleClick(view: View) {
        // Each tap flips the state; the first tap hides textContentLayout and the second shows it again.
        imagesHidden = !imagesHidden
        if (imagesHidden) {
            val textView = binding.tvCheckPhoto
            binding.tvCheckPhoto.setCompoundDrawablesWithIntrinsicBounds(
                null, null, resources.getDrawable(R.mipmap.ic_up_gray),
                null
            )
            binding.tvCheckPhoto.text = "隐藏图片"
            binding.textContentLayout.visibility = View.GONE
            //隐藏键盘
            val inputMethodManager =
                textView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Closes the soft keyboard with the toggle view's window token so it does not stay
            // open over the hidden text.
            inputMethodManager.hideSoftInputFromWindow(textView.windowToken, 0)
        } else {
            binding.tvCheckPhoto.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                resources.getDrawable(R.mipmap.ic_down),
                null
            )
            binding.tvCheckPhoto.text = "校验图片"
            binding.textContentLayout.visibility = View.VISIBLE
        }

    }

    private fun onCopyClick(view: View) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the edit field's current content, so user edits are included, with surrounding
        // whitespace trimmed.
        val content = binding.contentEdit.text.toString().trim()
        val clip = ClipData.newPlainText("文字识别", content)
        clipboard.setPrimaryClip(clip)
        CommonUtils.showToast(BaseApp, "复制成功", Toast.LENGTH_SHORT)
    }

    private fun onShareClick(view: View) {
        val shareContent = binding.contentEdit.text.toString().trim()
        try {
            // Trimmed text that is empty shows a toast instead of opening the chooser.
            if (shareContent.isNotEmpty()) {
                // 分享
                val shareIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareContent)
                    type = "text/plain"
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                activity.startActivity(Intent.createChooser(shareIntent, "分享文件"))
            } else {
                Toast.makeText(activity, "分享文件不存在", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
