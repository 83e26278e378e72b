package app.storage.local.database.dao.file

import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean

/**
 * Suspending data access for FileDaoBean rows; DocumentDaoImpl (Java) implements each method with a
 * trailing continuation, which is how these suspend functions look from Java.
 */
interface DocumentDao {

    /**
     * Null means no row has this id.
     */
    suspend fun findById(id: Int): FileDaoBean?

    /**
     * The Long delivered is the row id assigned to the inserted bean.
     */
    suspend fun insert(fileDaoBean: FileDaoBean): Long

    /**
     * The bean's id picks the row, so a bean never inserted has nothing to update.
     */
    suspend fun update(fileDaoBean: FileDaoBean)

    suspend fun findAll(): List<FileDaoBean>

    suspend fun delete(fileDaoBean: FileDaoBean)


}
