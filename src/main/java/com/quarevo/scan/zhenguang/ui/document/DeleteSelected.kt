/*
 * Removes the chosen pages from the document open in DocumentCompleteActivity, or deletes the
 * whole document when every item is selected or no page would remain. It saves the change through
 * DocumentRepository, then posts an "isrefresh" event. A partial delete refreshes the activity in
 * place, while a full delete closes it.
 */
package com.quarevo.scan.zhenguang.ui.document

import android.widget.Toast
import com.quarevo.scan.zhenguang.base.BaseApp
import com.quarevo.scan.zhenguang.ui.document.bean.Photo
import app.ui.Action.Action.document.app.DocumentRepository
import app.util.CommonUtils
import com.quarevo.scan.zhenguang.util.EventBusUtil

suspend fun deleteSelected(context: DocumentCompleteActivity, keyMaps: List<String>, photo: Photo){
    val fileDaoBean = context.fileDao ?: DocumentRepository.getDocument(context.docId)
    if (fileDaoBean == null) {
        CommonUtils.showToast(BaseApp, "文档不存在", Toast.LENGTH_SHORT)
    } else {
        // Selecting every item, with a non-empty list, deletes the whole document.
        if (context.selectedCount == context.selectedItems.size && context.selectedItems
                .isNotEmpty()
        ) {
            DocumentRepository.deleteDocument(fileDaoBean)
        } else {
            // keep the paths whose item is not selected
            val remainPathList = keyMaps.filterIndexed { index, _ ->
                !(index < context.selectedItems.size && context.selectedItems[index].isChoose)
            }
            val result = remainPathList.toMutableList()
            if (result.isNotEmpty()) {
                photo.paths = result
                // Stored as comma-joined paths, so ["a","b"] becomes "a,b".
                fileDaoBean.images = result.joinToString(",")
                DocumentRepository.updateDocument(fileDaoBean)
                context.fileDao = fileDaoBean
                EventBusUtil.post("isrefresh", true)
                context.refreshView()
                context.adapter.notifyDataSetChanged()
                // Returning here skips the closing steps below, so the activity stays open on the
                // remaining pages.
                return
            } else {
                DocumentRepository.deleteDocument(fileDaoBean)
            }
        }
        EventBusUtil.post("isrefresh", true)
        context.finish()
    }
}
