/*
 * Stores and loads FileDaoBean rows in the SQLite table `file` through Room, offering insert,
 * delete, update, lookup by id and a full listing ordered by updateTime. The constructor builds
 * three statement adapters on the shared RoomDatabase, and each write method runs one adapter
 * inside a transaction passed to CoroutinesRoom.execute. Each read acquires a pooled
 * RoomSQLiteQuery, runs it with a CancellationSignal, copies every cursor column into a new
 * FileDaoBean, then closes the cursor and releases the query. The bind order in the insert and
 * update adapters has to match the column order in their SQL text.
 */
package app.ActionCallback.data.data.database.app;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.storage.local.database.dao.file.DocumentDao;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Each method takes a trailing Continuation and returns Object, the Kotlin suspend calling form:
 * either the finished result or a suspension marker that CoroutinesRoom.execute hands back.
 */
public final class DocumentDaoImpl implements DocumentDao {
    /**
     * Shared by all three adapters and both queries; every transaction and cursor in this class
     * goes through this one database.
     */
    public final RoomDatabase __db;

    /**
     * Holds the INSERT text and its binding; insert calls it to write a row and get the new rowid
     * back.
     */
    public final EntityInsertionAdapter<FileDaoBean> __insertionAdapterOfFileDaoBean;

    /**
     * Used only by delete, and it binds nothing but the id.
     */
    public final EntityDeletionOrUpdateAdapter<FileDaoBean> __deletionAdapterOfFileDaoBean;

    /**
     * Used only by update; it binds all eleven columns plus the id again for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<FileDaoBean> __updateAdapterOfFileDaoBean;

    public DocumentDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFileDaoBean = new EntityInsertionAdapter<FileDaoBean>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so a new entity whose id is still
                // 0 is written without that 0 as its key; any other id is written as given, and OR
                // REPLACE makes it overwrite an existing row with that id instead of failing.
                return "INSERT OR REPLACE INTO `file` (`id`,`isFolder`,`title`,`fileDaoBeans`,`creatTime`,`updateTime`,`images`,`type`,`level`,`cardType`,`isChoose`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FileDaoBean entity) {
                // Placeholders run 1 to 11 in the same order as the column list above: 1 id, 2
                // isFolder, 3 title and so on up to 11 isChoose.
                statement.bindLong(1, entity.getId());
                // Booleans are stored as 1 or 0; the finders turn them back with != 0, so any
                // nonzero stored value reads as true.
                final int _tmp = entity.isFolder() ? 1 : 0;
                statement.bindLong(2, _tmp);
                // bindString does not take null, so each nullable text field is checked and bound
                // with bindNull instead.
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                if (entity.getFileDaoBeans() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFileDaoBeans());
                }
                // creatTime is a boxed Long; passing a null one to bindLong would unbox it and
                // throw NullPointerException, which this check avoids.
                if (entity.getCreatTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getCreatTime());
                }
                if (entity.getUpdateTime() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getUpdateTime());
                }
                if (entity.getImages() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getImages());
                }
                // type and level are bound directly with no null branch, so they always get a
                // number.
                statement.bindLong(8, entity.getType());
                statement.bindLong(9, entity.getLevel());
                if (entity.getCardType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCardType());
                }
                final int _tmp_1 = entity.isChoose() ? 1 : 0;
                statement.bindLong(11, _tmp_1);
            }
        };
        this.__deletionAdapterOfFileDaoBean = new EntityDeletionOrUpdateAdapter<FileDaoBean>(__db) {
            @Override
            public String createQuery() {
                // Matches only on id; the other fields of the passed entity play no part, and if
                // no row has that id nothing is removed and no error is raised.
                return "DELETE FROM `file` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FileDaoBean entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfFileDaoBean = new EntityDeletionOrUpdateAdapter<FileDaoBean>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw and undo this statement. SET `id`
                // and WHERE `id` both take the entity's own id, so the key itself never changes.
                return "UPDATE OR ABORT `file` SET `id` = ?,`isFolder` = ?,`title` = ?,`fileDaoBeans` = ?,`creatTime` = ?,`updateTime` = ?,`images` = ?,`type` = ?,`level` = ?,`cardType` = ?,`isChoose` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FileDaoBean entity) {
                // Indexes 1 to 11 repeat the insert binding exactly; only index 12 differs.
                statement.bindLong(1, entity.getId());
                final int _tmp = entity.isFolder() ? 1 : 0;
                statement.bindLong(2, _tmp);
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                if (entity.getFileDaoBeans() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFileDaoBeans());
                }
                if (entity.getCreatTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getCreatTime());
                }
                if (entity.getUpdateTime() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getUpdateTime());
                }
                if (entity.getImages() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getImages());
                }
                statement.bindLong(8, entity.getType());
                statement.bindLong(9, entity.getLevel());
                if (entity.getCardType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCardType());
                }
                final int _tmp_1 = entity.isChoose() ? 1 : 0;
                statement.bindLong(11, _tmp_1);
                // Placeholder 12 is the WHERE id; it gets the same value as placeholder 1.
                statement.bindLong(12, entity.getId());
            }
        };
    }

    /**
     * Runs as a write with inTransaction true and returns the rowid of the row written. When OR
     * REPLACE overwrote a row, the rowid is that of the replacing row.
     */
    @Override
    public Object insert(final FileDaoBean fileDaoBean,
            Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction in
                // the finally block rolls the insert back and the exception reaches the caller.
                __db.beginTransaction();
                try {
                    // The adapter acquires, binds, executes and releases its statement; it goes
                    // back to the adapter even when bind or execute fails.
                    final long _result = __insertionAdapterOfFileDaoBean.insertAndReturnId(fileDaoBean);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The count of deleted rows from handle is dropped; callers learn nothing about whether a row
     * matched.
     */
    @Override
    public Object delete(final FileDaoBean fileDaoBean,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same begin, mark successful, end pattern as insert: a failure in handle leaves
                // the transaction unmarked, so nothing is committed.
                __db.beginTransaction();
                try {
                    __deletionAdapterOfFileDaoBean.handle(fileDaoBean);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Reports no row count; updating an entity whose id is not in the table changes nothing and
     * does not fail.
     */
    @Override
    public Object update(final FileDaoBean fileDaoBean,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfFileDaoBean.handle(fileDaoBean);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Resolves to the row with the given id, or null when there is none.
     */
    @Override
    public Object findById(int id, Continuation<? super FileDaoBean> continuation) {
        final String _sql = "SELECT * FROM file WHERE id = ?";
        // The query is taken from Room's pool and bound before execute is called; the callable's
        // finally block hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Passed to execute so that cancelling the calling coroutine can also cancel the running
        // query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileDaoBean>() {
            @Override
            public FileDaoBean call() throws Exception {
                // maybeCopy is false, so the live cursor is read directly and must be closed in
                // the finally block.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up by name once, before any row is read;
                    // getColumnIndexOrThrow throws if the table lacks one of these eleven columns.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isFolder");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfFileDaoBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDaoBeans");
                    final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
                    final int _cursorIndexOfIsChoose = CursorUtil.getColumnIndexOrThrow(_cursor, "isChoose");
                    final FileDaoBean _result;
                    // Only the first row is read; with no matching row the result stays null
                    // rather than an empty bean.
                    if (_cursor.moveToFirst()) {
                        _result = new FileDaoBean();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final boolean _tmpIsFolder;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFolder);
                        _tmpIsFolder = _tmp != 0;
                        _result.setFolder(_tmpIsFolder);
                        final String _tmpTitle;
                        // getString and getLong would turn SQL NULL into null or 0, so isNull is
                        // checked first; a stored NULL creatTime comes back as null, not 0L.
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _result.setTitle(_tmpTitle);
                        final String _tmpFileDaoBeans;
                        if (_cursor.isNull(_cursorIndexOfFileDaoBeans)) {
                            _tmpFileDaoBeans = null;
                        } else {
                            _tmpFileDaoBeans = _cursor.getString(_cursorIndexOfFileDaoBeans);
                        }
                        _result.setFileDaoBeans(_tmpFileDaoBeans);
                        final Long _tmpCreatTime;
                        if (_cursor.isNull(_cursorIndexOfCreatTime)) {
                            _tmpCreatTime = null;
                        } else {
                            _tmpCreatTime = _cursor.getLong(_cursorIndexOfCreatTime);
                        }
                        _result.setCreatTime(_tmpCreatTime);
                        final Long _tmpUpdateTime;
                        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                            _tmpUpdateTime = null;
                        } else {
                            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        }
                        _result.setUpdateTime(_tmpUpdateTime);
                        final String _tmpImages;
                        if (_cursor.isNull(_cursorIndexOfImages)) {
                            _tmpImages = null;
                        } else {
                            _tmpImages = _cursor.getString(_cursorIndexOfImages);
                        }
                        _result.setImages(_tmpImages);
                        final int _tmpType;
                        // type and level have no isNull check, so a NULL stored in either reads
                        // back as 0.
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _result.setType(_tmpType);
                        final int _tmpLevel;
                        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                        _result.setLevel(_tmpLevel);
                        final String _tmpCardType;
                        if (_cursor.isNull(_cursorIndexOfCardType)) {
                            _tmpCardType = null;
                        } else {
                            _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
                        }
                        _result.setCardType(_tmpCardType);
                        final boolean _tmpIsChoose;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChoose);
                        _tmpIsChoose = _tmp_1 != 0;
                        _result.setChoose(_tmpIsChoose);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing before release matters because release returns the query object to a
                    // shared pool for reuse by other calls.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Lists every row, newest updateTime first; SQLite ranks NULL below any number, so with DESC
     * rows without an updateTime come last, e.g. 300, 100, NULL.
     */
    @Override
    public Object findAll(Continuation<? super List<FileDaoBean>> continuation) {
        final String _sql = "SELECT * FROM file ORDER BY updateTime DESC";
        // Zero arguments, since this SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileDaoBean>>() {
            @Override
            public List<FileDaoBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isFolder");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfFileDaoBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDaoBeans");
                    final int _cursorIndexOfCreatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creatTime");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
                    final int _cursorIndexOfIsChoose = CursorUtil.getColumnIndexOrThrow(_cursor, "isChoose");
                    // Sized to the row count up front; an empty table yields an empty list, never
                    // null.
                    final List<FileDaoBean> _result = new ArrayList<FileDaoBean>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once.
                    while (_cursor.moveToNext()) {
                        final FileDaoBean _item;
                        _item = new FileDaoBean();
                        final int _tmpId;
                        // Each row gets its own new FileDaoBean, filled with the same column rules
                        // as findById.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final boolean _tmpIsFolder;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFolder);
                        _tmpIsFolder = _tmp != 0;
                        _item.setFolder(_tmpIsFolder);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final String _tmpFileDaoBeans;
                        if (_cursor.isNull(_cursorIndexOfFileDaoBeans)) {
                            _tmpFileDaoBeans = null;
                        } else {
                            _tmpFileDaoBeans = _cursor.getString(_cursorIndexOfFileDaoBeans);
                        }
                        _item.setFileDaoBeans(_tmpFileDaoBeans);
                        final Long _tmpCreatTime;
                        if (_cursor.isNull(_cursorIndexOfCreatTime)) {
                            _tmpCreatTime = null;
                        } else {
                            _tmpCreatTime = _cursor.getLong(_cursorIndexOfCreatTime);
                        }
                        _item.setCreatTime(_tmpCreatTime);
                        final Long _tmpUpdateTime;
                        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                            _tmpUpdateTime = null;
                        } else {
                            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        }
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpImages;
                        if (_cursor.isNull(_cursorIndexOfImages)) {
                            _tmpImages = null;
                        } else {
                            _tmpImages = _cursor.getString(_cursorIndexOfImages);
                        }
                        _item.setImages(_tmpImages);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final int _tmpLevel;
                        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                        _item.setLevel(_tmpLevel);
                        final String _tmpCardType;
                        if (_cursor.isNull(_cursorIndexOfCardType)) {
                            _tmpCardType = null;
                        } else {
                            _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
                        }
                        _item.setCardType(_tmpCardType);
                        final boolean _tmpIsChoose;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChoose);
                        _tmpIsChoose = _tmp_1 != 0;
                        _item.setChoose(_tmpIsChoose);
                        // Appended in cursor order, so the list keeps the updateTime ordering of
                        // the query.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs whether mapping succeeds or throws, so the cursor is always closed and
                    // the pooled query always returned.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
