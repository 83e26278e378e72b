/*
 * Watermarks a photo's image files on the IO dispatcher while keeping the preview view model
 * informed. It posts ShowLoading, runs ApplyWatermarkContinuation with a progress callback,
 * replaces the photo's paths with the returned list, then posts HideLoading and WatermarkApplied.
 */
package app.ocr.photo

import android.content.Context
import app.ocr.photo.common.preview.task.ApplyWatermarkContinuation
import com.quarevo.scan.zhenguang.ui.document.bean.Photo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyWatermarkAction(
    private val viewModel: PhotoPreviewViewModel,
    private val context: Context,
    private val photo: Photo,
    private val paths: ArrayList<String>,
    private val watermark: String
) {

    suspend fun applyWatermark() {
        viewModel.mutableActions.post(PhotoPreviewViewModel.Action.ShowLoading())
        //水印
        val appContext = context.applicationContext
        // Suspends until the continuation returns the watermarked paths; each callback posts
        // Progress(index, paths.size), so for five images the total is always 5.
        val markedPaths =
            withContext(
                Dispatchers.IO,
                ApplyWatermarkContinuation(
                    paths,
                    appContext,
                    watermark,
                    { index ->
                        viewModel.mutableActions.post(
                            PhotoPreviewViewModel.Action.Progress(
                                index,
                                paths.size
                            )
                        )
                    },
                    null
                ) as suspend CoroutineScope.() -> List<String>
            )
        // Runs only after the IO work returns; if it throws, the photo keeps its old paths and
        // neither HideLoading nor WatermarkApplied is posted.
        photo.paths = markedPaths
        viewModel.mutableActions.post(PhotoPreviewViewModel.Action.HideLoading())
        // WatermarkApplied is posted after HideLoading, so observers see both in that order.
        viewModel.mutableActions.post(PhotoPreviewViewModel.Action.WatermarkApplied(photo))
    }
}
