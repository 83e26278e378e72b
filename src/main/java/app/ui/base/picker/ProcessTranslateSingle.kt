package app.ui.base.picker

import android.content.Context

/**
 * Copies the chosen photo, then posts either a toast or the copied path, never both.
 */
suspend fun processTranslateSingle(viewModel: PhotoPickerViewModel, context: Context,  mediaId: String?) {
    val path = viewModel.photoRepository.copySelectedPhotoSuspend(mediaId, context)
    // Nothing was copied: ask the user to pick an image
    if(path.isNullOrEmpty())
    {
        viewModel.events.post(PhotoPickerViewModel.Event.Toast2("请选择图片"))
        return
    }

    viewModel.events.post(PhotoPickerViewModel.Event.CopyDonePath(path))
}
