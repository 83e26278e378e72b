package app.ui.base.base.document.app

suspend fun DocumentListViewModel.deleteItemBlock(index: Int, onDone: () -> Unit) {
    when (deleteType) {
        //删除文件夹
        0 -> {
            // The folder is deleted from the repository before it is removed from the list, so the
            // index still points at it.
            fileDaoList[index].apply {
                DocumentRepository.deleteFolder(this)
            }
            fileDaoList.removeAt(index)
        }
        //删除文档
        1 -> {
            selectedDaos.removeAt(index)
            // The remaining documents are written back into the current folder, then saved.
            fileDaoList[currentPosition].setFileDaoBeans(DocumentRepository.convertToBeans(selectedDaos))
            DocumentRepository.updateFileDao(fileDaoList[currentPosition])
        }

    }
    updateList()
    onDone()
}
