package app.format.convert

import android.content.Context
import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto
import app.format.convert.MassUnits.Action
import app.format.convert.SaveState.Done
import app.format.convert.SaveState.Failed
import app.format.convert.SaveState.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts loading, then exactly one of Failed or Done to outer.progress, so observers see a start
 * state before any per-photo update.
 */
suspend fun savePhotosToAlbum(
	outer: DocumentSortBinding,
	photo: FormatPhoto,
	context: Context,
	dirName: String
) {
	// Null paths count as zero photos, so the initial dialog shows 0 of 0.
	val size = photo.paths?.size ?: 0
	outer.progress.post(LoadingDialog(0, size))
	// The saving itself runs off the main thread; progress is reported back through the callback
	when (val v = withContext(Dispatchers.IO,
		ActionCallback(photo, { done, total -> outer.progress.post(LoadingDialog(done, total)) }, context, dirName, outer.units))) {
		is Action.Failure -> outer.progress.post(Failed(v.error))
		is Action.Success -> outer.progress.post(Done(v.value))
	}
}
