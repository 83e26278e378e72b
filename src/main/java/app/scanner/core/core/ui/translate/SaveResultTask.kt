package app.scanner.core.core.ui.translate

import app.ui.base.common.saveTranslatedImage
import com.quarevo.scan.zhenguang.ui.translate.TranslationActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The save step that SaveBitmapAction launches: files the saved picture among the documents and in the album. */
class SaveResultTask(
    private val path: String,
    private val activity: TranslationActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused. The whole step is handed to saveTranslatedImage with the
     * path and activity stored at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = saveTranslatedImage(path, activity)
}
