/*
 * Stores, updates, deletes and reads rows of the SQLite table msg as MessageEntity objects, all
 * through one RoomDatabase. Each write uses a statement whose SQL is set in the constructor and
 * reused through acquire and release. Each write runs in its own transaction, which commits only
 * if setTransactionSuccessful is reached. Each read acquires a pooled RoomSQLiteQuery and turns
 * every cursor row into a MessageEntity with the same column-by-column mapping, closing the cursor
 * and releasing the query in finally blocks. The numeric created_at_long column is filled from
 * created_at in batches by countRecent, counted while still zero by getUnreadCount, and used for
 * ordering by getLastByConversation and pagedByConversation.
 */
package app.message.dao;

import androidx.paging.DataSource;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrovan.data.message.db.table.MessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oh.Converter;

/**
 * Every method except pagedByConversation, insertAll and update calls
 * database.assertNotSuspendingTransaction before touching the database. That guard must come first
 * so a misuse fails before any statement is acquired or any transaction is opened. A new method
 * added here should follow the same order: assert, acquire, bind, then run inside a transaction or
 * cursor block.
 */
public final class MessageDaoImpl implements MessageDao {
  /**
   * The single RoomDatabase behind every statement holder, query and transaction in this class.
   * The holders built in the constructor are tied to it, so they cannot be reused with another
   * database instance.
   */
  public final RoomDatabase database;

  /**
   * One Converter instance is shared by the insertion adapter's bind, which calls toColumnValue,
   * and by every reader, which calls fromColumnValue. The stored text of bosom_friend is therefore
   * whatever this pair writes and reads, and changing either side affects all rows already stored.
   */
  public final Converter converter = new Converter();

  /**
   * Used by insert and updateAll. Its SQL is INSERT OR REPLACE, so both methods write every one of
   * the 19 columns of a row, never only the fields that changed.
   */
  public final EntityInsertionAdapter<MessageEntity> insertionAdapter;

  /**
   * Reused by deleteByConversation on every call instead of compiling the delete text each time.
   * It is acquired before binding and released in that method's outer finally.
   */
  public final SharedSQLiteStatement deleteByConversationStatement;

  /**
   * Reused by deleteById. It binds one argument, the message id, at index 1.
   */
  public final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Reused by updateLock. It binds the lock value at index 1 and the message id at index 2.
   */
  public final SharedSQLiteStatement updateLockStatement;

  /**
   * Reused by updateFlag. Parameter order is flag first, then msg_id, matching the SQL text.
   */
  public final SharedSQLiteStatement updateFlagStatement;

  public final SharedSQLiteStatement updateLockAndContentStatement;

  /**
   * Reused by updateContent. It binds the content at index 1 and the message id at index 2.
   */
  public final SharedSQLiteStatement updateContentStatement;

  /**
   * Reused by updateStatusIncome. It binds ticket_msg_status, then ticket_msg_money, then msg_id,
   * in the order the SQL text lists them.
   */
  public final SharedSQLiteStatement updateTicketStatement;

  /**
   * Reused by updateReward. Its SQL places task_reward before msg_id, which is the reverse of that
   * method's argument order.
   */
  public final SharedSQLiteStatement updateTaskRewardStatement;

  /**
   * Reused only by countRecent. Its one parameter is the LIMIT of the inner SELECT, so it caps how
   * many rows a single call can change.
   */
  public final SharedSQLiteStatement updateCreatedAtLongStatement;

  /**
   * Only the SQL text of each statement is supplied here, through the createQuery overrides. The
   * actual statements come from those holders when a method acquires them. Building the holders
   * once in the constructor lets every later call reuse them, so a query text edited here takes
   * effect for all callers.
   */
  public MessageDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    // The anonymous adapter pairs the insert text in createQuery with bind, which fills its
    // parameters for one entity. insert and updateAll call it and own the surrounding transaction.
    this.insertionAdapter = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 19 placeholders must stay in step with the indexes 1 to 19 used
        // in bind. Adding a column here without a matching bind index would shift every later
        // value into the wrong column. With OR REPLACE, an existing row that conflicts on a unique
        // or primary key is removed and replaced, so no old column value survives the write.
        return "INSERT OR REPLACE INTO `msg` (`msg_id`,`msg_lock`,`conversation_id`,`member_id`,`created_at`,`created_at_long`,`meta_type`,`need_realname`,`no_popup`,`content`,`extra`,`valid_rounds`,`encryption_type`,`bosom_friend`,`send_fail`,`ticket_msg_status`,`ticket_msg_money`,`task_reward`,`flag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final MessageEntity entity) {
        // msg_id is bound without a null check, unlike the nullable fields around it.
        statement.bindString(1, entity.getMsg_id());
        if (entity.getMsg_lock() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getMsg_lock());
        }
        if (entity.getConversation_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getConversation_id());
        }
        if (entity.getMember_id() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMember_id());
        }
        if (entity.getCreated_at() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCreated_at());
        }
        // created_at_long is a primitive long, so it always carries a value. Rows written with 0
        // here are the ones countRecent's update may later fill from created_at, and the ones
        // getUnreadCount counts.
        statement.bindLong(6, entity.getCreated_at_long());
        if (entity.getMeta_type() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMeta_type());
        }
        // Booleans are stored as 1 or 0. Readers treat any nonzero value as true, so a stored 2
        // reads back as true.
        final int _tmp = entity.getNeed_realname() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.getNo_popup() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.getContent() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getContent());
        }
        if (entity.getExtra() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getExtra());
        }
        // valid_rounds is a primitive int and is always bound, with no null branch, and the same
        // holds for send_fail at index 15.
        statement.bindLong(12, entity.getValid_rounds());
        if (entity.getEncryption_type() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getEncryption_type());
        }
        // The null check is made on the converted text, not on the entity field. Whatever the
        // converter returns decides between the say call and a bound value.
        final String _tmp_2 = converter.toColumnValue(entity.getBosom_friend());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_2);
        }
        statement.bindLong(15, entity.getSend_fail());
        // ticket_msg_status and ticket_msg_money are nullable Integers. A null here is read back
        // as null, not 0, because every reader checks isNull before getInt.
        if (entity.getTicket_msg_status() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getTicket_msg_status());
        }
        if (entity.getTicket_msg_money() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getTicket_msg_money());
        }
        // task_reward is written as text and read back with getString, so any format it has is
        // kept as is.
        if (entity.getTask_reward() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getTask_reward());
        }
        if (entity.getFlag() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getFlag());
        }
      }
    };
    this.deleteByConversationStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of one conversation in a single statement, so the number of rows
        // affected depends only on how many messages share that conversation_id.
        final String _query = "delete from msg where conversation_id=?";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes by msg_id. If several rows shared an id, all of them would be removed in one
        // call.
        final String _query = "delete from msg where msg_id=?";
        return _query;
      }
    };
    this.updateLockStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only msg_lock. pagedByConversation hides rows whose msg_lock is -4, so setting
        // that value through this statement takes a message out of that listing without deleting
        // it.
        final String _query = "update msg set msg_lock = ? where msg_id = ?";
        return _query;
      }
    };
    this.updateFlagStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites flag only. getStatus reads this same column back.
        final String _query = "update msg set flag = ? where msg_id = ?";
        return _query;
      }
    };
    this.updateLockAndContentStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update msg set msg_lock = ?,content = ? where msg_id = ?";
        return _query;
      }
    };
    this.updateContentStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes content and nothing else, so the other 18 columns of the row are kept, unlike an
        // INSERT OR REPLACE.
        final String _query = "update msg set content = ? where msg_id = ?";
        return _query;
      }
    };
    this.updateTicketStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets both ticket columns in one statement, so status and money can never be written
        // separately by this path.
        final String _query = "UPDATE msg SET ticket_msg_status = ? , ticket_msg_money = ? WHERE msg_id = ?";
        return _query;
      }
    };
    this.updateTaskRewardStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only task_reward for the row with that msg_id.
        final String _query = "UPDATE msg SET task_reward = ? WHERE msg_id = ?";
        return _query;
      }
    };
    this.updateCreatedAtLongStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The inner SELECT picks rows with created_at_long still 0 whose created_at, with NULL
        // replaced by '0', casts to an integer above 0. It sorts them by the raw created_at value,
        // newest first, and keeps at most the bound limit. The outer UPDATE copies the integer
        // cast into created_at_long. Example: created_at '1500' becomes 1500. NULL becomes '0',
        // casts to 0 and is skipped. Text like 'abc' also casts to 0, so that row stays at 0 after
        // every call.
        final String _query = "UPDATE msg SET created_at_long = CAST(created_at AS INTEGER) WHERE rowid IN (SELECT rowid FROM msg WHERE created_at_long = 0 AND CAST(COALESCE(`created_at`, '0') AS INTEGER) > 0 Order by created_at Desc LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public int getTotal() {
    final String _sql = "SELECT count(1) from msg";
    // The second argument is the number of bind arguments, 0 here. The query is handed back with
    // release in finally and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // The cursor comes from DBUtil.query with the arguments false and null. It is closed before the
    // query is released, and both happen in the finally even if reading throws.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteById(final String msg_id) {
    database.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the try. The outer finally hands it back even
    // when the transaction throws, so the shared holder is never left checked out.
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    if (msg_id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, msg_id);
    }
    try {
      // If sq throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
      // nothing is committed.
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List list) {
    MessageDao.super.saveMessagesWithTime(list);
  }

  @Override
  public void insert(final MessageEntity entity) {
    database.assertNotSuspendingTransaction();
    // Runs the insert inside a transaction of its own, which commits only after
    // setTransactionSuccessful. A failure leaves the table as it was.
    database.beginTransaction();
    try {
      insertionAdapter.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public MessageEntity getLastByConversation(final String conversation_id) {
    final String _sql = "select * from msg where conversation_id=? order by created_at_long desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (conversation_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, conversation_id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The per-column values are computed once from the column names before any row is read. The
      // mapping below therefore does not depend on the order in which select * returns the
      // columns.
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedAtLong = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_long");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfNeedRealname = CursorUtil.getColumnIndexOrThrow(_cursor, "need_realname");
      final int _cursorIndexOfNoPopup = CursorUtil.getColumnIndexOrThrow(_cursor, "no_popup");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfBosomFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "bosom_friend");
      final int _cursorIndexOfSendFail = CursorUtil.getColumnIndexOrThrow(_cursor, "send_fail");
      final int _cursorIndexOfTicketMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_msg_status");
      final int _cursorIndexOfTicketMsgMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_msg_money");
      final int _cursorIndexOfTaskReward = CursorUtil.getColumnIndexOrThrow(_cursor, "task_reward");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final MessageEntity _result;
      // Only the first row is mapped. When moveToFirst finds no row the result is null, which
      // callers must handle.
      if (_cursor.moveToFirst()) {
        _result = new MessageEntity();
        final String _tmpMsg_id;
        // msg_id is read with getString directly, with no isNull check, unlike the nullable
        // columns that follow.
        _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        _result.setMsg_id(_tmpMsg_id);
        final Integer _tmpMsg_lock;
        // isNull is checked before getInt so a NULL column becomes a null Integer instead of a
        // number.
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _result.setMsg_lock(_tmpMsg_lock);
        final String _tmpConversation_id;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversation_id = null;
        } else {
          _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
        }
        _result.setConversation_id(_tmpConversation_id);
        final String _tmpMember_id;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMember_id = null;
        } else {
          _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
        }
        _result.setMember_id(_tmpMember_id);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreated_at(_tmpCreated_at);
        final long _tmpCreated_at_long;
        // created_at_long, need_realname, no_popup, valid_rounds and send_fail are read without
        // isNull checks, matching the primitive types they were written from in bind.
        _tmpCreated_at_long = _cursor.getLong(_cursorIndexOfCreatedAtLong);
        _result.setCreated_at_long(_tmpCreated_at_long);
        final String _tmpMeta_type;
        if (_cursor.isNull(_cursorIndexOfMetaType)) {
          _tmpMeta_type = null;
        } else {
          _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
        }
        _result.setMeta_type(_tmpMeta_type);
        final boolean _tmpNeed_realname;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNeedRealname);
        // Any nonzero stored value maps to true, the reverse of the 1-or-0 encoding in bind.
        _tmpNeed_realname = _tmp != 0;
        _result.setNeed_realname(_tmpNeed_realname);
        final boolean _tmpNo_popup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNoPopup);
        _tmpNo_popup = _tmp_1 != 0;
        _result.setNo_popup(_tmpNo_popup);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result.setExtra(_tmpExtra);
        final int _tmpValid_rounds;
        _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
        _result.setValid_rounds(_tmpValid_rounds);
        final String _tmpEncryption_type;
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _tmpEncryption_type = null;
        } else {
          _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        }
        _result.setEncryption_type(_tmpEncryption_type);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBosomFriend)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBosomFriend);
        }
        // fromColumnValue receives either the stored text or null, since the NULL case is passed
        // through rather than skipped.
        _result.setBosom_friend(converter.fromColumnValue(_tmp_2));
        final int _tmpSend_fail;
        _tmpSend_fail = _cursor.getInt(_cursorIndexOfSendFail);
        _result.setSend_fail(_tmpSend_fail);
        final Integer _tmpTicket_msg_status;
        if (_cursor.isNull(_cursorIndexOfTicketMsgStatus)) {
          _tmpTicket_msg_status = null;
        } else {
          _tmpTicket_msg_status = _cursor.getInt(_cursorIndexOfTicketMsgStatus);
        }
        _result.setTicket_msg_status(_tmpTicket_msg_status);
        final Integer _tmpTicket_msg_money;
        if (_cursor.isNull(_cursorIndexOfTicketMsgMoney)) {
          _tmpTicket_msg_money = null;
        } else {
          _tmpTicket_msg_money = _cursor.getInt(_cursorIndexOfTicketMsgMoney);
        }
        _result.setTicket_msg_money(_tmpTicket_msg_money);
        final String _tmpTask_reward;
        if (_cursor.isNull(_cursorIndexOfTaskReward)) {
          _tmpTask_reward = null;
        } else {
          _tmpTask_reward = _cursor.getString(_cursorIndexOfTaskReward);
        }
        _result.setTask_reward(_tmpTask_reward);
        final Integer _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        }
        _result.setFlag(_tmpFlag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByConversation(final String conversation_id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByConversationStatement.acquire();
    if (conversation_id == null) {
      _stmt.bindNull(1);
    } else {
      // The conversation id is the only argument, bound at index 1.
      _stmt.bindString(1, conversation_id);
    }
    try {
      database.beginTransaction();
      try {
        // sq runs between beginTransaction and setTransactionSuccessful, so on failure the rows
        // stay.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteByConversationStatement.release(_stmt);
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT count(1) FROM msg where encryption_type in ('AES')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // count always gives one row, so the 0 branch is only for a cursor with no first row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> listIdsByConversation(final String conversation_id) {
    final String _sql = "SELECT msg_id FROM msg where conversation_id = ? and ticket_msg_status = 1 limit 500";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (conversation_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, conversation_id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The list is sized from getCount and filled row by row. An empty cursor gives an empty
      // list, never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Only column 0, msg_id, is selected, and it is read without an isNull check.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateContent(final String content, final String msg_id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateContentStatement.acquire();
    // A null content is not rejected and takes the say branch with index 1.
    if (content == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, content);
    }
    if (msg_id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, msg_id);
    }
    try {
      database.beginTransaction();
      try {
        // Runs inside its own transaction, so a failure rolls back and leaves the old content in
        // place.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      updateContentStatement.release(_stmt);
    }
  }

  @Override
  public void deleteConversations(final List<String> ids) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM msg WHERE conversation_id in (");
    final int _inputSize = ids.size();
    // The builder is given ids.size(). The loop below binds exactly that many arguments, starting
    // at 1, so the text between the parentheses must hold as many parameters as there are ids.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // compileStatement is called once per call, after the full SQL text is known.
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order. Example: ["a","b","c"] binds "a" at 1, "b" at 2 and "c" at 3. A
    // repeated id is simply bound twice.
    for (String _item : ids) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // All conversations are removed in one transaction, so either every listed conversation's rows
    // go or none do.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<MessageEntity> queryByUserSince(final String member_id, final String type,
      final long since) {
    final String _sql = "SELECT * FROM msg where member_id=? and meta_type = ?  and created_at > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // member_id and type are bound without a null branch, unlike most lookups in this class.
    _statement.bindString(1, member_id);
    _statement.bindString(2, type);
    // since is bound as a number and compared against created_at, not created_at_long.
    _statement.bindLong(3, since);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedAtLong = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_long");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfNeedRealname = CursorUtil.getColumnIndexOrThrow(_cursor, "need_realname");
      final int _cursorIndexOfNoPopup = CursorUtil.getColumnIndexOrThrow(_cursor, "no_popup");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfBosomFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "bosom_friend");
      final int _cursorIndexOfSendFail = CursorUtil.getColumnIndexOrThrow(_cursor, "send_fail");
      final int _cursorIndexOfTicketMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_msg_status");
      final int _cursorIndexOfTicketMsgMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_msg_money");
      final int _cursorIndexOfTaskReward = CursorUtil.getColumnIndexOrThrow(_cursor, "task_reward");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      // One MessageEntity is added per row through the same column mapping as getById. A query
      // with no matches gives an empty list.
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        _item = new MessageEntity();
        final String _tmpMsg_id;
        _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        _item.setMsg_id(_tmpMsg_id);
        final Integer _tmpMsg_lock;
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _item.setMsg_lock(_tmpMsg_lock);
        final String _tmpConversation_id;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversation_id = null;
        } else {
          _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
        }
        _item.setConversation_id(_tmpConversation_id);
        final String _tmpMember_id;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMember_id = null;
        } else {
          _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
        }
        _item.setMember_id(_tmpMember_id);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreated_at(_tmpCreated_at);
        final long _tmpCreated_at_long;
        _tmpCreated_at_long = _cursor.getLong(_cursorIndexOfCreatedAtLong);
        _item.setCreated_at_long(_tmpCreated_at_long);
        final String _tmpMeta_type;
        if (_cursor.isNull(_cursorIndexOfMetaType)) {
          _tmpMeta_type = null;
        } else {
          _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
        }
        _item.setMeta_type(_tmpMeta_type);
        final boolean _tmpNeed_realname;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNeedRealname);
        _tmpNeed_realname = _tmp != 0;
        _item.setNeed_realname(_tmpNeed_realname);
        final boolean _tmpNo_popup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNoPopup);
        _tmpNo_popup = _tmp_1 != 0;
        _item.setNo_popup(_tmpNo_popup);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        final int _tmpValid_rounds;
        _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
        _item.setValid_rounds(_tmpValid_rounds);
        final String _tmpEncryption_type;
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _tmpEncryption_type = null;
        } else {
          _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        }
        _item.setEncryption_type(_tmpEncryption_type);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBosomFriend)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBosomFriend);
        }
        _item.setBosom_friend(converter.fromColumnValue(_tmp_2));
        final int _tmpSend_fail;
        _tmpSend_fail = _cursor.getInt(_cursorIndexOfSendFail);
        _item.setSend_fail(_tmpSend_fail);
        final Integer _tmpTicket_msg_status;
        if (_cursor.isNull(_cursorIndexOfTicketMsgStatus)) {
          _tmpTicket_msg_status = null;
        } else {
          _tmpTicket_msg_status = _cursor.getInt(_cursorIndexOfTicketMsgStatus);
        }
        _item.setTicket_msg_status(_tmpTicket_msg_status);
        final Integer _tmpTicket_msg_money;
        if (_cursor.isNull(_cursorIndexOfTicketMsgMoney)) {
          _tmpTicket_msg_money = null;
        } else {
          _tmpTicket_msg_money = _cursor.getInt(_cursorIndexOfTicketMsgMoney);
        }
        _item.setTicket_msg_money(_tmpTicket_msg_money);
        final String _tmpTask_reward;
        if (_cursor.isNull(_cursorIndexOfTaskReward)) {
          _tmpTask_reward = null;
        } else {
          _tmpTask_reward = _cursor.getString(_cursorIndexOfTaskReward);
        }
        _item.setTask_reward(_tmpTask_reward);
        final Integer _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        }
        _item.setFlag(_tmpFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fills created_at_long from created_at for at most limit rows; returns the number of rows updated.
  @Override
  public int countRecent(final int limit) {
    // Each call affects at most limit rows. The rows it fills no longer have created_at_long = 0,
    // so they drop out of the next call's inner SELECT. Example: 250 qualifying rows and a limit
    // of 100 give returns of 100, 100, 50, then 0. A negative limit removes the cap under SQLite's
    // LIMIT rules, so all qualifying rows change in one call.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateCreatedAtLongStatement.acquire();
    int _argIndex = 1;
    // The limit is the statement's only parameter, at index 1.
    _stmt.bindLong(_argIndex, limit);
    try {
      database.beginTransaction();
      try {
        // The value from sq is returned only after setTransactionSuccessful. If sq throws, no
        // value is returned and endTransaction rolls the batch back.
        final int _result = _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        return _result;
      } finally {
        database.endTransaction();
      }
    } finally {
      // The holder is released in the outer finally, after the transaction has ended, whatever the
      // result.
      updateCreatedAtLongStatement.release(_stmt);
    }
  }

  @Override
  public String getTextById(final String msg_id) {
    final String _sql = "select conversation_id from msg where msg_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (msg_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, msg_id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row is used, and its column 0 is checked for NULL before
      // getString.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageEntity> queryRecent(final int limit) {
    final String _sql = "SELECT * from msg where encryption_type in ('AES') limit?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound at index 1, the only parameter in the SQL text.
    _statement.bindLong(_argIndex, limit);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedAtLong = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_long");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfNeedRealname = CursorUtil.getColumnIndexOrThrow(_cursor, "need_realname");
      final int _cursorIndexOfNoPopup = CursorUtil.getColumnIndexOrThrow(_cursor, "no_popup");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfBosomFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "bosom_friend");
      final int _cursorIndexOfSendFail = CursorUtil.getColumnIndexOrThrow(_cursor, "send_fail");
      final int _cursorIndexOfTicketMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_msg_status");
      final int _cursorIndexOfTicketMsgMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_msg_money");
      final int _cursorIndexOfTaskReward = CursorUtil.getColumnIndexOrThrow(_cursor, "task_reward");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      // The list holds one entity per row, in the order the cursor returns them, and is empty when
      // nothing matches.
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        _item = new MessageEntity();
        final String _tmpMsg_id;
        _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        _item.setMsg_id(_tmpMsg_id);
        final Integer _tmpMsg_lock;
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _item.setMsg_lock(_tmpMsg_lock);
        final String _tmpConversation_id;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversation_id = null;
        } else {
          _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
        }
        _item.setConversation_id(_tmpConversation_id);
        final String _tmpMember_id;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMember_id = null;
        } else {
          _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
        }
        _item.setMember_id(_tmpMember_id);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreated_at(_tmpCreated_at);
        final long _tmpCreated_at_long;
        _tmpCreated_at_long = _cursor.getLong(_cursorIndexOfCreatedAtLong);
        _item.setCreated_at_long(_tmpCreated_at_long);
        final String _tmpMeta_type;
        if (_cursor.isNull(_cursorIndexOfMetaType)) {
          _tmpMeta_type = null;
        } else {
          _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
        }
        _item.setMeta_type(_tmpMeta_type);
        final boolean _tmpNeed_realname;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNeedRealname);
        _tmpNeed_realname = _tmp != 0;
        _item.setNeed_realname(_tmpNeed_realname);
        final boolean _tmpNo_popup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNoPopup);
        _tmpNo_popup = _tmp_1 != 0;
        _item.setNo_popup(_tmpNo_popup);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        final int _tmpValid_rounds;
        _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
        _item.setValid_rounds(_tmpValid_rounds);
        final String _tmpEncryption_type;
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _tmpEncryption_type = null;
        } else {
          _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        }
        _item.setEncryption_type(_tmpEncryption_type);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBosomFriend)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBosomFriend);
        }
        _item.setBosom_friend(converter.fromColumnValue(_tmp_2));
        final int _tmpSend_fail;
        _tmpSend_fail = _cursor.getInt(_cursorIndexOfSendFail);
        _item.setSend_fail(_tmpSend_fail);
        final Integer _tmpTicket_msg_status;
        if (_cursor.isNull(_cursorIndexOfTicketMsgStatus)) {
          _tmpTicket_msg_status = null;
        } else {
          _tmpTicket_msg_status = _cursor.getInt(_cursorIndexOfTicketMsgStatus);
        }
        _item.setTicket_msg_status(_tmpTicket_msg_status);
        final Integer _tmpTicket_msg_money;
        if (_cursor.isNull(_cursorIndexOfTicketMsgMoney)) {
          _tmpTicket_msg_money = null;
        } else {
          _tmpTicket_msg_money = _cursor.getInt(_cursorIndexOfTicketMsgMoney);
        }
        _item.setTicket_msg_money(_tmpTicket_msg_money);
        final String _tmpTask_reward;
        if (_cursor.isNull(_cursorIndexOfTaskReward)) {
          _tmpTask_reward = null;
        } else {
          _tmpTask_reward = _cursor.getString(_cursorIndexOfTaskReward);
        }
        _item.setTask_reward(_tmpTask_reward);
        final Integer _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        }
        _item.setFlag(_tmpFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource<Integer, MessageEntity> pagedByConversation(final String conversation_id) {
    final String _sql = "SELECT * FROM msg  where conversation_id=?  and msg_lock != -4 and meta_type != 'HobbyQuestionCard' order by created_at_long desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The conversation id is bound without a null branch. Unlike the other reads, this method
    // makes no assertNotSuspendingTransaction call and opens no cursor. It passes the query, the
    // database and the table name "msg" to the LimitOffsetDataSource subclass it returns.
    _statement.bindString(1, conversation_id);
    return new LimitOffsetDataSource<MessageEntity>(database, _statement, false, "msg") {
      @Override
      protected List<MessageEntity> convertRows(final Cursor cursor) {
        // Column positions are resolved from this cursor on each call to convertRows, not cached across
        // calls.
        final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(cursor, "msg_id");
        final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(cursor, "msg_lock");
        final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_id");
        final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(cursor, "member_id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int _cursorIndexOfCreatedAtLong = CursorUtil.getColumnIndexOrThrow(cursor, "created_at_long");
        final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(cursor, "meta_type");
        final int _cursorIndexOfNeedRealname = CursorUtil.getColumnIndexOrThrow(cursor, "need_realname");
        final int _cursorIndexOfNoPopup = CursorUtil.getColumnIndexOrThrow(cursor, "no_popup");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
        final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(cursor, "valid_rounds");
        final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(cursor, "encryption_type");
        final int _cursorIndexOfBosomFriend = CursorUtil.getColumnIndexOrThrow(cursor, "bosom_friend");
        final int _cursorIndexOfSendFail = CursorUtil.getColumnIndexOrThrow(cursor, "send_fail");
        final int _cursorIndexOfTicketMsgStatus = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_msg_status");
        final int _cursorIndexOfTicketMsgMoney = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_msg_money");
        final int _cursorIndexOfTaskReward = CursorUtil.getColumnIndexOrThrow(cursor, "task_reward");
        final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(cursor, "flag");
        final List<MessageEntity> _result = new ArrayList<MessageEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final MessageEntity _item;
          _item = new MessageEntity();
          final String _tmpMsg_id;
          _tmpMsg_id = cursor.getString(_cursorIndexOfMsgId);
          _item.setMsg_id(_tmpMsg_id);
          final Integer _tmpMsg_lock;
          if (cursor.isNull(_cursorIndexOfMsgLock)) {
            _tmpMsg_lock = null;
          } else {
            _tmpMsg_lock = cursor.getInt(_cursorIndexOfMsgLock);
          }
          _item.setMsg_lock(_tmpMsg_lock);
          final String _tmpConversation_id;
          if (cursor.isNull(_cursorIndexOfConversationId)) {
            _tmpConversation_id = null;
          } else {
            _tmpConversation_id = cursor.getString(_cursorIndexOfConversationId);
          }
          _item.setConversation_id(_tmpConversation_id);
          final String _tmpMember_id;
          if (cursor.isNull(_cursorIndexOfMemberId)) {
            _tmpMember_id = null;
          } else {
            _tmpMember_id = cursor.getString(_cursorIndexOfMemberId);
          }
          _item.setMember_id(_tmpMember_id);
          final String _tmpCreated_at;
          if (cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreated_at = null;
          } else {
            _tmpCreated_at = cursor.getString(_cursorIndexOfCreatedAt);
          }
          _item.setCreated_at(_tmpCreated_at);
          final long _tmpCreated_at_long;
          _tmpCreated_at_long = cursor.getLong(_cursorIndexOfCreatedAtLong);
          _item.setCreated_at_long(_tmpCreated_at_long);
          final String _tmpMeta_type;
          if (cursor.isNull(_cursorIndexOfMetaType)) {
            _tmpMeta_type = null;
          } else {
            _tmpMeta_type = cursor.getString(_cursorIndexOfMetaType);
          }
          _item.setMeta_type(_tmpMeta_type);
          final boolean _tmpNeed_realname;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfNeedRealname);
          _tmpNeed_realname = _tmp != 0;
          _item.setNeed_realname(_tmpNeed_realname);
          final boolean _tmpNo_popup;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfNoPopup);
          _tmpNo_popup = _tmp_1 != 0;
          _item.setNo_popup(_tmpNo_popup);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          _item.setContent(_tmpContent);
          final String _tmpExtra;
          if (cursor.isNull(_cursorIndexOfExtra)) {
            _tmpExtra = null;
          } else {
            _tmpExtra = cursor.getString(_cursorIndexOfExtra);
          }
          _item.setExtra(_tmpExtra);
          final int _tmpValid_rounds;
          _tmpValid_rounds = cursor.getInt(_cursorIndexOfValidRounds);
          _item.setValid_rounds(_tmpValid_rounds);
          final String _tmpEncryption_type;
          if (cursor.isNull(_cursorIndexOfEncryptionType)) {
            _tmpEncryption_type = null;
          } else {
            _tmpEncryption_type = cursor.getString(_cursorIndexOfEncryptionType);
          }
          _item.setEncryption_type(_tmpEncryption_type);
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfBosomFriend)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfBosomFriend);
          }
          // The same shared converter decodes bosom_friend here as in the other readers, so paged
          // rows match rows from getById.
          _item.setBosom_friend(converter.fromColumnValue(_tmp_2));
          final int _tmpSend_fail;
          _tmpSend_fail = cursor.getInt(_cursorIndexOfSendFail);
          _item.setSend_fail(_tmpSend_fail);
          final Integer _tmpTicket_msg_status;
          if (cursor.isNull(_cursorIndexOfTicketMsgStatus)) {
            _tmpTicket_msg_status = null;
          } else {
            _tmpTicket_msg_status = cursor.getInt(_cursorIndexOfTicketMsgStatus);
          }
          _item.setTicket_msg_status(_tmpTicket_msg_status);
          final Integer _tmpTicket_msg_money;
          if (cursor.isNull(_cursorIndexOfTicketMsgMoney)) {
            _tmpTicket_msg_money = null;
          } else {
            _tmpTicket_msg_money = cursor.getInt(_cursorIndexOfTicketMsgMoney);
          }
          _item.setTicket_msg_money(_tmpTicket_msg_money);
          final String _tmpTask_reward;
          if (cursor.isNull(_cursorIndexOfTaskReward)) {
            _tmpTask_reward = null;
          } else {
            _tmpTask_reward = cursor.getString(_cursorIndexOfTaskReward);
          }
          _item.setTask_reward(_tmpTask_reward);
          final Integer _tmpFlag;
          if (cursor.isNull(_cursorIndexOfFlag)) {
            _tmpFlag = null;
          } else {
            _tmpFlag = cursor.getInt(_cursorIndexOfFlag);
          }
          _item.setFlag(_tmpFlag);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public void updateAll(final List<MessageEntity> entitys) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(entitys);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final MessageEntity entity) {
    MessageDao.super.saveMessageWithTime(entity);
  }

  @Override
  public void updateReward(final String msg_id, final String task_reward) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateTaskRewardStatement.acquire();
    int _argIndex = 1;
    // A null task_reward is passed through the say branch, not rejected.
    if (task_reward == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, task_reward);
    }
    _argIndex = 2;
    if (msg_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msg_id);
    }
    try {
      database.beginTransaction();
      try {
        // Runs inside its own transaction, and the holder is released in the outer finally.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      updateTaskRewardStatement.release(_stmt);
    }
  }

  @Override
  public MessageEntity getById(final String msg_id) {
    final String _sql = "select * from msg where msg_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (msg_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, msg_id);
    }
    // The assertion comes after binding here, but still before any cursor is opened.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedAtLong = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_long");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfNeedRealname = CursorUtil.getColumnIndexOrThrow(_cursor, "need_realname");
      final int _cursorIndexOfNoPopup = CursorUtil.getColumnIndexOrThrow(_cursor, "no_popup");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfBosomFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "bosom_friend");
      final int _cursorIndexOfSendFail = CursorUtil.getColumnIndexOrThrow(_cursor, "send_fail");
      final int _cursorIndexOfTicketMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_msg_status");
      final int _cursorIndexOfTicketMsgMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_msg_money");
      final int _cursorIndexOfTaskReward = CursorUtil.getColumnIndexOrThrow(_cursor, "task_reward");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final MessageEntity _result;
      // A missing row leaves the result null. All 19 columns are mapped only when a row exists.
      if (_cursor.moveToFirst()) {
        _result = new MessageEntity();
        final String _tmpMsg_id;
        _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        _result.setMsg_id(_tmpMsg_id);
        final Integer _tmpMsg_lock;
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _result.setMsg_lock(_tmpMsg_lock);
        final String _tmpConversation_id;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversation_id = null;
        } else {
          _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
        }
        _result.setConversation_id(_tmpConversation_id);
        final String _tmpMember_id;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMember_id = null;
        } else {
          _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
        }
        _result.setMember_id(_tmpMember_id);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreated_at(_tmpCreated_at);
        final long _tmpCreated_at_long;
        _tmpCreated_at_long = _cursor.getLong(_cursorIndexOfCreatedAtLong);
        _result.setCreated_at_long(_tmpCreated_at_long);
        final String _tmpMeta_type;
        if (_cursor.isNull(_cursorIndexOfMetaType)) {
          _tmpMeta_type = null;
        } else {
          _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
        }
        _result.setMeta_type(_tmpMeta_type);
        final boolean _tmpNeed_realname;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNeedRealname);
        _tmpNeed_realname = _tmp != 0;
        _result.setNeed_realname(_tmpNeed_realname);
        final boolean _tmpNo_popup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNoPopup);
        _tmpNo_popup = _tmp_1 != 0;
        _result.setNo_popup(_tmpNo_popup);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result.setExtra(_tmpExtra);
        final int _tmpValid_rounds;
        _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
        _result.setValid_rounds(_tmpValid_rounds);
        final String _tmpEncryption_type;
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _tmpEncryption_type = null;
        } else {
          _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        }
        _result.setEncryption_type(_tmpEncryption_type);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBosomFriend)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBosomFriend);
        }
        _result.setBosom_friend(converter.fromColumnValue(_tmp_2));
        final int _tmpSend_fail;
        _tmpSend_fail = _cursor.getInt(_cursorIndexOfSendFail);
        _result.setSend_fail(_tmpSend_fail);
        final Integer _tmpTicket_msg_status;
        if (_cursor.isNull(_cursorIndexOfTicketMsgStatus)) {
          _tmpTicket_msg_status = null;
        } else {
          _tmpTicket_msg_status = _cursor.getInt(_cursorIndexOfTicketMsgStatus);
        }
        _result.setTicket_msg_status(_tmpTicket_msg_status);
        final Integer _tmpTicket_msg_money;
        if (_cursor.isNull(_cursorIndexOfTicketMsgMoney)) {
          _tmpTicket_msg_money = null;
        } else {
          _tmpTicket_msg_money = _cursor.getInt(_cursorIndexOfTicketMsgMoney);
        }
        _result.setTicket_msg_money(_tmpTicket_msg_money);
        final String _tmpTask_reward;
        if (_cursor.isNull(_cursorIndexOfTaskReward)) {
          _tmpTask_reward = null;
        } else {
          _tmpTask_reward = _cursor.getString(_cursorIndexOfTaskReward);
        }
        _result.setTask_reward(_tmpTask_reward);
        final Integer _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        }
        _result.setFlag(_tmpFlag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageEntity> queryByConversation(final String conversation_id) {
    final String _sql = "SELECT * FROM msg where conversation_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (conversation_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, conversation_id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedAtLong = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_long");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfNeedRealname = CursorUtil.getColumnIndexOrThrow(_cursor, "need_realname");
      final int _cursorIndexOfNoPopup = CursorUtil.getColumnIndexOrThrow(_cursor, "no_popup");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfBosomFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "bosom_friend");
      final int _cursorIndexOfSendFail = CursorUtil.getColumnIndexOrThrow(_cursor, "send_fail");
      final int _cursorIndexOfTicketMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_msg_status");
      final int _cursorIndexOfTicketMsgMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_msg_money");
      final int _cursorIndexOfTaskReward = CursorUtil.getColumnIndexOrThrow(_cursor, "task_reward");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      // The list grows to the full size of the conversation, since nothing caps it.
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        _item = new MessageEntity();
        final String _tmpMsg_id;
        _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        _item.setMsg_id(_tmpMsg_id);
        final Integer _tmpMsg_lock;
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _item.setMsg_lock(_tmpMsg_lock);
        final String _tmpConversation_id;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversation_id = null;
        } else {
          _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
        }
        _item.setConversation_id(_tmpConversation_id);
        final String _tmpMember_id;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMember_id = null;
        } else {
          _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
        }
        _item.setMember_id(_tmpMember_id);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreated_at(_tmpCreated_at);
        final long _tmpCreated_at_long;
        _tmpCreated_at_long = _cursor.getLong(_cursorIndexOfCreatedAtLong);
        _item.setCreated_at_long(_tmpCreated_at_long);
        final String _tmpMeta_type;
        if (_cursor.isNull(_cursorIndexOfMetaType)) {
          _tmpMeta_type = null;
        } else {
          _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
        }
        _item.setMeta_type(_tmpMeta_type);
        final boolean _tmpNeed_realname;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNeedRealname);
        _tmpNeed_realname = _tmp != 0;
        _item.setNeed_realname(_tmpNeed_realname);
        final boolean _tmpNo_popup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNoPopup);
        _tmpNo_popup = _tmp_1 != 0;
        _item.setNo_popup(_tmpNo_popup);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        final int _tmpValid_rounds;
        _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
        _item.setValid_rounds(_tmpValid_rounds);
        final String _tmpEncryption_type;
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _tmpEncryption_type = null;
        } else {
          _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        }
        _item.setEncryption_type(_tmpEncryption_type);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBosomFriend)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBosomFriend);
        }
        _item.setBosom_friend(converter.fromColumnValue(_tmp_2));
        final int _tmpSend_fail;
        _tmpSend_fail = _cursor.getInt(_cursorIndexOfSendFail);
        _item.setSend_fail(_tmpSend_fail);
        final Integer _tmpTicket_msg_status;
        if (_cursor.isNull(_cursorIndexOfTicketMsgStatus)) {
          _tmpTicket_msg_status = null;
        } else {
          _tmpTicket_msg_status = _cursor.getInt(_cursorIndexOfTicketMsgStatus);
        }
        _item.setTicket_msg_status(_tmpTicket_msg_status);
        final Integer _tmpTicket_msg_money;
        if (_cursor.isNull(_cursorIndexOfTicketMsgMoney)) {
          _tmpTicket_msg_money = null;
        } else {
          _tmpTicket_msg_money = _cursor.getInt(_cursorIndexOfTicketMsgMoney);
        }
        _item.setTicket_msg_money(_tmpTicket_msg_money);
        final String _tmpTask_reward;
        if (_cursor.isNull(_cursorIndexOfTaskReward)) {
          _tmpTask_reward = null;
        } else {
          _tmpTask_reward = _cursor.getString(_cursorIndexOfTaskReward);
        }
        _item.setTask_reward(_tmpTask_reward);
        final Integer _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        }
        _item.setFlag(_tmpFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateFlag(final int flag, final String msg_id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateFlagStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, flag);
    _argIndex = 2;
    if (msg_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msg_id);
    }
    try {
      database.beginTransaction();
      try {
        // The new flag is committed only if sq completes and setTransactionSuccessful is reached.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      updateFlagStatement.release(_stmt);
    }
  }

  @Override
  public void updateLock(final int lock, final String msg_id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateLockStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lock);
    _argIndex = 2;
    if (msg_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msg_id);
    }
    try {
      database.beginTransaction();
      try {
        // Same transaction pattern as updateFlag: a failure rolls back and the holder is still
        // released.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      updateLockStatement.release(_stmt);
    }
  }

  @Override
  public int getStatus(final String msg_id) {
    final String _sql = "select flag from msg where msg_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (msg_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, msg_id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Only the first row's column 0 is read, with no isNull check before getInt.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUnreadCount() {
    final String _sql = "SELECT count(1) FROM msg WHERE created_at_long = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateStatusIncome(final String msg_id, final Integer status, final Integer income) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateTicketStatement.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Status goes to index 1 and income to index 2, following the SQL text, and msg_id comes
      // last at index 3.
      _stmt.bindLong(_argIndex, status);
    }
    _argIndex = 2;
    if (income == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, income);
    }
    _argIndex = 3;
    if (msg_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msg_id);
    }
    try {
      database.beginTransaction();
      try {
        // Both columns change together inside one transaction, or neither does.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      updateTicketStatement.release(_stmt);
    }
  }

  @Override
  public List<MessageEntity> queryLatest(final int count) {
    final String _sql = "SELECT * from msg where (encryption_type in ('UNKNOW','') or encryption_type is null) limit?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The count is bound at index 1 as the only parameter.
    _statement.bindLong(_argIndex, count);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedAtLong = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_long");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfNeedRealname = CursorUtil.getColumnIndexOrThrow(_cursor, "need_realname");
      final int _cursorIndexOfNoPopup = CursorUtil.getColumnIndexOrThrow(_cursor, "no_popup");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfBosomFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "bosom_friend");
      final int _cursorIndexOfSendFail = CursorUtil.getColumnIndexOrThrow(_cursor, "send_fail");
      final int _cursorIndexOfTicketMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_msg_status");
      final int _cursorIndexOfTicketMsgMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_msg_money");
      final int _cursorIndexOfTaskReward = CursorUtil.getColumnIndexOrThrow(_cursor, "task_reward");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      // One entity per row is built with the same mapping as getById, giving an empty list when
      // nothing matches.
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        _item = new MessageEntity();
        final String _tmpMsg_id;
        _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        _item.setMsg_id(_tmpMsg_id);
        final Integer _tmpMsg_lock;
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _item.setMsg_lock(_tmpMsg_lock);
        final String _tmpConversation_id;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversation_id = null;
        } else {
          _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
        }
        _item.setConversation_id(_tmpConversation_id);
        final String _tmpMember_id;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMember_id = null;
        } else {
          _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
        }
        _item.setMember_id(_tmpMember_id);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreated_at(_tmpCreated_at);
        final long _tmpCreated_at_long;
        _tmpCreated_at_long = _cursor.getLong(_cursorIndexOfCreatedAtLong);
        _item.setCreated_at_long(_tmpCreated_at_long);
        final String _tmpMeta_type;
        if (_cursor.isNull(_cursorIndexOfMetaType)) {
          _tmpMeta_type = null;
        } else {
          _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
        }
        _item.setMeta_type(_tmpMeta_type);
        final boolean _tmpNeed_realname;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNeedRealname);
        _tmpNeed_realname = _tmp != 0;
        _item.setNeed_realname(_tmpNeed_realname);
        final boolean _tmpNo_popup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNoPopup);
        _tmpNo_popup = _tmp_1 != 0;
        _item.setNo_popup(_tmpNo_popup);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        final int _tmpValid_rounds;
        _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
        _item.setValid_rounds(_tmpValid_rounds);
        final String _tmpEncryption_type;
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _tmpEncryption_type = null;
        } else {
          _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        }
        _item.setEncryption_type(_tmpEncryption_type);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBosomFriend)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBosomFriend);
        }
        _item.setBosom_friend(converter.fromColumnValue(_tmp_2));
        final int _tmpSend_fail;
        _tmpSend_fail = _cursor.getInt(_cursorIndexOfSendFail);
        _item.setSend_fail(_tmpSend_fail);
        final Integer _tmpTicket_msg_status;
        if (_cursor.isNull(_cursorIndexOfTicketMsgStatus)) {
          _tmpTicket_msg_status = null;
        } else {
          _tmpTicket_msg_status = _cursor.getInt(_cursorIndexOfTicketMsgStatus);
        }
        _item.setTicket_msg_status(_tmpTicket_msg_status);
        final Integer _tmpTicket_msg_money;
        if (_cursor.isNull(_cursorIndexOfTicketMsgMoney)) {
          _tmpTicket_msg_money = null;
        } else {
          _tmpTicket_msg_money = _cursor.getInt(_cursorIndexOfTicketMsgMoney);
        }
        _item.setTicket_msg_money(_tmpTicket_msg_money);
        final String _tmpTask_reward;
        if (_cursor.isNull(_cursorIndexOfTaskReward)) {
          _tmpTask_reward = null;
        } else {
          _tmpTask_reward = _cursor.getString(_cursorIndexOfTaskReward);
        }
        _item.setTask_reward(_tmpTask_reward);
        final Integer _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        }
        _item.setFlag(_tmpFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getFailedCount() {
    final String _sql = "SELECT count(1) FROM msg where (encryption_type in ('UNKNOW','') or encryption_type is null)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // count always gives one row, so 0 is returned only for a cursor with no first row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageEntity> queryByConversationAndType(final String conversation_id,
      final String type) {
    final String _sql = "SELECT * FROM msg where conversation_id=? and meta_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (conversation_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, conversation_id);
    }
    _statement.bindString(2, type);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedAtLong = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_long");
      final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
      final int _cursorIndexOfNeedRealname = CursorUtil.getColumnIndexOrThrow(_cursor, "need_realname");
      final int _cursorIndexOfNoPopup = CursorUtil.getColumnIndexOrThrow(_cursor, "no_popup");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfValidRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_rounds");
      final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
      final int _cursorIndexOfBosomFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "bosom_friend");
      final int _cursorIndexOfSendFail = CursorUtil.getColumnIndexOrThrow(_cursor, "send_fail");
      final int _cursorIndexOfTicketMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_msg_status");
      final int _cursorIndexOfTicketMsgMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_msg_money");
      final int _cursorIndexOfTaskReward = CursorUtil.getColumnIndexOrThrow(_cursor, "task_reward");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      // The rows come back in no fixed order, and an empty list means no match.
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        _item = new MessageEntity();
        final String _tmpMsg_id;
        _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        _item.setMsg_id(_tmpMsg_id);
        final Integer _tmpMsg_lock;
        if (_cursor.isNull(_cursorIndexOfMsgLock)) {
          _tmpMsg_lock = null;
        } else {
          _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
        }
        _item.setMsg_lock(_tmpMsg_lock);
        final String _tmpConversation_id;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversation_id = null;
        } else {
          _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
        }
        _item.setConversation_id(_tmpConversation_id);
        final String _tmpMember_id;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMember_id = null;
        } else {
          _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
        }
        _item.setMember_id(_tmpMember_id);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreated_at(_tmpCreated_at);
        final long _tmpCreated_at_long;
        _tmpCreated_at_long = _cursor.getLong(_cursorIndexOfCreatedAtLong);
        _item.setCreated_at_long(_tmpCreated_at_long);
        final String _tmpMeta_type;
        if (_cursor.isNull(_cursorIndexOfMetaType)) {
          _tmpMeta_type = null;
        } else {
          _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
        }
        _item.setMeta_type(_tmpMeta_type);
        final boolean _tmpNeed_realname;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNeedRealname);
        _tmpNeed_realname = _tmp != 0;
        _item.setNeed_realname(_tmpNeed_realname);
        final boolean _tmpNo_popup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNoPopup);
        _tmpNo_popup = _tmp_1 != 0;
        _item.setNo_popup(_tmpNo_popup);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        final int _tmpValid_rounds;
        _tmpValid_rounds = _cursor.getInt(_cursorIndexOfValidRounds);
        _item.setValid_rounds(_tmpValid_rounds);
        final String _tmpEncryption_type;
        if (_cursor.isNull(_cursorIndexOfEncryptionType)) {
          _tmpEncryption_type = null;
        } else {
          _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
        }
        _item.setEncryption_type(_tmpEncryption_type);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBosomFriend)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBosomFriend);
        }
        _item.setBosom_friend(converter.fromColumnValue(_tmp_2));
        final int _tmpSend_fail;
        _tmpSend_fail = _cursor.getInt(_cursorIndexOfSendFail);
        _item.setSend_fail(_tmpSend_fail);
        final Integer _tmpTicket_msg_status;
        if (_cursor.isNull(_cursorIndexOfTicketMsgStatus)) {
          _tmpTicket_msg_status = null;
        } else {
          _tmpTicket_msg_status = _cursor.getInt(_cursorIndexOfTicketMsgStatus);
        }
        _item.setTicket_msg_status(_tmpTicket_msg_status);
        final Integer _tmpTicket_msg_money;
        if (_cursor.isNull(_cursorIndexOfTicketMsgMoney)) {
          _tmpTicket_msg_money = null;
        } else {
          _tmpTicket_msg_money = _cursor.getInt(_cursorIndexOfTicketMsgMoney);
        }
        _item.setTicket_msg_money(_tmpTicket_msg_money);
        final String _tmpTask_reward;
        if (_cursor.isNull(_cursorIndexOfTaskReward)) {
          _tmpTask_reward = null;
        } else {
          _tmpTask_reward = _cursor.getString(_cursorIndexOfTaskReward);
        }
        _item.setTask_reward(_tmpTask_reward);
        final Integer _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        }
        _item.setFlag(_tmpFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an immutable empty list. The Converter used by this class is created directly in its
   * field rather than listed here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
