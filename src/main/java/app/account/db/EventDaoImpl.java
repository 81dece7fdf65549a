/*
 * Stores offline events as EventDetails rows with child EventParameters rows, and reads them back
 * as OfflineEvent objects that combine both. Writes go through adapters built in the constructor,
 * each wrapped in __db.beginTransaction(), __db.setTransactionSuccessful() and a finally __db.endTransaction(). getAll makes one cursor pass to
 * collect event ids and passes them to attachParameters. That method fetches the matching
 * parameters with IN queries split into chunks. getAll then rewinds the cursor and pairs each
 * event with its parameter list. Event times are stored as strings through the shared converters.
 */
package app.account.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.zentato.android.model.OfflineEvent;
import com.zentato.android.remote.Event;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class EventDaoImpl implements OfflineEventStore {
  private final RoomDatabase __db;

  private final DateTimeConverters converters = new DateTimeConverters();

  /**
   * Binds id, event_type and time. The insert uses OR ABORT, so a constraint clash fails the write
   * instead of replacing a row.
   */
  private final EntityInsertionAdapter<OfflineEvent.Details> __insertionAdapterOfDetails;

  private final EntityInsertionAdapter<OfflineEvent.Parameter> __insertionAdapterOfParameter;

  private final EntityDeletionOrUpdateAdapter<OfflineEvent.Details> __deletionAdapterOfDetails;

  public EventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDetails = new EntityInsertionAdapter<OfflineEvent.Details>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an event with id 0 is written without an
        // explicit id. Any other id is inserted as given.
        return "INSERT OR ABORT INTO `EventDetails` (`id`,`event_type`,`time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OfflineEvent.Details entity) {
        bindDetails(statement, entity);
      }

      public void bindDetails(SupportSQLiteStatement statement, OfflineEvent.Details entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEventType());
        // A null string from offsetDateTimeToString is bound as NULL instead of being passed to
        // bindString.
        final String _tmp = converters.offsetDateTimeToString(entity.getTime());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfParameter = new EntityInsertionAdapter<OfflineEvent.Parameter>(__db) {
      @Override
      public String createQuery() {
        // Ids get the same zero-to-NULL handling as in EventDetails. getAll attaches a parameter
        // only when its event_id equals the id of an event it read.
        return "INSERT OR ABORT INTO `EventParameters` (`id`,`event_id`,`name`,`value`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OfflineEvent.Parameter entity) {
        bindParameter(statement, entity);
      }

      public void bindParameter(SupportSQLiteStatement statement, OfflineEvent.Parameter entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEventId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getValue());
        }
      }
    };
    this.__deletionAdapterOfDetails = new EntityDeletionOrUpdateAdapter<OfflineEvent.Details>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone; no other field of the passed Details is bound.
        return "DELETE FROM `EventDetails` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OfflineEvent.Details entity) {
        bindDetails(statement, entity);
      }

      public void bindDetails(SupportSQLiteStatement statement, OfflineEvent.Details entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  /**
   * Fills the parameter lists held in _map, keyed by event id, in place, using the EventParameters
   * rows whose event_id is among the keys. A row is added only where _map.get returns a list for its
   * event_id, so the caller must store a list for every id before calling.
   */
  private void attachParameters(final LongSparseArray<ArrayList<OfflineEvent.Parameter>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 bound keys.
    if (_map.size() > 999) {
      // For example, with 2500 keys the loop flushes after 999 and after 1998 copied entries, and
      // the 502 left over are flushed after the loop. That makes three recursive calls, each
      // within the limit and each taking the direct query path below.
      LongSparseArray<ArrayList<OfflineEvent.Parameter>> _tmpInnerMap = new LongSparseArray<ArrayList<OfflineEvent.Parameter>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          attachParameters(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<OfflineEvent.Parameter>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        attachParameters(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`event_id`,`name`,`value` FROM `EventParameters` WHERE `event_id` IN (");
    final int _inputSize = _map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound as longs at positions 1 to _inputSize, in the order of their index in _map.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "event_id");
      // When the event_id column index comes back as -1, nothing is attached and the method
      // returns; the finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indices hold because the SELECT names its four columns explicitly, in this order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfEventId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfValue = 3;
      while (_cursor.moveToNext()) {
        final ArrayList<OfflineEvent.Parameter> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final OfflineEvent.Parameter _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          _item_1 = new OfflineEvent.Parameter(_tmpId,_tmpEventId,_tmpName,_tmpValue);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  public static List getEmptyList() {
    return Collections.emptyList();
  }

  /**
   * Deletes each Details in events by its id and returns the int from handleMultiple. If handleMultiple throws, setTransactionSuccessful() is
   * skipped and endTransaction() still runs.
   */
  @Override
  public int deleteEvents(final List<OfflineEvent.Details> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __deletionAdapterOfDetails.handleMultiple(events);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every write made by saveEvents runs between __db.beginTransaction() and __db.setTransactionSuccessful(). If saveEvents throws, setTransactionSuccessful()
   * is skipped and endTransaction() still runs in the finally block.
   */
  @Override
  public void updateEvents(final List<Event> offlineEvents) {
    __db.beginTransaction();
    try {
      OfflineEventStore.OfflineEventStoreHelper.Companion.saveEvents(EventDaoImpl.this, offlineEvents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one event and returns the long from insertAndReturnId; an id of 0 reaches the table as NULL.
   */
  @Override
  public long insertEventRecord(final OfflineEvent.Details newEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDetails.insertAndReturnId(newEvent);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a LiveData of the number of EventDetails rows. Each invocation of the callable reruns
   * the count over the one bound statement.
   */
  @Override
  public LiveData<Integer> observeEvents() {
    final String _sql = "SELECT COUNT(*) FROM EventDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names only EventDetails. The count is read from column 0 of the first row,
    // and COUNT(*) always yields exactly one row, so an empty table reports 0.
    return __db.getInvalidationTracker().createLiveData(new String[] {"EventDetails"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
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

  /**
   * Inserts the whole list through a single insert call inside one beginTransaction(), setTransactionSuccessful() and endTransaction() bracket.
   */
  @Override
  public void insertParameters(final List<OfflineEvent.Parameter> parameters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfParameter.insert(parameters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OfflineEvent> getAll() {
    // Events come back ordered by their stored time text, ascending.
    final String _sql = "SELECT * FROM EventDetails ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEventType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final LongSparseArray<ArrayList<OfflineEvent.Parameter>> _collectionParameters = new LongSparseArray<ArrayList<OfflineEvent.Parameter>>();
      // First pass: each event id gets an empty list before any parameter is fetched, so
      // attachParameters has a list to append to. A repeated id keeps its first list.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<OfflineEvent.Parameter> _tmpRelation = _collectionParameters.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<OfflineEvent.Parameter>();
          _collectionParameters.put(_tmpKey, _tmpRelation);
        }
      }
      // Rewinds to before the first row, so the second pass reads every event again from the
      // start.
      _cursor.moveToPosition(-1);
      attachParameters(_collectionParameters);
      final List<OfflineEvent> _result = new ArrayList<OfflineEvent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineEvent _item;
        final OfflineEvent.Details _tmpDetails;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpEventType;
        _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
        final OffsetDateTime _tmpTime;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTime);
        }
        _tmpTime = converters.stringToOffsetDateTime(_tmp);
        _tmpDetails = new OfflineEvent.Details(_tmpId,_tmpEventType,_tmpTime);
        final ArrayList<OfflineEvent.Parameter> _tmpParametersCollection;
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
        _tmpParametersCollection = _collectionParameters.get(_tmpKey_1);
        // Falls back to a new empty list when none is found, so every OfflineEvent carries a
        // non-null parameter list.
        _item = new OfflineEvent(_tmpDetails,_tmpParametersCollection != null ? _tmpParametersCollection : new ArrayList<OfflineEvent.Parameter>());
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
