/*
 * Shows the document list with up to three folder levels (0, 1, 2), tracked in the view model by
 * level, rootPosition, childPosition, rootFolders and folderStack. Taps on folders descend a
 * level, and the back button climbs one. Taps on files open a preview. Data flows one way: the
 * view model loads, posts a UiState through uiState, and renderState pushes it into the adapter.
 * In addition, some handlers also reset the adapter directly from viewModel.files(). Each time the
 * fragment resumes, navigation and selection are reset to the root and the list reloads.
 * Swipe-to-refresh reloads only at the root.
 */
package com.quarevo.scan.zhenguang.ui.document

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import android.widget.Toast
import app.core.Action.Action.document.app.DocumentListViewModel
import app.feature.ui.main.home.action.ShowSortDialogAction
import app.format.task.throttleClick
import app.ui.Action.Action.delete.app.DeleteSelectedAction
import app.ui.Action.Action.document.app.DocumentRepository
import app.ui.base.base.document.app.DocumentNavigator
import app.ui.base.base.document.app.DocumentItemChildClickListener
import app.ui.common.common.document.app.dialog.DocumentSortDialog
import app.util.StatusBarHelper
import app.util.CommonUtils
import core.scanner.app.app.document.core.dialog.DocumentMoreFoldDialog
import com.quarevo.scan.zhenguang.R
import com.quarevo.scan.zhenguang.base.BaseApp
import app.ui.base.LazyFragment
import app.ui.binding.FragmentDocumentBinding
import app.permission.dialog.CommonTipDialog
import app.ui.Action.Action.document.app.adapter.DocumentListAdapter
import app.ui.util.util.listener.Kotlin.edit.EditContentDialog
import app.support.util.share.ShareUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.io.File
import java.util.ArrayList

class DocumentFragment : LazyFragment(), OnRefreshListener {

    /**
     * Created on first delete and then reused, but its confirm listener is replaced on every
     * delete tap.
     */
    @JvmField
    var deleteDialog: CommonTipDialog? = null
    /**
     * Assigned in initView, so anything touching binding must run after the view has been created.
     */
    lateinit var binding: FragmentDocumentBinding
    /**
     * Also assigned in initView; onResume checks isInitialized before using it.
     */
    lateinit var viewModel: DocumentListViewModel


    /**
     * Exposed as a plain Java field, so it can be read or set directly from outside the class.
     */
    @JvmField
    var sortDialog: DocumentSortDialog? = null

    @JvmField
    var foldDialog: DocumentMoreFoldDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_document
    }

    /**
     * Delegates loading to the view model; the results come back through uiState, which initView
     * observes.
     */
    override fun loadData() {
        viewModel.loadData()
    }

    @SuppressLint("MissingInflatedId")
    override fun initView() {

        // Binds to the already inflated view, so this needs requireView() to succeed.
        binding = FragmentDocumentBinding.bind(requireView())
        // Scoped to this fragment, so the same view model instance survives configuration changes.
        viewModel = ViewModelProvider(this)[DocumentListViewModel::class.java]

        // 刷新⼩圆圈
        binding.sryContent.setEnableRefresh(true)
        // This fragment is the refresh listener, so pulling down calls onRefresh.
        binding.sryContent.setOnRefreshListener(this)
        // All three bars take the same top slot and are swapped by visibility, so each gets the
        // status bar padding.
        StatusBarHelper.applyStatusBarPadding(requireActivity(), binding.lyTop)
        StatusBarHelper.applyStatusBarPadding(requireActivity(), binding.lyTopFile)
        StatusBarHelper.applyStatusBarPadding(requireActivity(), binding.lySearch)

        //取消选择
        binding.tvCancle.setOnClickListener { onCancelClick(it) }
        //全选
        binding.tvAllSelector.setOnClickListener { onAllSelectClick(it) }
        //返回上一级
        binding.tvBackLevel.setOnClickListener { onBackLevelClick(it) }
        //搜索
        binding.ivSearch.setOnClickListener { onSearchClick(it) }
        //取消搜索
        binding.tvCancel.setOnClickListener { onCloseSearchClick(it) }
        //搜索确认
        binding.etSearchContent.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Only the search IME action is consumed. Any other action returns false so the
            // editor's default handling runs.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        // The text is trimmed first, so input made only of spaces counts as empty,
                        // shows the toast and keeps the search bar open.
                        val key = v?.text?.toString()?.trim().orEmpty()
                        if (key.isEmpty()) {
                            CommonUtils.showToast(BaseApp, "搜索内容不能为空", Toast.LENGTH_SHORT)
                            return true
                        }
                        // The keyboard is hidden and the normal top bar restored before leaving,
                        // so the fragment is back in its default state on return.
                        hideKeyboard()
                        binding.lyTop.visibility = View.VISIBLE
                        binding.lySearch.visibility = View.GONE

                        // 启动 Activity 展示搜索结果
                        startActivity(
                            Intent(requireActivity(), DocumentSearchActivity::class.java)
                                .putExtra("keyword", key)
                        )
                        return true
                    }
                }
                return false
            }
        })

        //分享
        binding.tvShare.setOnClickListener { onShareClick(it) }
        //删除
        binding.tvDelete.setOnClickListener { onDeleteClick(it) }
        //重命名
        binding.tvRename.setOnClickListener { onRenameClick(it) }
        //列表
        binding.rvDocument.adapter = adapter
        // The adapter shows this view whenever its list is empty.
        adapter.setEmptyView(
            LayoutInflater.from(requireActivity()).inflate(R.layout.layout_document_empty, null)
        )
        // Clicks on child views inside a row go to DocumentItemChildClickListener, which gets this
        // fragment.
        adapter.setOnItemChildClickListener(DocumentItemChildClickListener(this))
        adapter.setOnItemClickListener { _, _, position -> handleItemClick(position) }
        // throttleClick limits rapid repeated taps on the sort icon.
        binding.ivSort.throttleClick { ShowSortDialogAction(this).invoke() }
        //新建文件夹
        binding.ivAddFold.setOnClickListener {
            onAddFolderClick(it)
        }


        //加载数据
        viewModel.uiState.observe(viewLifecycleOwner) { renderState(it) }
    }

    private fun handleItemClick(position: Int) {
        val list = viewModel.files()
        // Guards against a position that no longer exists in the current list.
        if (position !in list.indices) return
        val item = list[position]
        if (item.isFolder) {
            adapter.setAllChosen(false)
            // The tapped position is recorded for levels 0 and 1 only. At level 2 neither branch
            // of the next when matches, so tapping a folder there just refreshes the current list.
            when (viewModel.level) {
                0 -> viewModel.rootPosition = position
                1 -> viewModel.childPosition = position
            }
            when (viewModel.level) {
                0 -> {
                    viewModel.rootFolders =
                        DocumentRepository.loadFolders(viewModel.files()[viewModel.rootPosition].fileDaoBeans)
                    viewModel.level = 1
                }

                1 -> {
                    viewModel.folderStack =
                        DocumentRepository.loadFolders(viewModel.files()[position].fileDaoBeans)
                    viewModel.level = 2
                }
            }
            viewModel.refresh()
            binding.tvBackLevel.visibility = View.VISIBLE
            adapter.setNewInstance(viewModel.files())


        } else {
            // At the root the item is its own parent. Deeper, the parent id is taken from selected
            // at rootPosition. For example, with rootPosition 3 and only two entries in selected,
            // getOrNull gives null and the item's own id is used.
            val pid =
                if (viewModel.level != 0) {
                    viewModel.selected.getOrNull(viewModel.rootPosition)?.id
                        ?: item.id
                } else {
                    item.id
                }
            DocumentNavigator.startPreview(requireActivity(), item, pid, viewModel.level)
        }
        // Runs for both folders and files, so any selection is cleared after navigating or opening
        // a preview.
        setSelectMode(true)
    }

    private fun renderState(state: DocumentListViewModel.UiState) {
        // The back button follows state.selectable and the add-folder icon follows state.visible.
        adapter.setNewInstance(state.list)
        binding.tvBackLevel.visibility = if (state.selectable) View.VISIBLE else View.GONE
        binding.ivAddFold.visibility = if (state.visible) View.VISIBLE else View.GONE

        // The refresh spinner is stopped only when the state was produced by a refresh.
        if (state.refreshing) {
            binding.sryContent.finishRefresh()
        }
    }

    private fun onBackLevelClick(view: View) {
        // Steps 2 to 1 and 1 to 0; at level 0 the level stays 0.
        if (viewModel.level == 2) {
            viewModel.level = 1
        } else if (viewModel.level == 1) {
            viewModel.level = 0
        }
        viewModel.refresh()
        // The add-folder icon is shown again at every level after going back.
        binding.ivAddFold.visibility = View.VISIBLE
        if (viewModel.level == 0) {
            binding.tvBackLevel.visibility = View.GONE
        }
        setSelectMode(true)
        adapter.setNewInstance(viewModel.files())
    }

    private fun onDeleteClick(view: View) {
        // Built lazily; the same dialog instance serves every later delete.
        deleteDialog = deleteDialog ?: CommonTipDialog(requireActivity(), "温馨提示", "确定删除该文件吗？", true)
        // A new DeleteSelectedAction is attached on each tap, replacing the previous listener.
        deleteDialog!!.setOnConfirmListener(DeleteSelectedAction(this))
        deleteDialog!!.show()
        // Tip and title are set again after show, so the text is reset on every use of the reused
        // dialog.
        deleteDialog!!.setTip("确定删除该文件吗？")
        deleteDialog!!.setTitle("温馨提示")
    }

    private fun onAddFolderClick(v: View) {
        // Shares inputDialog with renameItem. That is why the action and the texts are set again
        // here: the dialog may still hold the rename setup.
        val folderDialog = inputDialog ?: EditContentDialog(
            requireActivity(),
            "新建文件夹",
            "新建文件夹",
            ""
        ).also { inputDialog = it }
        folderDialog.setAction(object : EditContentDialog.Action {
            override fun onConfirm(content: String) {
                viewModel.createFolder(content)
            }
        })
        folderDialog.show()
        folderDialog.bind("新建文件夹", "新建文件夹", "")
    }

    private fun onShareClick(view: View) {
        val files = mutableListOf<File>()

        // Collects the image paths of chosen items; splitImages breaks each item's images value
        // into paths. Items with null or empty images add nothing.
        viewModel.files().forEach { f ->
            if (f.isChoose) {
                if (!f.images.isNullOrEmpty()) {
                    DocumentRepository.splitImages(f.images).forEach { path ->
                        files.add(File(path))
                    }
                }
            }
        }

        // With no collected files nothing is shared, but selection is still cleared below.
        if (files.isNotEmpty()) {
            ShareUtils.shareFiles(requireActivity(), files)
        }
        setSelectMode(true)
    }

    private fun onCancelClick(view: View) {
        setSelectMode(true)
    }

    private fun onAllSelectClick(view: View) {
        // Marks every item as chosen; if this makes the chosen count 3, for example, rename is
        // hidden.
        adapter.setAllChosen(true)
        // 选中多于一个时不能重命名
        binding.tvRename.visibility = if (viewModel.chooseCount() > 1) View.GONE else View.VISIBLE
    }

    private fun onRenameClick(view: View) {
        // Renames only the first chosen item.
        val index = viewModel.files().indexOfFirst { it.isChoose }
        if (index >= 0) {
            // The type tag "renmae_fifle" is passed as is to RenameConfirmListener.
            renameItem(index, "renmae_fifle")
        }
    }

    private fun onSearchClick(view: View) {
        // The field is cleared, the search bar replaces the top bar, and focus is requested before
        // the keyboard is shown, so the keyboard attaches to this field.
        binding.etSearchContent.setText("")
        binding.lyTop.visibility = View.GONE
        binding.lySearch.visibility = View.VISIBLE
        binding.etSearchContent.requestFocus()
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.etSearchContent, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun onCloseSearchClick(view: View) {
        binding.lyTop.visibility = View.VISIBLE
        binding.lySearch.visibility = View.GONE
        binding.lyTopFile.visibility = View.GONE
        hideKeyboard()
        // Restores the current level's list in the adapter after leaving search.
        adapter.setNewInstance(viewModel.files())
        adapter.notifyDataSetChanged()
    }

    fun hideKeyboard() {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the search field's window token, so this works only while that view is attached.
        imm.hideSoftInputFromWindow(binding.etSearchContent.windowToken, 0)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets paging to the first page and flags a refresh, so renderState stops the spinner
        // when the new state arrives.
        viewModel.isRefreshing = true
        viewModel.page = 0
        showTopBar()
        // Only the root level reloads. Deeper levels just stop the spinner at once, without
        // loading.
        if (viewModel.level == 0) {
            viewModel.loadData()
        } else {
            binding.sryContent.finishRefresh()
        }
    }

    /**
     * position must be a valid index into viewModel.files(); it is not range-checked here.
     */
    fun renameItem(position: Int, renameType: String) {
        val files = viewModel.files()
        val title = files[position].title
        // The title passed to the constructor applies only when the dialog is first created; the
        // bind call below sets the current item's title every time.
        val renameDialog = inputDialog ?: EditContentDialog(
            requireActivity(),
            "重命名",
            "",
            title
        ).also { inputDialog = it }
        // The listener gets this fragment and the position, so the confirm action can act on the
        // right item.
        renameDialog.setAction(RenameConfirmListener(renameType, this, position))
        renameDialog.show()
        renameDialog.bind("重命名", "", files[position].title)
    }

    /**
     * Puts the header back in its default browsing state: top bar and add-folder icon shown,
     * everything else hidden.
     */
    fun showTopBar() {
        binding.lyTop.visibility = View.VISIBLE
        binding.lySearch.visibility = View.GONE
        binding.lyTopFile.visibility = View.GONE
        binding.lyButtomAction.visibility = View.GONE
        binding.tvBackLevel.visibility = View.GONE
        binding.ivAddFold.visibility = View.VISIBLE
    }

    /**
     * The top bar is made visible only when showTop is true; with false it keeps whatever
     * visibility it had, while the file bar, search bar and bottom actions are always hidden.
     */
    fun setSelectMode(showTop: Boolean) {
        if (showTop) {
            binding.lyTop.visibility = View.VISIBLE
        }
        binding.lyTopFile.visibility = View.GONE
        binding.lySearch.visibility = View.GONE
        binding.lyButtomAction.visibility = View.GONE
        // Clearing the chosen flags means any bar shown for a selection would be stale, which is
        // why those bars are hidden here.
        adapter.setAllChosen(false)

    }

    /**
     * Created on first access, which happens in initView; requireActivity means the fragment must
     * be attached by then.
     */
    val adapter: DocumentListAdapter by lazy {
        DocumentListAdapter(requireActivity())
    }


    /**
     * One edit dialog shared by new-folder and rename; each use resets its action and texts.
     */
    private var inputDialog: EditContentDialog? = null

    override fun onResume() {
        super.onResume()
        // Skipped until the view exists and initView has set viewModel, so an early resume does
        // nothing.
        if (view != null) {
            if (this::viewModel.isInitialized) {
                showTopBar()
                viewModel.isRefreshing = true
                // Clears the folder stack, positions and selection so that the reload starts from
                // level 0.
                viewModel.rootFolders = ArrayList()
                viewModel.folderStack = ArrayList()
                viewModel.level = 0
                viewModel.rootPosition = 0
                viewModel.childPosition = 0
                viewModel.selected = ArrayList()
                viewModel.loadData()
            }
        }
    }

}
