package app.ocr.photo

import android.content.Context
import com.quarevo.scan.zhenguang.ui.document.bean.Photo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoSaveAction(
    private val viewModel: PhotoPreviewViewModel,
    private val context: Context,
    private val photo: Photo,
    private val paths: ArrayList<String>,
    private val watermark: String
) {

    suspend fun applyWatermark() {
        viewModel.uiState.post(PhotoPreviewViewModel.UiState.Saving())
        //水印
        val appContext = context.applicationContext
        val markedPaths =
            withContext(Dispatchers.IO) {
                // The per-index callback fires on the IO dispatcher, so progress is sent via post
                // rather than set; it reports index out of paths.size.
                DeleteItemAction(
                    paths,
                    appContext,
                    watermark,
                ) { index ->
                    viewModel.uiState.post(
                        PhotoPreviewViewModel.UiState.Progress(
                            index,
                            paths.size
                        )
                    )
                }
            }
        // Paths are replaced only after the IO work returns, on the caller's context.
        photo.paths = markedPaths
        viewModel.uiState.post(PhotoPreviewViewModel.UiState.Saved())
        // Result is posted after Saved, so observers see both in that order.
        viewModel.uiState.post(PhotoPreviewViewModel.UiState.Result(photo))
    }
}
