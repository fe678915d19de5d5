/*
 * Room data-access code for live_room, whose rows hold a liveId, an optional roomJson text and an
 * integer status. As in the members DAO, the constructor prepares an insert adapter and three
 * reusable statements. Each write acquires a statement, runs it inside a transaction closed in
 * finally, then releases it. Suspending methods go through CoroutinesRoom.execute, and
 * deleteOthers is the only blocking write. roomFlow emits the first row with status 1
 * and re-queries on every change to live_room; the members DAO filters on this same status column.
 */
package live.database;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.obrovan.data.live.datasource.local.database.entity.LiveRoomEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LiveRoomDaoImpl implements LiveRoomDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LiveRoomEntity> __insertAdapterOfLiveRoomEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByLiveId;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  public LiveRoomDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLiveRoomEntity = new EntityInsertionAdapter<LiveRoomEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes on a unique key replace the stored roomJson
        // and status rather than fail.
        return "INSERT OR REPLACE INTO `live_room` (`liveId`,`roomJson`,`status`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final LiveRoomEntity value) {
        stmt.bindLong(1, value.getLiveId());
        // A null roomJson is bound as SQL NULL; liveId and status are primitives and are always
        // bound as longs.
        if (value.getRoomJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoomJson());
        }
        stmt.bindLong(3, value.getStatus());
      }
    };
    this.__preparedStmtOfDeleteByLiveId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM live_room WHERE  liveId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM live_room";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches every row except the given id. Called with 7, room 7 keeps its status and all
        // others become 0, while nothing here sets any room to 1.
        final String _query = "UPDATE live_room set status = 0 WHERE liveId != ?";
        return _query;
      }
    };
  }

  @Override
  public Flow<LiveRoomEntity> roomFlow() {
    final String _sql = "SELECT * FROM live_room WHERE status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only live_room is watched, so changes to other tables do not re-run this query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"live_room"}, new Callable<LiveRoomEntity>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public LiveRoomEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveId");
          final int _cursorIndexOfRoomJson = CursorUtil.getColumnIndexOrThrow(_cursor, "roomJson");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final LiveRoomEntity _result;
          // Only the first status-1 row is mapped. With none the flow emits null, and with several
          // the pick follows SQLite's unordered output.
          if (_cursor.moveToFirst()) {
            final long _tmpLiveId;
            _tmpLiveId = _cursor.getLong(_cursorIndexOfLiveId);
            final String _tmpRoomJson;
            if (_cursor.isNull(_cursorIndexOfRoomJson)) {
              _tmpRoomJson = null;
            } else {
              _tmpRoomJson = _cursor.getString(_cursorIndexOfRoomJson);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result = new LiveRoomEntity(_tmpLiveId, _tmpRoomJson, _tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flow<LiveRoomEntity> observeRoom() {
    return roomFlow();
  }

  @Override
  public Object deleteAll(Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The deleted-row count is boxed into an Integer for the Callable, for example 0 when
            // the table was already empty.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final LiveRoomEntity room, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the row id SQLite assigns to the written row and passes it
          // back through the coroutine.
          final Long _result = __insertAdapterOfLiveRoomEntity.insertAndReturnId(room);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Sets the status of every room except the given one to 0.
  @Override
  public void deleteOthers(final long liveId) {
    // This write blocks, so the check rejects calls made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    _stmt.bindLong(1, liveId);
    try {
      __db.beginTransaction();
      try {
        // The number of changed rows is discarded, so callers cannot tell whether any room was
        // affected.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  // Deletes the room with the given id.
  @Override
  public Object delete(final long liveId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLiveId.acquire();
        // The bound id selects the rows removed by the delete prepared in the constructor. An id
        // with no row removes nothing and the transaction still commits.
        _stmt.bindLong(1, liveId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByLiveId.release(_stmt);
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
