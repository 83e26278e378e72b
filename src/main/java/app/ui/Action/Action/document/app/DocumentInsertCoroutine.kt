/*
 * Builds one non-folder, top-level document record from a title, a type code and image paths, and
 * inserts it through DocumentRepository.documentDao. It inserts only when at least one path is
 * non-blank and exists on disk; otherwise execute returns -1 without writing anything.
 */
package app.ui.Action.Action.document.app


import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean
import java.io.File

class DocumentInsertCoroutine(private val title: String?, private val type: Int, private val images: MutableList<String>) {
    suspend fun execute(): Long {
        // One timestamp serves as the title suffix and as both the creation and update times, so
        // all three match.
        val currentTime = System.currentTimeMillis()

        val fileBean =
            FileDaoBean().apply {
                // Without a usable title, name the document after its type plus a timestamp
                this.title =
                    this@DocumentInsertCoroutine.title.takeIf { !it.isNullOrBlank() } ?: when (this@DocumentInsertCoroutine.type) {
                        3 -> "拍图识字"
                        23 -> "图片超分辨率"
                        5 -> "拍图翻译"
                        8 -> "地标识别"
                        9 -> "添加水印"
                        10 -> "车型识别"
                        11 -> "图像拉伸恢复"
                        12 -> "格式转换"
                        else -> "文档"
                    } + "_${currentTime}"

                // Blank or missing paths are dropped. For example, ["a.jpg", ""] with a.jpg
                // present gives "a.jpg".
                this.images =
                    this@DocumentInsertCoroutine.images
                        .filter { !it.isBlank() && File(it).exists() }
                        .joinToString(",")
                this.type = this@DocumentInsertCoroutine.type
                this.creatTime = currentTime
                this.updateTime = currentTime
                this.isFolder = false
                this.level = 0
            }

        // -1 means nothing was stored because no image passed the filter.
        val insertId =
            if (fileBean.images.isNullOrBlank()) {
                -1L
            } else {
                DocumentRepository.documentDao.insert(fileBean)
            }

        return insertId
    }
}
