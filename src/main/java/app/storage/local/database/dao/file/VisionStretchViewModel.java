package app.storage.local.database.dao.file;

import android.database.Cursor;

import com.quarevo.scan.zhenguang.ui.document.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import persistence.common.util.SchemaUtils;
import persistence.helper.OpenHelper;
import persistence.helper.schema.TableInfo;
import persistence.sqlite.db.SupportDatabase;

import runtime.collections.Closeables;
import runtime.collections.Maps;
import runtime.collections.builders.MapBuilder;
import runtime.collections.builders.SetBuilder;

/**
 * Schema check for the "file" table: compares the expected columns, foreign keys and indices with
 * what SQLite reports and fails validation on any difference.
 */
public class VisionStretchViewModel extends OpenHelper.Delegate {

    public final AppDatabase_Impl db;

    public VisionStretchViewModel(AppDatabase_Impl database, int version) {
        super(version);
        this.db = database;
    }

    @Override
    public OpenHelper.ValidationResult onValidate(SupportDatabase db) {

        // Expected schema; only "id" has a nonzero primary key position, and "creatTime" and
        // "updateTime" are the only nullable columns.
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
        HashSet<TableInfo.ForeignKey> _foreignKeysFile = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesFile = new HashSet<TableInfo.Index>(0);
        TableInfo _infoFile = new TableInfo("file", _columnsFile, _foreignKeysFile, _indicesFile);

        // Columns of the table as it exists in the database
        Cursor _columnCursor = db.query("PRAGMA table_info(`file`)");
        Map<String, TableInfo.Column> _existingColumns;
        try {
            // A result with no columns means the table does not exist, so it is compared as having
            // no columns at all.
            if (_columnCursor.getColumnCount() <= 0) {
                _existingColumns = Maps.emptyMap();
            } else {
                int _nameIndex = _columnCursor.getColumnIndex("name");
                int _typeIndex = _columnCursor.getColumnIndex("type");
                int _notNullIndex = _columnCursor.getColumnIndex("notnull");
                int _primaryKeyIndex = _columnCursor.getColumnIndex("pk");
                int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
                MapBuilder<String, TableInfo.Column> _columnBuilder = new MapBuilder<String, TableInfo.Column>(8);
                while (_columnCursor.moveToNext()) {
                    String _name = _columnCursor.getString(_nameIndex);
                    String _type = _columnCursor.getString(_typeIndex);
                    boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
                    int _primaryKeyPosition = _columnCursor.getInt(_primaryKeyIndex);
                    String _defaultValue = _columnCursor.getString(_defaultValueIndex);
                    // Found columns are created with origin 2 and expected ones with 1; these
                    // values come from the table reader and catalog, not from the schema.
                    _columnBuilder.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
                }
                _existingColumns = SchemaUtils.TableReader.buildMap(_columnBuilder);
            }
        } catch (Throwable e) {
            // The cursor is closed with the failure attached and the same throwable is rethrown,
            // so a close error cannot hide the first error.
            Closeables.closeFinally(_columnCursor, e);
            throw e;
        }
        // Closed here on success because the try block has no finally.
        Closeables.closeFinally(_columnCursor, null);

        // Foreign keys of the existing table
        Cursor _foreignKeyCursor = db.query("PRAGMA foreign_key_list(`file`)");
        Set<TableInfo.ForeignKey> _existingForeignKeys;
        try {
            int _idIndex = _foreignKeyCursor.getColumnIndex("id");
            int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
            int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
            int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
            int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
            // The field mappings hold every from/to column pair, and later rows are matched to
            // them by key id.
            Iterable<TableInfo.ForeignKeyWithSequence> _mappings = SchemaUtils.TableReader.readForeignKeyFieldMappings(_foreignKeyCursor);
            // Reading the mappings moved the cursor, so it is rewound before the main pass
            _foreignKeyCursor.moveToPosition(-1);
            SetBuilder<TableInfo.ForeignKey> _foreignKeyBuilder = new SetBuilder<TableInfo.ForeignKey>();
            while (_foreignKeyCursor.moveToNext()) {
                // A key spanning several columns has one row per column; only the seq 0 row
                // creates the key, and its columns come from the mappings.
                if (_foreignKeyCursor.getInt(_seqIndex) != 0) {
                    continue;
                }
                int _id = _foreignKeyCursor.getInt(_idIndex);
                ArrayList<String> _fromColumns = new ArrayList<String>();
                ArrayList<String> _toColumns = new ArrayList<String>();
                ArrayList<TableInfo.ForeignKeyWithSequence> _matching = new ArrayList<TableInfo.ForeignKeyWithSequence>();
                // Columns are collected in the order the mappings yield them, which is the order
                // the key's column lists are built and compared in.
                for (TableInfo.ForeignKeyWithSequence _mapping : _mappings) {
                    if (_mapping.id == _id) {
                        _matching.add(_mapping);
                    }
                }
                for (TableInfo.ForeignKeyWithSequence _mapping : _matching) {
                    _fromColumns.add(_mapping.from);
                    _toColumns.add(_mapping.to);
                }
                String _table = _foreignKeyCursor.getString(_tableIndex);
                String _onDelete = _foreignKeyCursor.getString(_onDeleteIndex);
                String _onUpdate = _foreignKeyCursor.getString(_onUpdateIndex);
                _foreignKeyBuilder.add(new TableInfo.ForeignKey(_table, _onDelete, _onUpdate, _fromColumns, _toColumns));
            }
            _existingForeignKeys = SchemaUtils.TableReader.buildSet(_foreignKeyBuilder);
        } catch (Throwable e) {
            Closeables.closeFinally(_foreignKeyCursor, e);
            throw e;
        }
        Closeables.closeFinally(_foreignKeyCursor, null);

        // Indices stay null when the index list lacks a column or an index can't be read
        Cursor _indexCursor = db.query("PRAGMA index_list(`file`)");
        Set<TableInfo.Index> _existingIndices = null;
        try {
            int _nameIndex = _indexCursor.getColumnIndex("name");
            int _originIndex = _indexCursor.getColumnIndex("origin");
            int _uniqueIndex = _indexCursor.getColumnIndex("unique");
            // If the index list lacks a needed column, the indices stay null and no index check is
            // done.
            if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
                SetBuilder<TableInfo.Index> _indexBuilder = new SetBuilder<TableInfo.Index>();
                boolean _complete = true;
                while (_indexCursor.moveToNext()) {
                    // Only indices with origin "c", made by CREATE INDEX, are compared; indices
                    // SQLite makes for UNIQUE or PRIMARY KEY constraints are skipped.
                    if (!"c".equals(_indexCursor.getString(_originIndex))) {
                        continue;
                    }
                    String _name = _indexCursor.getString(_nameIndex);
                    boolean _unique = _indexCursor.getInt(_uniqueIndex) == 1;
                    TableInfo.Index _index = SchemaUtils.TableReader.readIndex(db, _name, _unique);
                    // One unreadable index drops the whole set to null, since a partial set would
                    // report a mismatch that isn't real.
                    if (_index == null) {
                        _complete = false;
                        break;
                    }
                    _indexBuilder.add(_index);
                }
                if (_complete) {
                    _existingIndices = SchemaUtils.TableReader.buildSet(_indexBuilder);
                }
            }
        } catch (Throwable e) {
            Closeables.closeFinally(_indexCursor, e);
            throw e;
        }
        Closeables.closeFinally(_indexCursor, null);

        TableInfo _existingFile = new TableInfo("file", _existingColumns, _existingForeignKeys, _existingIndices);
        // The failure message holds the entity class and both schemas so the mismatch can be seen
        // from the error text.
        if (!_infoFile.equals(_existingFile)) {
            return new OpenHelper.ValidationResult(false, "file(com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean).\n"
                    + " Expected:\n" + _infoFile + "\n"
                    + " Found:\n" + _existingFile);
        }
        return new OpenHelper.ValidationResult(true, null);
    }
}
