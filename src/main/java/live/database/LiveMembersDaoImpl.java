/*
 * Room data-access code for the live_members table, whose rows hold a live_members text value and
 * an m_liveId number. The constructor builds one insert adapter and two reusable delete statements
 * on the shared RoomDatabase. Every write wraps its statement in a transaction that a finally
 * block always ends. Inserts run as a coroutine through CoroutinesRoom.execute, while both deletes
 * block the calling thread. observeMembers returns a Flow that joins live_members with
 * live_room and emits the member row of a room whose status is 1.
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

import com.obrovan.data.live.datasource.local.database.entity.LiveMembersEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LiveMembersDaoImpl implements LiveMembersDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LiveMembersEntity> __insertAdapterOfLiveMembersEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByLiveId;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LiveMembersDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes an insert that clashes with an existing key overwrite that row
    // instead of failing.
    this.__insertAdapterOfLiveMembersEntity = new EntityInsertionAdapter<LiveMembersEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `live_members` (`live_members`,`m_liveId`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final LiveMembersEntity value) {
        // A null live_members value is bound as SQL NULL; m_liveId is a primitive long and needs
        // no check.
        if (value.getLive_members() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLive_members());
        }
        stmt.bindLong(2, value.getM_liveId());
      }
    };
    this.__preparedStmtOfDeleteByLiveId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM live_members WHERE  m_liveId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM live_members";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final LiveMembersEntity entity, Continuation<? super Unit> continuation) {
    // The explicit begin, setTransactionSuccessful and end commit the insert only if it returns
    // without throwing; otherwise endTransaction rolls it back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertAdapterOfLiveMembersEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteByLiveId(final long liveId) {
    // This method blocks, so the check rejects calls made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and handed out here; the outer finally releases it for
    // the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLiveId.acquire();
    _stmt.bindLong(1, liveId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByLiveId.release(_stmt);
    }
  }

  @Override
  public int clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the count of deleted rows, for example 3 when the table held three members and 0
        // when it was already empty.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flow<LiveMembersEntity> observeMembers() {
    // The left join keeps only members whose room has status 1; a member with no room row gets a
    // NULL status and is dropped too.
    final String _sql = "select live_members.* from live_members left join live_room on live_members.m_liveId = live_room.liveId where live_room.status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing both tables makes the flow re-run when a room's status changes, not only when
    // members change.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"live_members",
        "live_room"}, new Callable<LiveMembersEntity>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public LiveMembersEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLiveMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "live_members");
          final int _cursorIndexOfMLiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_liveId");
          final LiveMembersEntity _result;
          // Only the first row is mapped. An empty result emits null, and with several online
          // rooms the pick follows SQLite's unordered output.
          if (_cursor.moveToFirst()) {
            final String _tmpLive_members;
            if (_cursor.isNull(_cursorIndexOfLiveMembers)) {
              _tmpLive_members = null;
            } else {
              _tmpLive_members = _cursor.getString(_cursorIndexOfLiveMembers);
            }
            final long _tmpM_liveId;
            _tmpM_liveId = _cursor.getLong(_cursorIndexOfMLiveId);
            _result = new LiveMembersEntity(_tmpLive_members, _tmpM_liveId);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
