package app.ui.Action.Action.format.action

import android.app.Activity
import android.content.ContentResolver
import app.ocr.photo.querySystemPhotos
import app.ui.base.base.common.base.processOcrMulti
import app.ui.base.picker.processTranslateSingle
import com.quarevo.scan.zhenguang.ui.ocr.bean.PhotoAlbumBean

/** Lists the gallery's images (MediaStore) for the picker. */
fun PhotoPickViewModel.loadAlbum(resolver: ContentResolver, activity: Activity, mode: PhotoPickViewModel.Action) {
    launch { mainThreadPoster.post(PhotoPickViewModel.UiState.PhotosLoaded(querySystemPhotos(resolver).toList())) }
}

/** Copies the chosen images into the app's files: several for text recognition, one for translation. */
fun PhotoPickViewModel.submitSelectedPhotoList(activity: Activity, mode: PhotoPickViewModel.Action, list: List<PhotoAlbumBean>) {
    // Unchosen items and items without a path are dropped, so when nothing is chosen the list is
    // empty.
    val paths = list.filter { it.isChoose }.mapNotNull { it.path }
    launch {
        when (mode) {
            PhotoPickViewModel.Action.OCR_MULTI -> processOcrMulti(this@submitSelectedPhotoList, activity, paths)
            // Translation uses only the first chosen path, and null is passed when none was
            // chosen.
            PhotoPickViewModel.Action.TRANSLATE_SINGLE -> processTranslateSingle(this@submitSelectedPhotoList, activity, paths.firstOrNull())
        }
    }
}
