/*
 * Renames the entry at position in the view model's current page list and stamps its update time.
 * It then saves the change, refreshes the view model and calls onDone. Only root items are saved
 * directly, so a nested rename is saved by serialising each level's list into its parent's
 * fileDaoBeans and updating the root item.
 */
package app.ui.Action.Action.document.app

import app.core.Action.Action.document.app.DocumentListViewModel

import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean

class DocumentRenameCoroutine(private val viewModel: DocumentListViewModel, private val position: Int, private val name: String, private val onDone: () -> Unit) {
    suspend fun execute() {
        (viewModel.pages[position] as FileDaoBean).title = name
        (viewModel.pages[position] as FileDaoBean).updateTime = System.currentTimeMillis()
        when (viewModel.level) {
            0 -> DocumentRepository.update(viewModel.rootItems[position])
            1 -> {
                viewModel.rootItems[viewModel.rootPosition].fileDaoBeans = DocumentRepository.toJson(viewModel.level1Items)
                DocumentRepository.update(viewModel.rootItems[viewModel.rootPosition])
            }

            2 -> {
                // The inner list is serialised first, so the root's JSON holds the renamed
                // grandchild.
                viewModel.level1Items[viewModel.childPosition].fileDaoBeans = DocumentRepository.toJson(viewModel.level2Items)
                viewModel.rootItems[viewModel.rootPosition].fileDaoBeans = DocumentRepository.toJson(viewModel.level1Items)
                DocumentRepository.update(viewModel.rootItems[viewModel.rootPosition])
            }
        }
        viewModel.refresh()
        onDone.invoke()
    }
}
