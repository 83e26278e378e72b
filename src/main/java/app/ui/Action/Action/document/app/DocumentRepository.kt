/*
 * Wraps the document table's DAO in suspend calls that run on the IO dispatcher, and converts
 * stored strings to lists with one shared Gson instance. Writes go through insert, update and
 * delete, and reads go through queryById. The one-line aliases near the end forward to these same
 * methods, so a change to one of them changes every alias too. Folder children are stored as a
 * JSON array of FileDaoBean, which toJson writes and parseFileList reads back.
 */
package app.ui.Action.Action.document.app

import app.storage.local.database.dao.file.DocumentDao
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarevo.scan.zhenguang.base.BaseApp
import com.quarevo.scan.zhenguang.ui.document.AppDatabase
import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Description: 文档数据仓库，用于处理文档表的所有管理
 */
object DocumentRepository {

    /**
     * One Gson instance serves stringToList, parseFileList and toJson, so JSON written by toJson
     * is read back with the same settings.
     */
    private val gson = Gson()

    /**
     * 获取文档表操作Dao
     */
    val documentDao: DocumentDao
        get() = AppDatabase.getInstance(BaseApp.context).documentDao()

    /**
     * 插入文档
     * @param imagePath 图片路径（包装成单元素列表）
     * @param fileType  文档类型
     * @param password  密码（可选）
     */
    suspend fun insert(
        imagePath: String,
        fileType: Int,
        password: String? = null
    ) = listOf(imagePath).let { imagePathList ->
        withContext(Dispatchers.IO) {
            // The single path is passed on as a one-element mutable list, and the insert runs on
            // the IO dispatcher.
            DocumentInsertCoroutine(null, fileType, imagePathList.toMutableList()).execute()
        }
    }

    /**
     * 更新文档
     * @param document 待更新的文档
     */
    suspend fun update(document: FileDaoBean) = withContext(Dispatchers.IO) {
        // 更新时刷新时间戳
        document.updateTime = System.currentTimeMillis()
        // The timestamp is set on the caller's object before the write, so the caller's copy also
        // holds the new updateTime.
        documentDao.update(document)
    }

    /**
     * 删除文档
     * @param document 待删除的文档
     */
    suspend fun delete(document: FileDaoBean) = withContext(Dispatchers.IO) {
        documentDao.delete(document)
    }

    /**
     * 根据id查询文档
     * @param id 待查询文档的id
     */
    suspend fun queryById(id: Int): FileDaoBean? = withContext(Dispatchers.IO) {
        documentDao.findById(id)
    }

    /**
     * Every row of the table is a root entry; folder children live in the folder row's JSON.
     */
    suspend fun getRootFiles(): List<FileDaoBean> = documentDao.findAll()

    /**
     * 将字符串转换为列表
     * @param str 字符串（支持逗号分隔或JSON数组格式）
     */
    fun stringToList(str: String?): List<String> {
        // Null, empty and whitespace-only input all return an empty list.
        if (str.isNullOrBlank()) return ArrayList()
        
        // Text that does not start with '[' is split on commas, so " a, ,b " gives ["a", "b"].
        val trimmed = str.trim()
        
        // 尝试解析为 JSON 数组（ArrayList<String> 的 JSON 格式）
        if (trimmed.startsWith("[")) {
            return try {
                val type = object : TypeToken<List<String?>?>() {}.type
                // Null and blank entries are dropped, so ["a", null, " "] gives ["a"]. Malformed
                // JSON falls into the catch and gives an empty list.
                gson.fromJson<List<String?>?>(trimmed, type)!!
                    .filterNotNull()
                    .filterNot { it.isBlank() }
            } catch (e: Exception) {
                ArrayList<String>()
            }
        }
        
        // 默认按逗号分隔处理
        return trimmed.split(",").map { it.trim()}.filter { it.isNotEmpty() }
    }

    // 解析文件列表的 JSON 字符串
    fun parseFileList(filePath: String?): MutableList<FileDaoBean> {
        if (filePath.isNullOrBlank()) {
            return ArrayList<FileDaoBean>()
        }
        return try {
            val type = object : TypeToken<MutableList<FileDaoBean?>?>() {}.type
            // Null elements are removed. Any parse failure returns an empty mutable list instead
            // of throwing, including the !! failing on the text null.
            gson.fromJson<MutableList<FileDaoBean?>?>(filePath, type)!!
                .filterNotNull()
                .toMutableList()
        } catch (e: Exception) {
            ArrayList<FileDaoBean>()
        }
    }

    /**
     * These aliases add no behaviour of their own, and each one forwards to a method above.
     */
    fun loadFolders(json: String?) = parseFileList(json)
    fun parseFileDaoBeans(json: String?) = parseFileList(json)
    suspend fun loadDocument(id: Int) = queryById(id)
    suspend fun saveDocument(document: FileDaoBean) = update(document)
    suspend fun saveImage(imagePath: String, fileType: Int) = insert(imagePath, fileType)
    fun splitImages(images: String?) = stringToList(images)
    suspend fun getDocument(id: Int) = queryById(id)
    suspend fun getFileDao(id: Int) = queryById(id)
    suspend fun updateDocument(document: FileDaoBean) = update(document)
    suspend fun updateFileDao(document: FileDaoBean) = update(document)
    suspend fun deleteDocument(document: FileDaoBean) = delete(document)

    // 将文件列表转为 JSON 字符串
    fun toJson(list: List<FileDaoBean>): String {
        // Writes the list as a JSON array in the format parseFileList reads back.
        return gson.toJson(list)
    }
}
