package app.feature.ui.main.home.action

import android.app.Activity
import android.widget.Toast
import app.format.util.ImageInserter
import app.util.CommonUtils
import com.quarevo.scan.zhenguang.base.BaseApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Share dialog action 1: copies the document's pages into the gallery (it runs on the IO dispatcher)
 * and says how it went on the main thread.
 */
class SavePagesToGalleryTask(private val activity: Activity, private val paths: List<String>) {
    suspend fun save() {
        val saved = ImageInserter.insertImages(activity, paths)
        withContext(Dispatchers.Main) {
            // Any count above zero reports success, so a save where only some pages were inserted
            // still shows the success message.
            CommonUtils.showToast(BaseApp, if (saved > 0) "保存成功" else "保存失败", Toast.LENGTH_SHORT)
        }
    }
}
