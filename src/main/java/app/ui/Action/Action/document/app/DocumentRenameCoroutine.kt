package app.ui.action.action.document.app

import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean

class DocumentRenameCoroutine(private val viewModel: DocumentListViewModel, private val position: Int, private val name: String, private val onDone: () -> Unit) {
    suspend fun execute() {
        (viewModel.pages[position] as FileDaoBean).title = name
        (viewModel.pages[position] as FileDaoBean).updateTime = System.currentTimeMillis()
        // The mode decides which stored record gets persisted.
        when (viewModel.mode) {
            0 -> DocumentRepository.update(viewModel.childBeans[position])
            1 -> {
                // In mode 1 the child entry's nested list is rebuilt from the parent beans before
                // saving.
                viewModel.childBeans[viewModel.childIndex].fileDaoBeans = DocumentRepository.fetchFileDaoBeans(viewModel.parentBeans)
                DocumentRepository.update(viewModel.childBeans[viewModel.childIndex])
            }

            2 -> {
                // In mode 2 both nesting levels are rebuilt, siblings into the parent first and
                // then parents into the child, so the child saves current data.
                viewModel.parentBeans[viewModel.parentIndex].fileDaoBeans = DocumentRepository.fetchFileDaoBeans(viewModel.siblings)
                viewModel.childBeans[viewModel.childIndex].fileDaoBeans = DocumentRepository.fetchFileDaoBeans(viewModel.parentBeans)
                DocumentRepository.update(viewModel.childBeans[viewModel.childIndex])
            }
        }
        // The list is refreshed before the callback, so the callback sees the renamed state.
        viewModel.refresh()
        onDone.invoke()
    }
}
