package com.quarevo.scan.zhenguang.ui.document

private class RenameConfirmListener(
    private val type: String,
    private val outer: ByteArrayRequestBody,
    private val position: Int
) : OnConfirmListener {
    override fun onConfirm(content: String) {
        // Type must match these literals exactly; any other value shows no loading state but still
        // launches the rename.
        if (type == "renmae_fold") {
            outer.loadingDialog?.setState(false, false)
        }
        if (type == "renmae_fifle") {
            outer.setFileRenameLoading(true)
        }
        app.ui.base.ViewModelLauncher.launch(
            outer.viewModel,
            block = DocumentRenameCoroutine(outer.viewModel, position, content) {
                // Only the renamed row is redrawn, once the coroutine finishes.
                outer.adapter.notifyItemChanged(position)
            },
        )
    }
}
