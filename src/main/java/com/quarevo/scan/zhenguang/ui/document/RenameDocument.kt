/*
 * Renames a document by setting its title and stamping updateTime with the current epoch
 * milliseconds before saving it through DocumentRepository.update.
 */
package com.quarevo.scan.zhenguang.ui.document

import app.ui.Action.Action.document.app.DocumentRepository
import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean

suspend fun renameDocument(bean: FileDaoBean, title: String) {
    bean.title = title
    val nowTime = System.currentTimeMillis()
    bean.updateTime = nowTime

    DocumentRepository.update(bean)
}
