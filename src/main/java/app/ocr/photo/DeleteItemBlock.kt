package app.ocr.photo

import android.content.Context
import app.ocr.data.DocumentRepository
import app.format.util.ImageInserter
import com.quarevo.scan.zhenguang.ui.document.bean.Photo
import core.util.TimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend function object that saves the photos as one multi-page document and then drives the
 * loading, toast and saved states through viewModel.uiState.
 */
class DeleteItemBlock(
    private val viewModel: DocumentListViewModel,
    private val list: List<String?>?,
    private val photo: Photo?,
    private val context: Context?
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.uiState.postValue(DocumentListViewModel.UiState.ShowLoading())
        // The document insert and image insert run on the IO dispatcher, so the UI states after
        // this block are posted only after both have returned.
        withContext(Dispatchers.IO) {
            val title = photo?.title
            // A null, empty or whitespace-only title falls back to the default name.
            val docName = if (title.isNullOrBlank()) {
                "添加水印" // title为空或者null时使用"添加水印"
            } else {
                title
            }
            DocumentRepository.insertDocumentMultiPage(
                type = 9,
                docName = docName,
                imagesList = list
            )
            ImageInserter.insertImages(context, list)
        }
        // Sets the refresh flag before Saved is posted.
        TimeFormatter.put("isrefresh", true)
        // 通知UI更新
        viewModel.uiState.postValue(DocumentListViewModel.UiState.HideLoading())
        viewModel.uiState.postValue(DocumentListViewModel.UiState.ShowToast("保存成功"))
        viewModel.uiState.postValue(DocumentListViewModel.UiState.Saved)
    }

}
