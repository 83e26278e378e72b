/*
 * Room database implementation with one table, file. createOpenHelper wires a RoomOpenHelper with
 * the open delegate and identity hash. The delegate calls onOpened, which stores the database and
 * starts the invalidation tracker. clearAllTables empties the table inside a transaction, and
 * documentDao lazily builds one shared DAO.
 */
package com.quarevo.scan.zhenguang.ui.document;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.ActionCallback.data.data.database.app.DocumentDaoImpl;
import app.storage.local.database.dao.file.DocumentDao;
import app.storage.local.database.dao.file.AppDatabaseOpenDelegate;

import java.util.HashMap;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
   /** Written into room_master_table; Room compares it on every open. */
   public static final String IDENTITY_HASH = "5f1c0e8a3d2b4c6e9a7f1b2d3c4e5f60";

   /**
    * Volatile so the unlocked read in documentDao sees a fully built DAO published by another
    * thread.
    */
   public volatile DocumentDao documentDao;

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The same hash serves as both the identity hash and the legacy hash, so either stored value
      // counts as a match.
      RoomOpenHelper callback = new RoomOpenHelper(configuration, new AppDatabaseOpenDelegate(this, 1), IDENTITY_HASH, IDENTITY_HASH);
      SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
              .name(configuration.name).callback(callback).build();
      return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
   }

   /** Called by the open-helper delegate once the database is open. */
   public void onOpened(SupportSQLiteDatabase db) {
      mDatabase = db;
      internalInitInvalidationTracker(db);
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      // No shadow tables or views are mapped; only the file table is tracked for changes.
      return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "file");
   }

   @Override
   public void clearAllTables() {
      // Rejects calls from the main thread, since the delete runs on the calling thread.
      super.assertNotMainThread();
      SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         db.execSQL("DELETE FROM `file`");
         super.setTransactionSuccessful();
      } finally {
         // Ending in finally rolls the DELETE back if it throws, instead of leaving the
         // transaction open.
         super.endTransaction();
      }
   }

   @Override
   public DocumentDao documentDao() {
      // Fast path without locking; the synchronized block rechecks so two racing threads cannot
      // create two DAOs.
      if (documentDao != null) {
         return documentDao;
      }
      synchronized (this) {
         if (documentDao == null) {
            documentDao = new DocumentDaoImpl(this);
         }
         return documentDao;
      }
   }
}
