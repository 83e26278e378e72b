/*
 * Saves the image at the given path through DocumentRepository, then passes that same path to
 * ImageInserter with the activity once the save returns.
 */
package app.ui.base.common

import app.format.util.ImageInserter
import app.ui.Action.Action.document.app.DocumentRepository
import com.quarevo.scan.zhenguang.ui.translate.TranslationActivity

suspend fun saveTranslatedImage(saveNewPath: String, activity: TranslationActivity) {
    DocumentRepository.saveImage(
        saveNewPath,
        5
    )
    ImageInserter.insertImage(activity, saveNewPath)
}
