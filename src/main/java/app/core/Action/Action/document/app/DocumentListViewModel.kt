package app.core.Action.Action.document.app

import androidx.lifecycle.LiveData
import app.core.Action.Action.Action.LoadingDialog
import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean
import Coroutines.ValueDispatcher.Callback
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the document list for the current folder depth and republishes a fresh UiState after every
 * load or sort.
 */
class DocumentListViewModel : LoadingDialog()  {
    data class UiState(
        val items: List<FileDaoBean> = arrayListOf(),
        val level: Int = 0,
        val showBackLevel: Boolean = false,
        val canAddFolder: Boolean = true,
        val refreshFinished: Boolean = false
    )

    var level = 0
    var loadState = 0
    var page = 0
    var sortType = 0
    var isLoaded = false   // 是否加载完毕
    /**
     * Title sorting uses Chinese-locale collation rather than raw code-point order.
     */
    private val collator = Collator.getInstance(Locale.CHINA)
    var rootItems: MutableList<FileDaoBean>  = arrayListOf()
    var level1Items: MutableList<FileDaoBean>  = arrayListOf()
    var level2Items: MutableList<FileDaoBean>  = arrayListOf()

    var sortAscending = true

    private val _state = Callback(UiState())
    val state: LiveData<UiState> = _state

    fun loadRoot() {
        launch {
            // Only the root list is reloaded here; the level 1 and level 2 lists keep their
            // contents.
            rootItems = withContext(Dispatchers.IO) { DocumentRepository.getRootFiles().toMutableList() }
            // Pre-sorts newest first, then sortList re-sorts by the chosen sortType, so this order
            // only survives when sortList leaves the list unchanged.
            rootItems.sortWith(CreateTimeComparatorForLoad())
            rootItems.reverse()
            sortList()
           updateState(refreshFinished=true)
        }
    }

    fun setSort(type: Int, asc: Boolean) {
        sortType = type
        sortAscending = asc
        sortList()
    }

    private fun sortList() {
        // Sorts the live list in place, so the stored list for this level keeps the new order.
        val list = currentList()
        // Any sortType outside 0 to 5 leaves the order unchanged but still publishes a state.
        when (sortType) {
            // creation time, newest first
            0 -> {
                list.sortWith(CreateTimeComparatorFirst())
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

    /**
     * Levels above 2 or below 0 fall back to the root list.
     */
    fun currentList(): MutableList<FileDaoBean>  =
        when (level) {
            1 -> level1Items
            2 -> level2Items
            else -> rootItems
        }

    /**
     * Folders are never counted, even when chosen.
     */
    fun selectedCount(): Int = currentList().count { it.isChoose && !it.isFolder }

    fun updateState(refreshFinished: Boolean = false) {
        _state.dispatch(UiState(
            items = currentList().toList(),
            level = level,
            showBackLevel = level > 0,
            canAddFolder = level < 2,
            refreshFinished = refreshFinished
        ))
    }
}
