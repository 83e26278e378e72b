package com.quarevo.scan.zhenguang.ui.document

import androidx.room.RoomDatabase

abstract class AppDatabase:RoomDatabase(){

    companion object {

        /**
         * Volatile so a write to instance is seen at once by other threads reading it.
         */
        @Volatile
        private var instance: AppDatabase?=null

    }
}
