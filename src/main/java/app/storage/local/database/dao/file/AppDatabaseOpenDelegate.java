/*
 * Room's open delegate for a database with one table, file. It creates and drops that table, hands
 * each opened connection to the owning AppDatabase_Impl, and checks on open that the table on disk
 * matches the expected columns. createAllTables also records AppDatabase_Impl.IDENTITY_HASH in
 * room_master_table, the value Room compares on later opens to tell whether the stored schema is
 * the one this code expects.
 */
package app.storage.local.database.dao.file;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quarevo.scan.zhenguang.ui.document.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {

    /**
     * The owning database object. The methods below take a parameter also named db, which is the
     * raw SQLite connection, so this.db is needed to reach the field.
     */
    public final AppDatabase_Impl db;

    public AppDatabaseOpenDelegate(AppDatabase_Impl database, int version) {
        super(version);
        this.db = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isFolder` INTEGER NOT NULL, `title` TEXT NOT NULL, `fileDaoBeans` TEXT NOT NULL, `creatTime` INTEGER, `updateTime` INTEGER, `images` TEXT NOT NULL, `type` INTEGER NOT NULL, `level` INTEGER NOT NULL, `cardType` TEXT NOT NULL, `isChoose` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under id 42, so running creation again overwrites
        // the hash rather than adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + AppDatabase_Impl.IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only file is dropped; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `file`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        this.db.onOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {

        // The expected shape is built column by column. The fourth argument is the primary-key
        // position: 1 for id, 0 elsewhere. creatTime and updateTime are the nullable columns,
        // matching the columns created without NOT NULL.
        HashMap<String, TableInfo.Column> _columnsFile = new HashMap<String, TableInfo.Column>(11);
        _columnsFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFile.put("isFolder", new TableInfo.Column("isFolder", "INTEGER", true, 0, null, 1));
        _columnsFile.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsFile.put("fileDaoBeans", new TableInfo.Column("fileDaoBeans", "TEXT", true, 0, null, 1));
        _columnsFile.put("creatTime", new TableInfo.Column("creatTime", "INTEGER", false, 0, null, 1));
        _columnsFile.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, 1));
        _columnsFile.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, 1));
        _columnsFile.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsFile.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        _columnsFile.put("cardType", new TableInfo.Column("cardType", "TEXT", true, 0, null, 1));
        _columnsFile.put("isChoose", new TableInfo.Column("isChoose", "INTEGER", true, 0, null, 1));
        // These sets are empty, so the table on disk must also have no foreign keys and no
        // indices, or the comparison fails.
        HashSet<TableInfo.ForeignKey> _foreignKeysFile = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesFile = new HashSet<TableInfo.Index>(0);
        TableInfo _infoFile = new TableInfo("file", _columnsFile, _foreignKeysFile, _indicesFile);

        // The table as it exists in the database: columns, foreign keys and indices
        TableInfo _existingFile = TableInfo.read(db, "file");
        // TableInfo equality covers the name, columns, foreign keys and indices. A mismatch
        // returns false with both forms in the message instead of throwing here.
        if (!_infoFile.equals(_existingFile)) {
            return new RoomOpenHelper.ValidationResult(false, "file(com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean).\n"
                    + " Expected:\n" + _infoFile + "\n"
                    + " Found:\n" + _existingFile);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
