/*
 * Saves a list of photo paths as one named document off the main thread and reports progress to
 * the preview screen. ShowLoading is posted first, then the document insert and image insert run
 * together on the IO dispatcher. Only after both finish are the refresh flag and the closing UI
 * actions posted.
 */
package app.ocr.photo

import android.content.Context
import app.ui.Action.Action.document.app.DocumentInsertCoroutine
import app.format.util.ImageInserter
import com.quarevo.scan.zhenguang.ui.document.bean.Photo
import com.quarevo.scan.zhenguang.util.EventBusUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend function object that saves the photos as one multi-page document and then drives the
 * loading, toast and saved states through viewModel.mutableActions.
 */
class SaveAsDocumentBlock(
    private val viewModel: PhotoPreviewViewModel,
    private val list: List<String?>?,
    private val photo: Photo?,
    private val context: Context?
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.mutableActions.post(PhotoPreviewViewModel.Action.ShowLoading())
        withContext(Dispatchers.IO) {
            val title = photo?.title
            val docName = if (title.isNullOrBlank()) {
                "添加水印" // title为空或者null时使用"添加水印"
            } else {
                title
            }
            // A null list becomes empty and null paths are dropped here, while ImageInserter still
            // receives the original list unchanged.
            DocumentInsertCoroutine(docName, 9, list.orEmpty().filterNotNull().toMutableList()).execute()
            ImageInserter.insertImages(context, list)
        }
        // This runs only after the IO block has returned, so listeners see the refresh flag once
        // the inserts are done.
        EventBusUtil.put("isrefresh", true)
        // 通知UI更新
        viewModel.mutableActions.post(PhotoPreviewViewModel.Action.HideLoading())
        viewModel.mutableActions.post(PhotoPreviewViewModel.Action.Toast("保存成功"))
        // Saved is posted last, after HideLoading and the toast, so observers receive the actions
        // in that order.
        viewModel.mutableActions.post(PhotoPreviewViewModel.Action.Saved)
    }

}
