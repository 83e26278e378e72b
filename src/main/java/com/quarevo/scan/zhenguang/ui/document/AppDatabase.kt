/*
 * Lazily builds one Room database per process for the document DAO; getInstance creates it once
 * and reuses it.
 */
package com.quarevo.scan.zhenguang.ui.document

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.storage.local.database.dao.file.DocumentDao
import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean

abstract class AppDatabase:RoomDatabase(){

    abstract fun documentDao(): DocumentDao

    companion object {

        @Volatile
        private var instance: AppDatabase?=null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // Rechecked inside the lock so racing first calls build only one database; the
                // application context keeps no activity alive.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, FileDaoBean.TABLE_NAME + ".db")
                    .build().also { instance = it }
            }

    }
}
