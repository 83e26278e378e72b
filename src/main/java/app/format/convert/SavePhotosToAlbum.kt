package app.format.convert

import android.content.Context
import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto
import app.format.convert.ui.conversion.Kotlin.AlbumSaveRepository
import app.scan.core.common.format.picture.PictureSaveViewModel
import app.scan.core.common.format.picture.SavePhotosToAlbumBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts loading, then exactly one of Error or Success to outer.mutableState, so observers see a start
 * state before any per-photo update.
 */
suspend fun savePhotosToAlbum(
	outer: PictureSaveViewModel,
	photo: FormatPhoto,
	context: Context,
	formatExtension: String
) {
	// Null paths count as zero photos, so the initial dialog shows 0 of 0.
	val size = photo.paths?.size ?: 0
	outer.mutableState.postValue(PictureSaveState.Loading(0, size))
	// The saving itself runs off the main thread; progress is reported back through the callback
	when (val v = withContext(Dispatchers.IO) {
		SavePhotosToAlbumBlock(photo, { done, total -> outer.mutableState.postValue(PictureSaveState.Loading(done, total)) }, context, formatExtension, outer.repository, null).invokeSuspend(Unit) }) {
		is AlbumSaveRepository.SaveResult.Error -> outer.mutableState.postValue(PictureSaveState.Error(v.message))
		is AlbumSaveRepository.SaveResult.Success -> outer.mutableState.postValue(PictureSaveState.Success(v.savedPaths))
	}
}
