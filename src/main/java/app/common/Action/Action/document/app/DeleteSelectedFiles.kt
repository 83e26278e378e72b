package app.common.Action.Action.document.app

import app.core.Action.Action.document.app.DocumentListViewModel
import app.ui.Action.Action.document.app.DocumentRepository
import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean

/**
 * Removes every chosen non-folder entry of pages from the list that matches the current mode, then
 * leaves edit mode and calls onFinished.
 */
suspend fun DocumentListViewModel.deleteSelectedFiles(onFinished: () -> Unit) {
    // Indices of this list are used directly on rootItems, level1Items or level2Items, so it must
    // match the current level's list entry for entry.
    val list: List<FileDaoBean> = pages
    // Walk backwards so that removing an entry does not shift the indices still to visit
    for (index in list.indices.reversed()) {
        if (!list[index].isChoose || list[index].isFolder) continue
        // Mode 0 deletes the file itself. Modes 1 and 2 rewrite the enclosing folder's beans from
        // the shortened list and save that folder record.
        when (level) {
            0 -> {
                // The stored record is deleted before the in-memory entry, while the index still
                // points at it.
                DocumentRepository.delete(rootItems[index])
                rootItems.removeAt(index)
            }

             // Each removed file saves the whole root record again, so three chosen files mean
             // three updates.
             1 -> {
                level1Items.removeAt(index)
                rootItems[rootPosition].fileDaoBeans = DocumentRepository.toJson(level1Items)
                DocumentRepository.update(rootItems[rootPosition])
            }

            // The inner folder is rebuilt before the outer one, so the outer conversion picks up
            // the change.
            2 -> {
                level2Items.removeAt(index)
                level1Items[childPosition].fileDaoBeans = DocumentRepository.toJson(level2Items)
                rootItems[rootPosition].fileDaoBeans = DocumentRepository.toJson(level1Items)
                DocumentRepository.update(rootItems[rootPosition])
            }
        }
    }
    setEditMode(false)
    onFinished()
}
