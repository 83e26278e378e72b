package app.common.Action.Action.document.app

import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean

/**
 * Removes every chosen non-folder entry of pages from the list that matches the current mode, then
 * leaves edit mode and calls onFinished.
 */
suspend fun DocumentListViewModel.deleteSelectedFiles(onFinished: () -> Unit) {
    val list: List<FileDaoBean> = pages
    // Walk backwards so that removing an entry does not shift the indices still to visit
    for (index in list.indices.reversed()) {
        if (!list[index].isChoose || list[index].isFolder) continue
        // Mode 0 deletes the file itself. Modes 1 and 2 rewrite the enclosing folder's beans from
        // the shortened list before deleting that folder record.
        when (mode) {
            0 -> {
                DocumentRepository.deleteFile(fileList[index])
                fileList.removeAt(index)
            }

             1 -> {
                folderList.removeAt(index)
                fileList[position].setFileDaoBeans(DocumentRepository.convertBeans(folderList))
                DocumentRepository.deleteFolder(fileList[position])
            }

            // The inner folder is rebuilt before the outer one, so the outer conversion picks up
            // the change.
            2 -> {
                selectedFiles.removeAt(index)
                folderList[folderPosition].setFileDaoBeans(DocumentRepository.convertBeans(selectedFiles))
                fileList[position].setFileDaoBeans(DocumentRepository.convertBeans(folderList))
                DocumentRepository.deleteFolder(fileList[position])
            }
        }
    }
    setEditMode(false)
    onFinished()
}
