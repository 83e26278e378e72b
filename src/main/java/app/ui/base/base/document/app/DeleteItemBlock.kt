/*
 * Deletes the entry at index on the current level, saves the change, then refreshes state and
 * calls onDone.
 */
package app.ui.base.base.document.app

import app.core.Action.Action.document.app.DocumentListViewModel
import app.ui.Action.Action.document.app.DocumentRepository

suspend fun DocumentListViewModel.deleteItemBlock(index: Int, onDone: () -> Unit) {
    when (level) {
        //删除文件夹
        0 -> {
            rootItems[index].apply {
                DocumentRepository.delete(this)
            }
            rootItems.removeAt(index)
        }
        //删除文档
        1 -> {
            level1Items.removeAt(index)
            // Folder documents are stored as JSON, so the shortened list is rewritten before
            // saving the parent.
            rootItems[rootPosition].fileDaoBeans = DocumentRepository.toJson(level1Items)
            DocumentRepository.update(rootItems[rootPosition])
        }

    }
    updateState()
    onDone()
}
