/*
 * Lets the user pick photos from the device album, either exactly one for translation or several
 * for OCR, and hands the result back to the caller. The intent decides the mode and the selection
 * limit, taps on an item's check icon flip its chosen flag and keep a running count, and the next
 * button passes the list to the view model. One observer on the view model's state drives a
 * progress dialog, fills the list, shows toasts and finishes with result code 701. The observer is
 * set up before the album load is requested.
 */
package com.quarevo.scan.zhenguang.ui.common

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import app.ui.binding.ActivityPhotoAlbumBinding
import app.permission.dialog.ProgressTipDialog
import app.format.task.throttleClick
import app.main.core.feature.ocr.photo.adapter.PhotoAlbumAdapter
import app.ui.Action.Action.format.action.PhotoPickViewModel
import app.ui.Action.Action.format.action.PhotoPickViewModel.Action as PickerMode
import app.ui.Action.Action.format.action.PhotoPickViewModel.UiState as UiEvent
import app.ui.Action.Action.format.action.loadAlbum
import app.ui.Action.Action.format.action.submitSelectedPhotoList
import app.util.StatusBarHelper
import app.util.CommonUtils
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import com.quarevo.scan.zhenguang.ui.ocr.bean.PhotoAlbumBean

/**
 * 从相册多选图片界面
 */
class PhotoPickerActivity : BaseActivity() {

    /** 布局绑定 */
    private lateinit var binding: ActivityPhotoAlbumBinding

    /** ViewModel */
    private lateinit var viewModel: PhotoPickViewModel

    /** 最大选择张数 */
    private var maxCount = 20

    /** 已选择的张数 */
    private var selectedCount = 0

    /** 图片列表 */
    private val photoList: MutableList<PhotoAlbumBean> = ArrayList()

    /** 进度弹窗 */
    private var progressDialog: ProgressTipDialog? = null

    /** 选择模式：单张翻译 / OCR 多选 */
    private lateinit var mode: PickerMode

    /** 图片适配器 */
    private val adapter by lazy {
        PhotoAlbumAdapter(this@PhotoPickerActivity)
    }
    override fun getLayoutId() = R.layout.activity_photo_album

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityPhotoAlbumBinding.bind(contentRoot())
        // Any other value, including a missing extra, falls back to OCR_MULTI.
        mode = when (intent?.getStringExtra("picker_mode")) {
            "TRANSLATE_SINGLE" -> PickerMode.TRANSLATE_SINGLE
            else -> PickerMode.OCR_MULTI
        }
        maxCount = when (mode) {
            PickerMode.TRANSLATE_SINGLE -> 1
            PickerMode.OCR_MULTI -> {
                // OCR_MULTI 模式：优先 isagin/isSelectorqNumber，再退化为 max_count
                val isAgin = intent?.getIntExtra("isagin", 0) ?: 0
                val selectorNumber = intent?.getIntExtra("isSelectorqNumber", 0) ?: 0
                when {
                    // isSelectorqNumber wins only when isagin is non-zero and it is positive. For
                    // example, isagin=1 and isSelectorqNumber=3 give 3. With isagin=0 the limit is
                    // max_count, or 20 if that extra is absent.
                    isAgin != 0 && selectorNumber > 0 -> selectorNumber
                    else -> intent?.getIntExtra("max_count", 20) ?: 20
                }
            }
        }
        // Scoped to this activity, so the view model and its state outlive configuration changes.
        viewModel = ViewModelProvider(this).get(PhotoPickViewModel::class.java)
        StatusBarHelper.applyStatusBarPadding(this, binding.lyTopTitle.root)
        StatusBarHelper.setStatusBarDarkFont(this, true)
        binding.lyTopTitle.screenTitleText.text = "选择图片"
        binding.lyTopTitle.backButton.setOnClickListener { finish() }
        binding.rvPhotoAlbum.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_choose_state) {
                photoList.getOrNull(position)?.let {
                    // The limit blocks only new selections, so unchoosing always works. With
                    // maxCount=1 and one photo already chosen, tapping a second unchosen photo
                    // only shows the toast.
                    if (selectedCount >= maxCount && !it.isChoose) {
                        CommonUtils.showToast(BaseApp, "最多支持选择$maxCount"+"张", Toast.LENGTH_SHORT)
                    } else {
                        adapter.data[position].isChoose = !adapter.data[position].isChoose
                        adapter.notifyItemChanged(position)
                        // Moves the running count by one in the direction of the flag as read from
                        // photoList's item after the flip.
                        selectedCount = if (!it.isChoose) {
                            selectedCount - 1
                        } else {
                            selectedCount + 1
                        }
                        binding.tvSelectorNumber.text = "已选择图片$selectedCount"+"张"
                    }
                }
            }
        }
        binding.tvNextStep.throttleClick {
            // 点击确认按钮，提交所有的已选择图片
            if (selectedCount > 0) {
                // Sends the whole list, unchosen items included, together with the mode. Choosing
                // which photos to copy is left to the view model.
                viewModel.submitSelectedPhotoList(this@PhotoPickerActivity, mode, photoList)
            } else {
                CommonUtils.showToast(BaseApp, "请选择图片", Toast.LENGTH_SHORT)
            }
        }
        viewModel.state.observe(this@PhotoPickerActivity) {
            // The observed value wraps the event. Event types not matched below are ignored.
            when (val event = it.value) {
                is UiEvent.Loading -> {
                    // The dialog is built on the first Loading event and then reused by later
                    // Loading, Progress and dismiss calls.
                    if (progressDialog == null) {
                        progressDialog = ProgressTipDialog(
                            this@PhotoPickerActivity,
                            ProgressTipDialog.ProgressStyle.CIRCLE_ONLY)
                    }
                    progressDialog?.show(supportFragmentManager)
                }

                is UiEvent.Idle -> {
                    progressDialog?.dismiss()
                }

                is UiEvent.Progress -> {
                    // Does nothing if no Loading event has created the dialog yet.
                    progressDialog?.update(event.current, event.total)
                }

                is UiEvent.PhotosLoaded -> {
                    // Refills the list in place, so the positions used by the click handler and
                    // the list sent on submit stay in step with what the adapter shows.
                    photoList.clear()
                    photoList.addAll(event.photos)
                    adapter.setNewInstance(photoList)
                }

                is UiEvent.CopyDonePhoto -> {
                    progressDialog?.dismiss()
                    val resultIntent = Intent().putExtra("photos", event.photo)
                    // The caller reads the copied photo data from the "photos" extra under result
                    // code 701.
                    setResult(701, resultIntent)
                    finish()
                }

                is UiEvent.CopyDonePath -> {
                    // The path result uses the same "photos" key and code 701, so the caller must
                    // expect either payload type.
                    val resultIntent = Intent().putExtra("photos", event.path)
                    setResult(701, resultIntent)
                    finish()
                }

                is UiEvent.Toast -> {
                    CommonUtils.showToast(BaseApp, event.message, Toast.LENGTH_SHORT)
                }

                else -> {

                }
            }
        }
        // 加载相册
        viewModel.loadAlbum(
                contentResolver,
                this@PhotoPickerActivity,
                mode)
    }

}
