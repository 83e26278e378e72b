package com.quarevo.scan.zhenguang.ui.document

import app.ui.Action.Action.document.app.DocumentRepository

suspend fun DocumentSearchActivity.loadSearchResults(query: String) {
    // Every row is loaded before searchFiles filters it; folders keep their children as JSON.
    allFiles = DocumentRepository.getRootFiles().toMutableList()
    searchFiles(query)
    // The refresh indicator ends only after filtering runs.
    binding.refreshLayout.finishRefresh()
}
