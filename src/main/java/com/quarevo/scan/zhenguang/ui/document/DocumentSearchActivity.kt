/*
 * Shows the documents whose titles match a keyword and lets the user act on the matches. A keyword
 * arrives from the launching intent or from the IME search action. searchFiles matches it against
 * allFiles and up to two folder levels below, then stores the matches in searchResults.
 * resultAdapter displays searchResults, so every share, delete, rename and item-click handler
 * works on that same list. A checkbox toggle switches into selection mode, which shows the action
 * bars, and refreshEmptyState is the common exit that hides them again.
 */
package com.quarevo.scan.zhenguang.ui.document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import android.widget.Toast
import app.util.CommonUtils
import app.ui.base.BaseActivity
import app.ui.binding.ActivityDocumentSearchBinding
import app.permission.dialog.CommonTipDialog
import app.ui.util.util.listener.Kotlin.edit.EditContentDialog
import app.ui.Action.Action.document.app.DocumentRepository
import app.ui.base.base.document.app.DocumentNavigator
import app.ui.Action.Action.document.app.adapter.DocumentListAdapter
import app.util.StatusBarHelper
import app.support.util.share.ShareUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class DocumentSearchActivity : BaseActivity(), OnRefreshListener {

    lateinit var binding: ActivityDocumentSearchBinding

    // 延迟初始化
        private val resultAdapter by lazy { DocumentListAdapter(this) }
    /**
     * Created on the first delete tap and reused afterwards, with its confirm listener replaced on
     * every tap.
     */
    private var deleteDialog: CommonTipDialog? = null
    /**
     * Created once with the first chosen title and re-bound to the current title on each later
     * rename.
     */
    private var renameDialog: EditContentDialog? = null
    /**
     * Holds the last searched text, and refresh reloads with it, so a new IME search also changes
     * what pull-to-refresh reloads.
     */
    var keyword: String? = null

    // 搜索结果列表
    var searchResults: MutableList<FileDaoBean> = mutableListOf()

    /**
     * Top-level entries that searchFiles scans, where folders carry their children in
     * fileDaoBeans.
     */
    var allFiles: MutableList<FileDaoBean> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.activity_document_search

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityDocumentSearchBinding.bind(contentRoot())
        keyword = intent.getStringExtra("keyword")
        // ✅ 开启刷新功能
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener(this)

        StatusBarHelper.applyStatusBarPadding(this, binding.searchBar)

        binding.backImage.setOnClickListener { finish() }
        binding.closeSearchText.setOnClickListener { finish() }
        binding.cancelSelectText.setOnClickListener {
            binding.selectBar.visibility = View.GONE
            binding.bottomActionBar.visibility = View.GONE
            resultAdapter.setSelectMode(false)
        }

        binding.searchInput.setText(keyword ?: "")
        binding.searchInput.setOnEditorActionListener { textView, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // A trimmed blank entry shows a toast and still consumes the action, so the
                // previous results stay on screen.
                val keyword = textView?.text?.toString()?.trim() ?: ""
                if (keyword.isEmpty()) {
                    CommonUtils.showToast(BaseApp, "搜索内容不能为空", Toast.LENGTH_SHORT)
                    return@setOnEditorActionListener true
                }
                this.keyword = keyword
                searchFiles(keyword)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.selectAllText.setOnClickListener {
            resultAdapter.setSelectMode(true)
            // Selected folders are not counted, so the rename button only considers chosen files.
            val selected = searchResults.count { it.isChoose && !it.isFolder }
            binding.renameText.visibility = if (selected > 1) View.GONE else View.VISIBLE
        }

        binding.shareButtonText.setOnClickListener {
            val files = ArrayList<File>()
            searchResults.forEach { item ->
                if (item.isChoose && !item.images.isNullOrEmpty()) {
                    // A chosen item with several stored images contributes one File per image path
                    // to a single share.
                    DocumentRepository.splitImages(item.images).forEach {
                        files.add(java.io.File(it))
                    }
                }
            }
            if (files.isNotEmpty()) ShareUtils.shareFiles(this, files)
            // Sharing always leaves selection mode, even when no files were collected.
            refreshEmptyState()
        }

        binding.deleteText.setOnClickListener {
            if (deleteDialog == null) {
                deleteDialog =
                    CommonTipDialog(this, "温馨提示", "确定删除该文件吗？", true)
            }
            // Re-set on every tap, so the confirm action reads searchResults as they are at
            // confirm time.
            deleteDialog!!.setOnConfirmListener(object : CommonTipDialog.OnConfirmListener {
                override fun onClick() {
                    lifecycleScope.launch {
                        // Iterating from the end keeps earlier indices valid while removing. For
                        // example, if items 1 and 3 of four are chosen, index 3 is removed first
                        // and index 1 still points at its item.
                        for (i in searchResults.size - 1 downTo 0) {
                            val item = searchResults[i]
                            // Chosen folders are skipped, so they stay in the list and are not
                            // deleted.
                            if (item.isChoose && !item.isFolder) {
                                DocumentRepository.delete(item)
                                searchResults.removeAt(i)
                            }
                        }
                        resultAdapter.notifyDataSetChanged()
                        refreshEmptyState()
                        CommonUtils.showToast(BaseApp, "已删除", Toast.LENGTH_SHORT)
                    }
                }
            })
            deleteDialog!!.show()
            deleteDialog!!.setTip("确定删除该文件吗？")
            deleteDialog!!.setTitle("温馨提示")
        }

        binding.renameText.setOnClickListener {
            // The first chosen entry is renamed, and index i is captured for the confirm callback.
            val i = searchResults.indexOfFirst { it.isChoose }
            if (i < 0) return@setOnClickListener
            if (renameDialog == null) {
                renameDialog = EditContentDialog(this, "重命名", "", searchResults[i].title)
            }
            renameDialog!!.setAction(object : EditContentDialog.Action {
                override fun onConfirm(content: String) {
                    lifecycleScope.launch {
                        // The rename runs on the IO dispatcher, and the in-memory title and row
                        // update only happen after it returns, back on the main thread.
                        withContext(Dispatchers.IO) { renameDocument(searchResults[i], content) }
                        searchResults[i].title = content
                        resultAdapter.notifyItemChanged(i)
                        refreshEmptyState()
                    }
                }
            })
            renameDialog!!.show()
            renameDialog!!.bind("重命名", "", searchResults[i].title)
        }

        // RecyclerView
        binding.recyclerView.adapter = resultAdapter

        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_document_empty, null)
        resultAdapter.setEmptyView(emptyView)
        // Only the checkbox child view toggles selection, and a plain row tap goes to preview
        // instead.
        resultAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_check) {
                resultAdapter.toggleItem(position)
                val selected = searchResults.count { it.isChoose && !it.isFolder }
                // Rename is offered for zero or one selected file and hidden from two upwards.
                binding.renameText.visibility = if (selected >= 2) View.GONE else View.VISIBLE
                // Clearing the last selection leaves selection mode entirely.
                if (selected == 0) refreshEmptyState()
                else {
                    binding.bottomActionBar.visibility = View.VISIBLE
                    binding.selectBar.visibility = View.VISIBLE
                }
            }
        }
        resultAdapter.setOnItemClickListener { adapter, view, position ->
            if (position < 0 || position >= searchResults.size) return@setOnItemClickListener
            val item = searchResults[position]
            if (item.isFolder) return@setOnItemClickListener
            // For matches found inside a folder, item.id holds the top-level folder's id that
            // searchFiles wrote into it.
            DocumentNavigator.startPreview(this, item, item.id, 0)
        }
    }

    /**
     * The first load uses the intent keyword, or an empty string when none was passed.
     */
    override fun initData() {
        val key = keyword ?: ""
        lifecycleScope.launch {
            loadSearchResults(key)
        }
    }

    /**
     * Runs each time the user pulls to refresh, reloading with the current keyword value.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val key = keyword ?: ""
        lifecycleScope.launch {
            loadSearchResults(key)
        }
    }

    fun searchFiles(keyword: String) {
        // A blank keyword gives an empty result list rather than matching everything.
        val result = if (keyword.isBlank()) {
            mutableListOf<FileDaoBean>()
        } else {
            // 搜索所有文件（包括文件夹内的）
            allFiles.flatMap { folder ->
                val list = mutableListOf<FileDaoBean>()
                // 如果是文件且匹配
                if (!folder.isFolder && folder.title.contains(keyword, true)) {
                    list.add(folder)
                }
                // 如果是文件夹，搜索其内部文件
                if (folder.isFolder) {
                    for (child in DocumentRepository.parseFileDaoBeans(folder.fileDaoBeans)) {
                        if (!child.isFolder && child.title.contains(keyword, true)) {
                            // This overwrites the child's own id on the parsed copy with the
                            // top-level folder id, and the preview later uses that id.
                            child.id = folder.id  // 保存文件夹ID
                            list.add(child)
                        }
                        if (child.isFolder) {
                            for (grandChild in DocumentRepository.parseFileDaoBeans(child.fileDaoBeans)) {
                                if (!grandChild.isFolder && grandChild.title.contains(keyword, true)) {
                                    grandChild.id = folder.id
                                    list.add(grandChild)
                                }
                            }
                        }
                    }
                }
                list
            }.toMutableList()
        }
        // The adapter is handed this same list instance, so in-place removals in the delete
        // handler are what it renders after notifyDataSetChanged.
        searchResults = result
        resultAdapter.setNewInstance(searchResults)
        // Every new result set starts outside selection mode.
        resultAdapter.setSelectMode(false)
    }

    /**
     * Despite its name, this hides both action bars and turns off selection mode, and it does not
     * touch the list contents.
     */
    private fun refreshEmptyState() {
        binding.selectBar.visibility = View.GONE
        binding.bottomActionBar.visibility = View.GONE
        resultAdapter.setSelectMode(false)
    }


}
