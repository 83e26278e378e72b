/*
 * Copies the selected media item and posts the result to the UI through the view model's
 * main-thread poster: a toast if no path comes back, otherwise the copied path.
 */
package app.ui.base.picker

import android.content.Context
import app.ui.Action.Action.format.action.PhotoPickViewModel

suspend fun processTranslateSingle(viewModel: PhotoPickViewModel, context: Context,  mediaId: String?) {
    val path = viewModel.photoAlbumRepository.copySelectedPhotoSuspend(mediaId, context)
    // Nothing was copied: ask the user to pick an image
    if(path.isNullOrEmpty())
    {
        viewModel.mainThreadPoster.post(PhotoPickViewModel.UiState.Toast("请选择图片"))
        return
    }

    viewModel.mainThreadPoster.post(PhotoPickViewModel.UiState.CopyDonePath(path))
}
