/*
 * Renames the current document, saves it and posts a refresh event.
 */
package app.ui.base.base.document.app

import com.quarevo.scan.zhenguang.ui.document.DocumentCompleteActivity
import app.ui.Action.Action.document.app.DocumentRepository
import com.quarevo.scan.zhenguang.util.EventBusUtil

suspend fun DocumentCompleteActivity.updateTitle(title: String) {
        val currentFileDao =
            fileDao ?: DocumentRepository.getFileDao(docId) ?: return
        currentFileDao.title = title
        DocumentRepository.updateFileDao(currentFileDao)
        fileDao = currentFileDao
        EventBusUtil.post("isrefresh", true)

}
