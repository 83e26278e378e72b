/*
 * Confirms a rename from the edit dialog: depending on type, it first closes the folder dialog or
 * enables select mode, then launches a rename for position.
 */
package com.quarevo.scan.zhenguang.ui.document

import app.ui.Action.Action.document.app.DocumentRenameCoroutine
import app.ui.util.util.listener.Kotlin.edit.EditContentDialog

class RenameConfirmListener(
    private val type: String,
    private val outer: DocumentFragment,
    private val position: Int
) : EditContentDialog.Action {
    override fun onConfirm(content: String) {
        // Exact string matches; any other type goes straight to the rename.
        if (type == "renmae_fold") {
            outer.foldDialog?.dismiss()
        }
        if (type == "renmae_fifle") {
            outer.setSelectMode(true)
        }
        outer.viewModel.launch {
            // The callback redraws only the row at position.
            DocumentRenameCoroutine(outer.viewModel, position, content) {
                outer.adapter.notifyItemChanged(position)
            }.execute()
        }
    }
}
