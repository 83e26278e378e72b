package com.quarevo.scan.zhenguang.ui.document

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun DocumentSearchActivity.loadAllThenFilter(query: String) {
    allFiles = withContext(Dispatchers.IO) {
        val list = mutableListOf<app.db.document.DocumentEntity>()
        val dao = app.db.document.DaoManager.getDefaultDao()
        var page = 0
        while (true) {
            val files = dao.queryDocumentByPaging(app.db.document.DocumentEntity.FILE, page, DocumentSearchActivity.SEARCH_PAGE_SIZE)
            // Paging stops at the first empty page, so every FILE row is loaded into memory before
            // searchFiles filters it.
            if (files.isEmpty()) break
            list.addAll(files)
            page++
        }
        list
    }
    DocumentSearchActivity.searchFiles(this, query)
    // The refresh indicator ends only after filtering runs.
    binding.refreshLayout.finishRefresh()
}
