package com.quarevo.scan.zhenguang.documents

import android.graphics.Bitmap
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.ui.Action.Action.document.app.DocumentInsertCoroutine
import app.ui.Action.Action.document.app.DocumentRepository
import com.quarevo.scan.zhenguang.ui.document.AppDatabase
import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** Shared steps of the documents tests: a fresh database, page files, waiting on background work. */
object DocTestSupport {

    /** Each test gets its own application and database file, so the cached instance is dropped. */
    fun freshDatabase() {
        // The private static instance field is reached by reflection. Renaming it breaks every
        // test that calls this.
        val field = AppDatabase::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }

    /** A small PNG page in the app's files, as the camera or picker leaves it. */
    fun pageFile(name: String): String {
        val file = File(RuntimeEnvironment.getApplication().filesDir, name)
        val bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
        // use closes the stream even if compress throws. PNG is lossless, so the quality of 100
        // has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /** Saves a document the way the scan features do. */
    fun saveDocument(title: String, type: Int, vararg pages: String): Long =
        runBlocking { DocumentInsertCoroutine(title, type, pages.toMutableList()).execute() }

    /**
     * runBlocking hands the rows straight to the test thread.
     */
    fun rows(): List<FileDaoBean> = runBlocking { DocumentRepository.getRootFiles() }

    /** Runs the main looper until the condition holds (Room and IO work finish on other threads). */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The deadline is in wall-clock time, because the background threads run in real time.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Idling runs the callbacks that finished background work posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // With the 10 s default this makes at most about 500 rounds.
            Thread.sleep(20)
        }
        // One last idle and check after the deadline counts work that finished during the final
        // sleep.
        shadowOf(Looper.getMainLooper()).idle()
        check(condition()) { "condition not met in $timeoutMs ms" }
    }
}
