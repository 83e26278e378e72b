package app.ui.core.common.format.task

import app.format.convert.PictureSaveState
import app.ui.Action.Action.document.app.DocumentInsertCoroutine
import com.quarevo.scan.zhenguang.util.EventBusUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the pictures a format conversion has saved to the album as one document of type 12
 * (格式转换), and tells the document list to refresh.
 */
suspend fun saveConvertedPictures(state: PictureSaveState.Success) {
    withContext(Dispatchers.IO) {
        DocumentInsertCoroutine("格式转换", 12, state.savedPaths.toMutableList()).execute()
    }
    // Posted only after withContext returns, so the list refreshes once the insert has finished.
    EventBusUtil.post("isrefresh", true)
}
