/*
 * Reads and writes OfflineData rows and DeletedOfflineDataRecord rows through the database object
 * in __db, mapping each Java field to a column by fixed positions. Writes go through adapter
 * objects built once in the constructor. Each adapter pairs the SQL text returned by createQuery() with a
 * binder that fills that text's placeholders. Every write method calls __db.assertNotSuspendingTransaction() and __db.beginTransaction(), runs
 * its adapter, then calls __db.setTransactionSuccessful(), and always calls __db.endTransaction() in a finally block. Reads bind their
 * arguments from position 1 upwards, walk a Cursor and rebuild each entity column by column. Dates
 * cross as longs through the one shared converters instance, and booleans cross as 1 or 0.
 */
package app.account.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.zentato.android.model.DeletedOfflineDataRecord;
import com.zentato.android.model.OfflineData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDataDaoImpl implements OfflineDataDao {
  private final RoomDatabase __db;

  // One converter instance serves every binder and every row reader, so a Date written through
  // dateToLong is read back through longToDate on the same object. A null result from dateToLong
  // is always stored as SQL NULL.
  private final DateTimeConverters converters = new DateTimeConverters();

  // Binds all eight OfflineData columns for INSERT OR REPLACE, so a row that clashes with an
  // existing one on a unique constraint replaces it instead of failing the insert.
  private final EntityInsertionAdapter<OfflineData> __insertionAdapterOfOfflineData;

  // Uses the same replace-on-conflict insert as OfflineData, but for the three columns of
  // DeletedOfflineDataRecord.
  private final EntityInsertionAdapter<DeletedOfflineDataRecord> __insertionAdapterOfDeletedOfflineDataRecord;

  // Deletes by the pair addon_license_id and version only; no other field of the passed entity is
  // bound.
  private final EntityDeletionOrUpdateAdapter<OfflineData> __deletionAdapterOfOfflineData;

  // Its binder fills ten placeholders: the eight new column values, followed by the two key values
  // taken from the same entity.
  private final EntityDeletionOrUpdateAdapter<OfflineData> __updateAdapterOfOfflineData;

  // Holds the statement that empties DeletedOfflineDataRecord; clearAll takes it out and hands it
  // back on every call.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // The anonymous adapters built here read the converters field when they bind. Java runs field
  // initialisers before this constructor body, so converters is already set when the adapters
  // capture it.
  public OfflineDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineData = new EntityInsertionAdapter<OfflineData>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order must match the indices in bindOfflineData: 1 is addon_license_id,
        // 2 is version, and so on through 8 for is_installed. Adding a column means changing this
        // text, both binders and every reader together.
        return "INSERT OR REPLACE INTO `OfflineData` (`addon_license_id`,`version`,`name`,`description`,`file_path`,`data_path`,`file_size`,`is_installed`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OfflineData entity) {
        bindOfflineData(statement, entity);
      }

      public void bindOfflineData(SupportSQLiteStatement statement, OfflineData entity) {
        statement.bindLong(1, entity.getAddonLicenseId());
        // When dateToLong returns null the column gets NULL. Passing the null Long straight to
        // bindLong would fail when it is unboxed.
        final Long _tmp = converters.dateToLong(entity.getVersion());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        // Each nullable text column branches, so a null field becomes SQL NULL and a non-null
        // field is bound as text.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFilePath());
        }
        if (entity.getDataPath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDataPath());
        }
        // The file size is a boxed Long, so null is a legal value and is stored as NULL. Non-null
        // values are unboxed into bindLong.
        if (entity.getFileSizeBytes() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getFileSizeBytes());
        }
        // is_installed is stored as an integer: true becomes 1 and false becomes 0. The readers
        // treat any non-zero value as true.
        final int _tmp_1 = entity.isInstalled() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
      }
    };
    this.__insertionAdapterOfDeletedOfflineDataRecord = new EntityInsertionAdapter<DeletedOfflineDataRecord>(__db) {
      @Override
      public String createQuery() {
        // Column order here is 1 addon_license_id, 2 version and 3 name, and bindDeletedRecord
        // binds in exactly that order.
        return "INSERT OR REPLACE INTO `DeletedOfflineDataRecord` (`addon_license_id`,`version`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DeletedOfflineDataRecord entity) {
        bindDeletedRecord(statement, entity);
      }

      public void bindDeletedRecord(SupportSQLiteStatement statement, DeletedOfflineDataRecord entity) {
        statement.bindLong(1, entity.getAddonLicenseId());
        final Long _tmp = converters.dateToLong(entity.getVersion());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
      }
    };
    this.__deletionAdapterOfOfflineData = new EntityDeletionOrUpdateAdapter<OfflineData>(__db) {
      @Override
      public String createQuery() {
        // In SQL, NULL never satisfies `version = ?`. An entity whose version converts to null
        // therefore deletes nothing.
        return "DELETE FROM `OfflineData` WHERE `addon_license_id` = ? AND `version` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OfflineData entity) {
        bindOfflineData(statement, entity);
      }

      public void bindOfflineData(SupportSQLiteStatement statement, OfflineData entity) {
        statement.bindLong(1, entity.getAddonLicenseId());
        final Long _tmp = converters.dateToLong(entity.getVersion());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    this.__updateAdapterOfOfflineData = new EntityDeletionOrUpdateAdapter<OfflineData>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation instead of replacing any
        // row.
        return "UPDATE OR ABORT `OfflineData` SET `addon_license_id` = ?,`version` = ?,`name` = ?,`description` = ?,`file_path` = ?,`data_path` = ?,`file_size` = ?,`is_installed` = ? WHERE `addon_license_id` = ? AND `version` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OfflineData entity) {
        bindOfflineData(statement, entity);
      }

      public void bindOfflineData(SupportSQLiteStatement statement, OfflineData entity) {
        statement.bindLong(1, entity.getAddonLicenseId());
        final Long _tmp = converters.dateToLong(entity.getVersion());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFilePath());
        }
        if (entity.getDataPath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDataPath());
        }
        if (entity.getFileSizeBytes() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getFileSizeBytes());
        }
        final int _tmp_1 = entity.isInstalled() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        // Placeholders 9 and 10 come from the same entity as placeholders 1 and 2. The matched row
        // is therefore the one carrying the entity's own key, and its key columns are rewritten
        // with the values they already hold. For example, an entity with license 7 and version D
        // updates only the row keyed 7 and D. Moving a record to a different key takes a delete
        // followed by an insert.
        statement.bindLong(9, entity.getAddonLicenseId());
        final Long _tmp_2 = converters.dateToLong(entity.getVersion());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only DeletedOfflineDataRecord is emptied; rows in OfflineData are left in place.
        return "DELETE FROM DeletedOfflineDataRecord";
      }
    };
  }

  // Collections.emptyList returns an immutable shared list, so calling add on the result throws
  // UnsupportedOperationException.
  public static List getEmptyList() {
    return Collections.emptyList();
  }

  // Returns a LiveData of the OfflineData rows whose addon_license_id appears in license. The SQL
  // is built and its arguments are bound here, once. The callable below runs that one bound
  // statement every time it is invoked and builds a fresh list on each run.
  @Override
  public LiveData<List<OfflineData>> observeDetails(final List<Integer> license) {
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM OfflineData WHERE addon_license_id IN (");
    final int _inputSize = license.size();
    // The same _inputSize feeds the IN-clause builder and becomes _argCount, and the loop below
    // binds exactly that many arguments, so these three must stay equal.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : license) {
      // A null id binds NULL, and `IN (NULL)` never matches in SQL, so a null element adds no
      // rows. Duplicate ids still return each matching row only once.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only OfflineData is named here, which matches the one table the query reads.
    return __db.getInvalidationTracker().createLiveData(new String[] {"OfflineData"}, false, new Callable<List<OfflineData>>() {
      @Override
      public List<OfflineData> call() throws Exception {
        // A new cursor is opened on each call and closed in the finally below, while _statement is
        // shared across calls.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per call, before the row loop, because
          // SELECT * leaves their order to the table definition.
          final int _cursorIndexOfAddonLicenseId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "addon_license_id");
          final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfDataPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data_path");
          final int _cursorIndexOfFileSizeBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfIsInstalled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_installed");
          // The list is presized to the cursor's row count. When no row matches, the result is an
          // empty list, never null.
          final List<OfflineData> _result = new ArrayList<OfflineData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineData _item;
            final int _tmpAddonLicenseId;
            _tmpAddonLicenseId = _cursor.getInt(_cursorIndexOfAddonLicenseId);
            final Date _tmpVersion;
            final Long _tmp;
            // version is nullable: a NULL column yields a null Long, which is handed to longToDate
            // unchanged.
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfVersion);
            }
            _tmpVersion = converters.longToDate(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpDataPath;
            if (_cursor.isNull(_cursorIndexOfDataPath)) {
              _tmpDataPath = null;
            } else {
              _tmpDataPath = _cursor.getString(_cursorIndexOfDataPath);
            }
            final Long _tmpFileSizeBytes;
            if (_cursor.isNull(_cursorIndexOfFileSizeBytes)) {
              _tmpFileSizeBytes = null;
            } else {
              _tmpFileSizeBytes = _cursor.getLong(_cursorIndexOfFileSizeBytes);
            }
            final boolean _tmpIsInstalled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsInstalled);
            // Any non-zero integer counts as installed, so a stored 2 reads back as true.
            _tmpIsInstalled = _tmp_1 != 0;
            // The arguments follow column order: id, version, name, description, file path, data
            // path, size and installed flag. The binders, the SQL and this call must all change
            // together.
            _item = new OfflineData(_tmpAddonLicenseId,_tmpVersion,_tmpName,_tmpDescription,_tmpFilePath,_tmpDataPath,_tmpFileSizeBytes,_tmpIsInstalled);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query statement lives as long as the observing callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same IN query as observeDetails, but at once on the calling thread, and returns a
  // plain list. There is no ORDER BY, so the row order is not guaranteed.
  @Override
  public List<OfflineData> findByNames(final List<Integer> license) {
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM OfflineData WHERE addon_license_id IN (");
    final int _inputSize = license.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : license) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddonLicenseId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "addon_license_id");
      final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfDataPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data_path");
      final int _cursorIndexOfFileSizeBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfIsInstalled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_installed");
      final List<OfflineData> _result = new ArrayList<OfflineData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineData _item;
        final int _tmpAddonLicenseId;
        _tmpAddonLicenseId = _cursor.getInt(_cursorIndexOfAddonLicenseId);
        final Date _tmpVersion;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfVersion);
        }
        _tmpVersion = converters.longToDate(_tmp);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpDataPath;
        if (_cursor.isNull(_cursorIndexOfDataPath)) {
          _tmpDataPath = null;
        } else {
          _tmpDataPath = _cursor.getString(_cursorIndexOfDataPath);
        }
        final Long _tmpFileSizeBytes;
        if (_cursor.isNull(_cursorIndexOfFileSizeBytes)) {
          _tmpFileSizeBytes = null;
        } else {
          _tmpFileSizeBytes = _cursor.getLong(_cursorIndexOfFileSizeBytes);
        }
        final boolean _tmpIsInstalled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInstalled);
        _tmpIsInstalled = _tmp_1 != 0;
        _item = new OfflineData(_tmpAddonLicenseId,_tmpVersion,_tmpName,_tmpDescription,_tmpFilePath,_tmpDataPath,_tmpFileSizeBytes,_tmpIsInstalled);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the statement are released here. Unlike the LiveData queries, this
      // statement is not used again after the method returns.
      _cursor.close();
      _statement.release();
    }
  }

  // Writes one DeletedOfflineDataRecord with replace-on-conflict and returns the long from the
  // adapter's insertAndReturnId call. If insertAndReturnId throws, setTransactionSuccessful() is skipped, but endTransaction() still runs in the finally block.
  @Override
  public long insertRecord(final DeletedOfflineDataRecord license) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDeletedOfflineDataRecord.insertAndReturnId(license);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before __db.beginTransaction() and handed back through release only after __db.endTransaction(). It is
    // held for the whole write and returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  // Looks up the OfflineData row keyed by license and version, and returns null when no row
  // matches. A version that converts to null also returns null, because `version = NULL` is never
  // true.
  @Override
  public OfflineData findByIdAndDate(final int license, final Date version) {
    final String _sql = "SELECT * FROM OfflineData WHERE addon_license_id = ? AND version = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, license);
    _argIndex = 2;
    final Long _tmp = converters.dateToLong(version);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddonLicenseId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "addon_license_id");
      final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfDataPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data_path");
      final int _cursorIndexOfFileSizeBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfIsInstalled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_installed");
      final OfflineData _result;
      // Only the first row is read; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpAddonLicenseId;
        _tmpAddonLicenseId = _cursor.getInt(_cursorIndexOfAddonLicenseId);
        final Date _tmpVersion;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfVersion);
        }
        _tmpVersion = converters.longToDate(_tmp_1);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpDataPath;
        if (_cursor.isNull(_cursorIndexOfDataPath)) {
          _tmpDataPath = null;
        } else {
          _tmpDataPath = _cursor.getString(_cursorIndexOfDataPath);
        }
        final Long _tmpFileSizeBytes;
        if (_cursor.isNull(_cursorIndexOfFileSizeBytes)) {
          _tmpFileSizeBytes = null;
        } else {
          _tmpFileSizeBytes = _cursor.getLong(_cursorIndexOfFileSizeBytes);
        }
        final boolean _tmpIsInstalled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInstalled);
        _tmpIsInstalled = _tmp_2 != 0;
        _result = new OfflineData(_tmpAddonLicenseId,_tmpVersion,_tmpName,_tmpDescription,_tmpFilePath,_tmpDataPath,_tmpFileSizeBytes,_tmpIsInstalled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches the row by the entity's own key and returns the int from handle unchanged. If handle throws, setTransactionSuccessful()
  // is skipped and endTransaction() still runs.
  @Override
  public int updateRecord(final OfflineData details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfOfflineData.handle(details);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by key only. The int from handle is discarded, so callers cannot tell whether a row was
  // removed.
  @Override
  public void deleteRecord(final OfflineData details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOfflineData.handle(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every OfflineData row with the same column mapping as the other readers. An empty table
  // yields an empty list.
  @Override
  public List<OfflineData> getAll() {
    final String _sql = "SELECT * FROM OfflineData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddonLicenseId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "addon_license_id");
      final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfDataPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data_path");
      final int _cursorIndexOfFileSizeBytes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfIsInstalled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_installed");
      final List<OfflineData> _result = new ArrayList<OfflineData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineData _item;
        final int _tmpAddonLicenseId;
        _tmpAddonLicenseId = _cursor.getInt(_cursorIndexOfAddonLicenseId);
        final Date _tmpVersion;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfVersion);
        }
        _tmpVersion = converters.longToDate(_tmp);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpDataPath;
        if (_cursor.isNull(_cursorIndexOfDataPath)) {
          _tmpDataPath = null;
        } else {
          _tmpDataPath = _cursor.getString(_cursorIndexOfDataPath);
        }
        final Long _tmpFileSizeBytes;
        if (_cursor.isNull(_cursorIndexOfFileSizeBytes)) {
          _tmpFileSizeBytes = null;
        } else {
          _tmpFileSizeBytes = _cursor.getLong(_cursorIndexOfFileSizeBytes);
        }
        final boolean _tmpIsInstalled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInstalled);
        _tmpIsInstalled = _tmp_1 != 0;
        _item = new OfflineData(_tmpAddonLicenseId,_tmpVersion,_tmpName,_tmpDescription,_tmpFilePath,_tmpDataPath,_tmpFileSizeBytes,_tmpIsInstalled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts one OfflineData row, or replaces a row it clashes with on a unique constraint, and
  // returns the long from insertAndReturnId.
  @Override
  public long insertOfflineData(final OfflineData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOfflineData.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a LiveData of all DeletedOfflineDataRecord rows. Each call of the callable rebuilds
  // the whole list from a new cursor over the one bound statement.
  @Override
  public LiveData<List<DeletedOfflineDataRecord>> observeAll() {
    final String _sql = "SELECT * FROM DeletedOfflineDataRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"DeletedOfflineDataRecord"}, false, new Callable<List<DeletedOfflineDataRecord>>() {
      @Override
      public List<DeletedOfflineDataRecord> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAddonLicenseId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "addon_license_id");
          final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is presized to the row count. An empty table gives an empty list rather than
          // null.
          final List<DeletedOfflineDataRecord> _result = new ArrayList<DeletedOfflineDataRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeletedOfflineDataRecord _item;
            final int _tmpAddonLicenseId;
            _tmpAddonLicenseId = _cursor.getInt(_cursorIndexOfAddonLicenseId);
            final Date _tmpVersion;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfVersion);
            }
            _tmpVersion = converters.longToDate(_tmp);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // The arguments follow column order: license id, version, then name.
            _item = new DeletedOfflineDataRecord(_tmpAddonLicenseId,_tmpVersion,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query statement lives as long as the observing callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
