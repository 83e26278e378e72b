/*
 * Posts Loading, copies the selected paths off the main thread while forwarding each progress
 * tick, then packs the copied results into a single Photo and posts Idle followed by
 * CopyDonePhoto.
 */
package app.ui.base.base.common.base

import android.content.Context
import com.quarevo.scan.zhenguang.ui.document.bean.Photo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.Action.Action.format.action.PhotoPickViewModel

/**
 * 多张图片识别：在 IO 线程处理所选图片并上报进度，完成后发送生成的 Photo
 */
suspend fun processOcrMulti(
    viewModel: PhotoPickViewModel,
    context: Context,
    srcPaths: List<String>
) {
    viewModel.mainThreadPoster.post(PhotoPickViewModel.UiState.Loading())

    val pairs = withContext(Dispatchers.IO) {
        viewModel.photoAlbumRepository.copySelectedPhotos(srcPaths, context.applicationContext) { current, total ->
            viewModel.mainThreadPoster.post(PhotoPickViewModel.UiState.Progress(current, total))
        }
    }

    val joined = pairs.toList()
    // One timestamp feeds both the title suffix and the final argument, so the two always agree.
    val nowMs = System.currentTimeMillis()
    val photo = Photo(joined, "拍图识字", "拍图识字$nowMs", "", 0, nowMs)

    // Idle goes out before CopyDonePhoto, so the loading state is cleared before the photo
    // arrives.
    viewModel.mainThreadPoster.post(PhotoPickViewModel.UiState.Idle())
    viewModel.mainThreadPoster.post(PhotoPickViewModel.UiState.CopyDonePhoto(photo))
}
