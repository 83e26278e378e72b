package app.ui.Action.Action.format.action

import android.app.Activity
import android.content.ContentResolver
import app.ocr.photo.querySystemPhotos
import app.ui.base.base.common.base.processOcrMulti
import app.ui.base.picker.processTranslateSingle
import com.quarevo.scan.zhenguang.ui.ocr.bean.PhotoAlbumBean

/** Lists the gallery's images (MediaStore) for the picker. */
fun AgreementRepository.loadAlbum(resolver: ContentResolver, activity: Activity, mode: AgreementRepository.Action) {
    launch { mainThreadPoster.post(AgreementRepository.UiState.PhotosLoaded(querySystemPhotos(resolver).toList())) }
}

/** Copies the chosen images into the app's files: several for text recognition, one for translation. */
fun AgreementRepository.submitSelectedPhotoList(activity: Activity, mode: AgreementRepository.Action, list: List<PhotoAlbumBean>) {
    val paths = list.filter { it.isChoose }.mapNotNull { it.path }
    launch {
        when (mode) {
            AgreementRepository.Action.OCR_MULTI -> processOcrMulti(this@submitSelectedPhotoList, activity, paths)
            AgreementRepository.Action.TRANSLATE_SINGLE -> processTranslateSingle(this@submitSelectedPhotoList, activity, paths.firstOrNull())
        }
    }
}
