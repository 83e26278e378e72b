/*
 * Displays a scanned document's pages from the Photo passed in the intent, and lets the user enter
 * a batch-selection mode, delete, edit, add or share pages, or rename the document. The title
 * bar's right label doubles as state: its current text decides whether a tap opens batch mode or
 * selects every page, and restoreNormalState undoes batch mode. Edits update photo and the page
 * list immediately, then persist on a lifecycle coroutine through DocumentRepository. fileDao is
 * cached once loaded, and each writer loads the record itself when the cache is still null.
 */
package com.quarevo.scan.zhenguang.ui.document

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.ui.base.BaseActivity
import android.widget.Toast
import app.ui.binding.ActivityDocumentCompleteBinding
import app.ui.binding.LayoutDocTitleBarBinding
import app.feature.ui.main.home.action.DocumentCompleteActionListener
import app.format.task.throttleClick
import app.ui.Action.Action.dialog.app.binding.ShareDocumentDialog
import app.ui.Action.Action.document.app.DocumentRepository
import app.ui.Action.Action.document.app.adapter.DocumentCompletePhotoAdapter
import app.ui.Action.Action.document.app.adapter.DocumentChoosePhotoAdapter
import app.util.StatusBarHelper
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import com.quarevo.scan.zhenguang.ui.document.bean.DocumentPhotoChooseBean
import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean
import com.quarevo.scan.zhenguang.ui.document.bean.Photo
import com.quarevo.scan.zhenguang.ui.ocr.CameraNewActivity
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.quarevo.scan.zhenguang.util.EventBusUtil.post as sendEvent

class DocumentCompleteActivity : BaseActivity() {
    lateinit var binding: ActivityDocumentCompleteBinding
    /**
     * Lazy, so the adapter is built on first use with this activity as its context.
     */
    val photoAdapter by lazy { DocumentCompletePhotoAdapter(this) }

    /**
     * Exposed as a plain field so Java callers can read and assign it without accessors.
     */
    @JvmField
    var photo: Photo? = null
    /**
     * Database record for docId, filled asynchronously by initData or by the first writer that
     * needs it; null until then.
     */
    var fileDao: FileDaoBean? = null
    var docId: Int = 0
    var contentType: Int = 0

    /**
     * Number of chosen pages shown in the title while batch mode is open; reset to zero on each
     * entry.
     */
    var selectedCount = 0
    /**
     * Rebuilt from photo.paths each time batch mode opens, one unchosen bean per path.
     */
    var selectedItems = mutableListOf<DocumentPhotoChooseBean>()
    val chooseAdapter by lazy { DocumentChoosePhotoAdapter(this) }

    override fun getLayoutId() = R.layout.activity_document_complete

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityDocumentCompleteBinding.bind(contentRoot())

        // 适配顶部状态栏
        StatusBarHelper.applyStatusBarPadding(this, binding.lyTopTitle.container)
        binding.lyTopTitle.backButton.apply {
            setImageResource(R.mipmap.ic_home_back)
            setOnClickListener { onBackClick(it) }
        }
        binding.lyTopTitle.rightText.text = "批量"

        binding.leftList.adapter = photoAdapter

        // docId and contentType default to 0 when the extras are absent, and initData only loads a
        // record for a positive docId.
        photo = intent.getParcelableExtra("photos")
        docId = intent.getIntExtra("id", 0)
        contentType = intent.getIntExtra("contentType", 0)
        photo?.let {
            // 读取等级（未使用）
            it.level
            binding.lyTopTitle.screenTitleText.text = it.title
            if (!it.paths.isNullOrEmpty()) {
                photoAdapter.setNewInstance(it.paths!!.toMutableList())
            }
        }
        // Adding pages is offered only for content types 0, 1 and 12.
        binding.tvAdd.isVisible = contentType == 0 || contentType == 1 || contentType == 12
        // 设置按钮点击事件
        binding.lyTopTitle.rightText.setOnClickListener { onBatchClick(binding.lyTopTitle, this, it) }

        binding.lyTopTitle.leftText.setOnClickListener { onCancelClick(this, it) }

        binding.tvDelete.throttleClick {
            // Nothing happens when photo or its paths are null.
            photo?.paths?.let { p ->
                lifecycleScope.launch {
                    // 删除选中的图片并写回数据库
                    deleteSelected(this@DocumentCompleteActivity, p, photo!!)
                }
            }
        }

        binding.tvEdit.throttleClick {
            startActivityForResult(
                Intent(this@DocumentCompleteActivity, PhotoPreviewActivity::class.java)
                    .putExtra("photos", photo)
                    .putExtra("contentType", contentType)
                    .putExtra("isEdit", true),
                1008
            )
        }

        // 添加再传图片
        binding.tvAdd.throttleClick {
            // For example, with 17 pages the camera is opened allowing 20 - 17 = 3 more; at 20 or
            // more only the toast appears.
            val currentCount = photo?.paths?.size ?: 0

            if (currentCount >= 20) {
                CommonUtils.showToast(BaseApp, "当前已有20张图片，不可继续添加", Toast.LENGTH_SHORT)
                return@throttleClick
            }

            startActivityForResult(
                Intent(this@DocumentCompleteActivity, CameraNewActivity::class.java)
                    .putExtra("contentType", contentType)
                    .putExtra("isagin", 2)
                    .putExtra("isSelectorqNumber", 20 - currentCount),
                600
            )
        }

        // 分享文档
        binding.tvShare.throttleClick {
            // A missing photo gives the dialog an empty title.
            val name = photo?.title ?: ""

            val setupDialog = ShareDocumentDialog()
            val args = Bundle()
            args.putString("title", name)
            setupDialog.setArguments(args)

            // The listener holds this activity so the dialog's actions can call back into it.
            setupDialog.action = DocumentCompleteActionListener(this@DocumentCompleteActivity)

            setupDialog.show(supportFragmentManager, "DocumentShareDialog")
        }

    }

    override fun initData() {
        // Relies on docId already read from the intent in initView; the load finishes
        // asynchronously, so fileDao may still be null right after this returns.
        if (docId > 0) {
            lifecycleScope.launch {
                fileDao = DocumentRepository.loadDocument(docId)
            }
        }
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onCancelClick(activity:DocumentCompleteActivity, view: View) {
        activity.restoreNormalState()
    }

    @SuppressLint("SetTextI18n")
    fun onBatchClick(titleBinding: LayoutDocTitleBarBinding, activity: DocumentCompleteActivity, view: View) {
        // Mode comes from the label text, not a flag: the first tap sees the batch label and opens
        // selection, which relabels the button so the next tap takes the select-all branch.
        val isBatchMode = titleBinding.rightText.text.toString().trim() == "批量"

        if (isBatchMode) {

            val pageBinding = activity.binding
            // Shadows the parameter with the activity's own title bar binding.
            val titleBinding = pageBinding.lyTopTitle

            // 如果是“批量”按钮，切换为删除按钮
            pageBinding.rightList.isVisible = true
            pageBinding.emptyView.isVisible = false

            // 显示取消和删除按钮，隐藏返回按钮
            titleBinding.leftText.text = "取消"
            titleBinding.leftText.isVisible = true

            titleBinding.backButton.isVisible = false

            // 更新标题栏状态
            titleBinding.screenTitleText.text = "已选择0项"
            titleBinding.rightText.text = "全选"
            pageBinding.headerBar.isVisible = false
            pageBinding.tvDelete.isVisible = true

            selectedCount = 0

            selectedItems = mutableListOf()

            // A null paths list leaves selectedItems empty, so the chooser shows nothing.
            photo?.paths?.forEach { s ->
                val documentPhotoChooseBean = DocumentPhotoChooseBean()
                documentPhotoChooseBean.path = s
                selectedItems.add(documentPhotoChooseBean)
            }

            // Adapter and child-click listener are reattached on every entry into batch mode.
            pageBinding.rightList.adapter = activity.chooseAdapter
            activity.chooseAdapter.setNewInstance(selectedItems)
            activity.chooseAdapter.setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(
                    activity,
                    titleBinding,
                    adapter,
                    view,
                    position
                )
            }

        } else {
            // 全选功能
            selectedCount = selectedItems.size
            titleBinding.screenTitleText.text = "已选择${selectedCount}项"

            val data = activity.chooseAdapter.data
            data.forEach {
                it.isChoose = true
            }
            activity.chooseAdapter.notifyDataSetChanged()
        }
    }

    fun onItemChildClick(
        activity: DocumentCompleteActivity,
        titleBinding: LayoutDocTitleBarBinding,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.iv_choose_state -> {
                // position indexes the adapter's data, so it must match the row that was tapped.
                val data = activity.chooseAdapter.data[position]
                data.isChoose = !data.isChoose
                activity.chooseAdapter.notifyItemChanged(position)

                // 更新选中计数
                selectedCount = selectedItems.count { it.isChoose }
                titleBinding.screenTitleText.text = "已选择图片${selectedCount}张"
            }
        }
    }

    /** The page list, as the page delete refreshes it. */
    val adapter get() = photoAdapter

    /** Back to the page list after a delete, showing the pages that remain. */
    fun refreshView() {
        restoreNormalState()
    }

    // 恢复正常状态
    fun restoreNormalState() {
        val pageBinding = binding
        val titleBinding = pageBinding.lyTopTitle

        // Reverses each visibility change made when batch mode opened.
        pageBinding.rightList.isVisible = false
        pageBinding.emptyView.isVisible = true

        // 重置标题栏
        titleBinding.leftText.isVisible = false
        titleBinding.backButton.isVisible = true
        titleBinding.screenTitleText.text = photo?.title ?: ""
        titleBinding.rightText.text = "批量"
        pageBinding.headerBar.isVisible = true
        pageBinding.tvDelete.isVisible = false

        // 重置图片列表适配器
        val data = photoAdapter
        // Refilling from photo.paths makes the list show only the pages that remain; null paths
        // are passed straight to the adapter.
        data.setNewInstance(photo?.paths?.toMutableList())
    }

    fun updateTitle(documentCompleteActivity: DocumentCompleteActivity, name: String) {
        // Blank names are ignored entirely, so neither the screen nor the database changes.
        if (!name.isBlank()) {
            documentCompleteActivity.photo?.title = name
            documentCompleteActivity.binding.lyTopTitle.screenTitleText.text = name
            // The screen is updated before the save; if no record can be found the new title stays
            // on screen only.
            documentCompleteActivity.lifecycleScope.launch {
                // 将新标题写回数据库
                val dao = documentCompleteActivity.fileDao
                    ?: DocumentRepository.loadDocument(documentCompleteActivity.docId) ?: return@launch
                dao.title = name
                DocumentRepository.saveDocument(dao)
                documentCompleteActivity.fileDao = dao
                // Posted after the save so listeners reload the stored title.
                sendEvent("isrefresh", true)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data are ignored for every request code.
        if (data == null) return
        when (requestCode) {

            1008 -> {
                // The edit screen may answer with 1009 or RESULT_OK; either is treated as a saved
                // edit.
                if (resultCode == 1009 || resultCode == RESULT_OK) {
                    // A result lacking the photos extra leaves the current document untouched.
                    val updated = data.getParcelableExtra<Photo>("photos") ?: return
                    photo = updated
                    binding.lyTopTitle.screenTitleText.text = updated.title
                    photoAdapter.setNewInstance(updated.paths?.toMutableList())
                    // 编辑页更新后写回数据库
                    lifecycleScope.launch{
                        val dao = fileDao ?: DocumentRepository.loadDocument(docId) ?: return@launch
                        dao.title = updated.title
                        // Pages are stored as one comma-joined string; null paths are stored as an
                        // empty string.
                        dao.images = updated.paths?.joinToString(",").orEmpty()
                        DocumentRepository.saveDocument(dao)
                        fileDao = dao
                        sendEvent("isrefresh", true)
                    }
                }
            }

            // pages added from the camera are appended to the document
            600 -> {
                // Only result code 601 from the camera adds pages.
                if (resultCode == 601) {
                    val added = data.getParcelableExtra<Photo>("photos")?.paths ?: return
                    // Appends after the existing pages: paths [a, b] plus added [c] give [a, b,
                    // c], stored as "a,b,c". A null photo still yields the combined list for the
                    // adapter and database, though it is not kept on photo.
                    val paths = photo?.paths.orEmpty() + added
                    photo?.paths = paths
                    photoAdapter.setNewInstance(paths.toMutableList())
                    lifecycleScope.launch {
                        // This branch looks the record up with queryById and writes with update,
                        // and posts no refresh event.
                        val dao = fileDao ?: DocumentRepository.queryById(docId) ?: return@launch
                        dao.images = paths.joinToString(",")
                        DocumentRepository.update(dao)
                        fileDao = dao
                    }
                }
            }
        }
    }
}
