/*
 * Saves a bitmap on the IO dispatcher, then records it as a document titled by its type, inserts
 * the image and signals a list reload. Returns false only if the saved path is null or empty,
 * before any document is created.
 */
package app.ui.vision

import android.content.Context
import android.graphics.Bitmap
import app.format.util.FileUtils
import app.format.util.ImageInserter
import app.ui.Action.Action.document.app.DocumentInsertCoroutine
import com.quarevo.scan.zhenguang.util.EventBusUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VisionImageRepository.saveResultAndInsert(context: Context, bitmap: Bitmap, type: Int): Boolean =
    withContext(Dispatchers.IO) {
        val fileUri = FileUtils.saveBitmap(bitmap, context)
        if (fileUri.isNullOrEmpty()) return@withContext false
        val title = getTitle(type)
        val image = mutableListOf(fileUri.toString())
        withContext(Dispatchers.IO) {
            DocumentInsertCoroutine(title, type, image).execute()
        }

        ImageInserter.insertImage(context, fileUri)
        // Ask the document list to reload
        EventBusUtil.sendFlag("isrefresh", true)

        true
    }

/**
 * Unlisted types, such as 0 or 4, fall back to the default title.
 */
private fun getTitle(type: Int): String {
    return when (type) {
        5 -> "拍图翻译"
        3 -> "拍图识字"
        23 -> "图片超分辨率"
        8 -> "地标识别"
        9 -> "添加水印"
        10 -> "车型识别"
        11 -> "图像拉伸恢复"
        12 -> "格式转换"
        else -> "文档"
    }
}
