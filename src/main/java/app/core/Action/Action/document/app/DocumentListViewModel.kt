/*
 * Holds a three-level document list and publishes it to the screen as UiState through LiveData.
 * loadRoot fetches the root rows off the main thread, sortList reorders whichever list level
 * selects, and updateState copies that list into a new state. Callers set level, rootPosition and
 * the sort settings directly. pages, selectedCount and createFolder read level when they run, so
 * it must be set before they are called.
 */
package app.core.Action.Action.document.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.Action.Action.document.app.DocumentRepository
import app.ui.base.ScopedViewModel
import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentListViewModel : ScopedViewModel()  {
    data class UiState(
        val items: List<FileDaoBean> = arrayListOf(),
        val level: Int = 0,
        val showBackLevel: Boolean = false,
        val canAddFolder: Boolean = true,
        val refreshFinished: Boolean = false
    ) {
        /** The state as the list screen reads it. */
        val list: MutableList<FileDaoBean> get() = items.toMutableList()
        val selectable get() = showBackLevel
        val visible get() = canAddFolder
        val refreshing get() = refreshFinished
    }

    /**
     * Selects the list that pages returns: 1 and 2 select the folder lists, and any other value
     * selects the root list.
     */
    var level = 0
    var loadState = 0
    var page = 0
    var sortType = 0
    var isLoaded = false   // 是否加载完毕
    /**
     * Orders titles by Chinese-locale collation rather than by raw character codes, for sort types
     * 4 and 5.
     */
    private val collator = Collator.getInstance(Locale.CHINA)
    var rootItems: MutableList<FileDaoBean>  = arrayListOf()
    var level1Items: MutableList<FileDaoBean>  = arrayListOf()
    var level2Items: MutableList<FileDaoBean>  = arrayListOf()

    var sortAscending = true
    /**
     * Must index the root row whose children are level1Items, because createFolder writes those
     * children back into that row.
     */
    var rootPosition = 0
    var childPosition = 0
    /**
     * Set while a pull-to-refresh or resume reload runs, so the next state stops the spinner.
     */
    var isRefreshing = false
    @JvmField
    var needCheck = false

    private val _state = MutableLiveData(UiState())
    val state: LiveData<UiState> = _state
    val uiState: LiveData<UiState> get() = state
    /**
     * These aliases read and write the level lists themselves, so assigning one replaces the
     * stored list rather than a copy.
     */
    var rootFolders: MutableList<FileDaoBean>
        get() = level1Items
        set(value) { level1Items = value }
    var folderStack: MutableList<FileDaoBean>
        get() = level2Items
        set(value) { level2Items = value }
    var selected: MutableList<FileDaoBean>
        get() = rootItems
        set(value) { rootItems = value }

    fun loadData() = loadRoot()
    fun files() = pages
    fun refresh() = updateState()
    fun chooseCount() = selectedCount()

    fun loadRoot() {
        launch {
            // The fetch runs on the IO dispatcher, then the rows are ordered newest creation time
            // first; for example, times 5, 9, 7 become 9, 7, 5.
            rootItems = withContext(Dispatchers.IO) { DocumentRepository.getRootFiles().toMutableList() }
            rootItems.sortWith(CreateTimeComparatorForLoad())
            rootItems.reverse()
            // sortList applies the chosen sort to pages and publishes once; the second publish
            // carries the refresh flag, which is then cleared.
            sortList()
           updateState(refreshFinished=isRefreshing)
           isRefreshing = false
        }
    }

    fun setSort(type: Int, asc: Boolean) {
        sortType = type
        sortAscending = asc
        sortList()
    }

    private fun sortList() {
        // Sorts in place, so the stored list itself changes; an unknown sortType leaves the order
        // as it is but still publishes.
        val list = pages
        when (sortType) {
            // creation time, newest first
            0 -> {
                list.sortWith(CreateTimeComparatorFirst())
                // Descending orders come from an ascending stable sort followed by reverse, so
                // rows with equal keys also swap places.
                list.reverse()
            }
            // creation time, oldest first
            1 -> list.sortWith(CreateTimeComparatorSecond())
            // update time, newest first
            2 -> {
                list.sortWith(UpdateTimeComparatorSecond())
                list.reverse()
            }
            // update time, oldest first
            3 -> list.sortWith(UpdateTimeComparatorFirst())
            // title, ascending
            4 -> {
                list.sortWith(Comparator { a, b -> collator.compare(a.title, b.title) })
            }
            // title, descending
            5 -> {
                list.sortWith(Comparator { a, b -> collator.compare(a.title, b.title) })
                list.reverse()
            }
        }
        updateState()
    }

    val pages: MutableList<FileDaoBean>
        get() = when (level) {
            1 -> level1Items
            2 -> level2Items
            else -> rootItems
        }

    /**
     * Counts only chosen files: two chosen files and one chosen folder give 2.
     */
    fun selectedCount(): Int = pages.count { it.isChoose && !it.isFolder }

    fun updateState(refreshFinished: Boolean = false) {
        // toList takes a snapshot, so later in-place sorts cannot change a state already
        // published; setValue must run on the main thread.
        _state.setValue(UiState(
            items = pages.toList(),
            level = level,
            showBackLevel = level > 0,
            canAddFolder = level < 2,
            refreshFinished = refreshFinished
        ))
    }

    /**
     * Clears every choice in the current list.
     */
    fun setEditMode(edit: Boolean) {
        // Choices are cleared only when edit mode ends (edit is false); entering edit mode just
        // publishes the state again.
        if (!edit) pages.forEach { it.isChoose = false }
        updateState()
    }

    /**
     * At the root a folder row is inserted; inside a level-1 folder the new folder is added to its
     * children and the root row holding them is saved. Folders go two levels deep only.
     */
    fun createFolder(name: String) {
        launch {
            val folder = FileDaoBean().apply {
                title = name
                isFolder = true
                level = this@DocumentListViewModel.level
                creatTime = System.currentTimeMillis()
                updateTime = creatTime
            }
            when (level) {
                0 -> {
                    // At the root, the row goes into the database and the whole root list reloads
                    // with the current sort.
                    DocumentRepository.documentDao.insert(folder)
                    loadRoot()
                }
                1 -> {
                    // Inside a folder, the new child goes first, the children are saved as JSON on
                    // the parent root row, and the parent is updated; level 2 matches no branch,
                    // so nothing is stored.
                    level1Items.add(0, folder)
                    rootItems[rootPosition].fileDaoBeans = DocumentRepository.toJson(level1Items)
                    DocumentRepository.update(rootItems[rootPosition])
                    updateState()
                }
            }
        }
    }
}
