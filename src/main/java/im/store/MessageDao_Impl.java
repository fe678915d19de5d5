/*
 * Hand-written counterpart of Room's generated MessageDao implementation over xs_message2.
 */
package im.store;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;

public final class MessageDao_Impl implements MessageDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Message2> __insertionAdapterOfMessage2;
    /**
     * Shared statement for deleteBefore, acquired and released on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

    public MessageDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessage2 = new EntityInsertionAdapter<Message2>(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                // Each ? takes one column in this order; the last goes through nullif(?, 0), so an
                // id of 0 is written as NULL and any other id as itself. The column from is quoted
                // because FROM is an SQL keyword.
                return "INSERT OR REPLACE INTO `xs_message2` (`type`,`svrMsgId`,`cliMsgId`,`recvId`,`sendId`,`convId`,`contentType`,`content`,`sendTime`,`flags`,`extra`,`status`,`convSeqId`,`from`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, Message2 entity) {
                // Fields read as primitives (type, flags, status, convSeqId, id) bind directly;
                // the nullable ones go through the helpers below.
                statement.bindLong(1, entity.getType());
                bindLong(statement, 2, entity.getSvrMsgId());
                bindString(statement, 3, entity.getCliMsgId());
                bindString(statement, 4, entity.getRecvId());
                bindString(statement, 5, entity.getSendId());
                bindString(statement, 6, entity.getConvId());
                bindString(statement, 7, entity.getContentType());
                bindString(statement, 8, entity.getContent());
                bindLong(statement, 9, entity.getSendTime());
                statement.bindLong(10, entity.getFlags());
                bindString(statement, 11, entity.getExtra());
                statement.bindLong(12, entity.getStatus());
                statement.bindLong(13, entity.getConvSeqId());
                bindString(statement, 14, entity.getFrom());
                // This lands in the nullif slot: id 0 is stored as NULL, id 42 as 42.
                statement.bindLong(15, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // Inclusive: a message sent exactly at the given time is deleted as well.
                return "DELETE FROM xs_message2 where sendTime <= ?";
            }
        };
    }

    /**
     * Binds value, or SQL NULL when it is null; ConversationDao_Impl binds through this helper as
     * well.
     */
    static void bindString(SupportSQLiteProgram statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Unboxes only a non-null value, so a null Long becomes SQL NULL instead of throwing.
     */
    static void bindLong(SupportSQLiteProgram statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    /**
     * Cursor.getLong gives 0 for a NULL column, so isNull is checked first to keep null apart from
     * 0.
     */
    private static Long getLongOrNull(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    @Override
    public long insert(final Message2 message) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long result = __insertionAdapterOfMessage2.insertAndReturnId(message);
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Message2> queryMessages(final String conversationId, final long max, final long min) {
        // Rows of the conversation with min < sendTime < max, plus any exactly at max, newest
        // first, at most 20. With max 1000 and min 500 it returns up to 20 rows sent from 501 to
        // 1000; a row at 500 is left out.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM xs_message2 where convId= ? and ((sendTime < ? and sendTime > ?) or (sendTime == ?)) ORDER BY sendTime DESC LIMIT 20", 4);
        // A null conversationId binds NULL and matches no rows.
        bindString(statement, 1, conversationId);
        statement.bindLong(2, max);
        statement.bindLong(3, min);
        // max is bound twice, once for the < test and once for the == test.
        statement.bindLong(4, max);
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // Column positions are found once by name before the loop; a missing column throws.
            final int cType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int cSvrMsgId = CursorUtil.getColumnIndexOrThrow(cursor, "svrMsgId");
            final int cCliMsgId = CursorUtil.getColumnIndexOrThrow(cursor, "cliMsgId");
            final int cRecvId = CursorUtil.getColumnIndexOrThrow(cursor, "recvId");
            final int cSendId = CursorUtil.getColumnIndexOrThrow(cursor, "sendId");
            final int cConvId = CursorUtil.getColumnIndexOrThrow(cursor, "convId");
            final int cContentType = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            final int cContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            final int cSendTime = CursorUtil.getColumnIndexOrThrow(cursor, "sendTime");
            final int cFlags = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            final int cExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int cStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int cConvSeqId = CursorUtil.getColumnIndexOrThrow(cursor, "convSeqId");
            final int cFrom = CursorUtil.getColumnIndexOrThrow(cursor, "from");
            final int cId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Sized by the row count; an empty result gives an empty list, never null.
            final List<Message2> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Message2 item = new Message2();
                item.setType(cursor.getInt(cType));
                item.setSvrMsgId(getLongOrNull(cursor, cSvrMsgId));
                item.setCliMsgId(cursor.isNull(cCliMsgId) ? null : cursor.getString(cCliMsgId));
                item.setRecvId(cursor.isNull(cRecvId) ? null : cursor.getString(cRecvId));
                item.setSendId(cursor.isNull(cSendId) ? null : cursor.getString(cSendId));
                item.setConvId(cursor.isNull(cConvId) ? null : cursor.getString(cConvId));
                item.setContentType(cursor.isNull(cContentType) ? null : cursor.getString(cContentType));
                item.setContent(cursor.isNull(cContent) ? null : cursor.getString(cContent));
                // svrMsgId and sendTime stay boxed so a NULL column comes back as null; type,
                // flags, status, convSeqId and id are read as primitives, where NULL reads as 0.
                item.setSendTime(getLongOrNull(cursor, cSendTime));
                item.setFlags(cursor.getInt(cFlags));
                item.setExtra(cursor.isNull(cExtra) ? null : cursor.getString(cExtra));
                item.setStatus(cursor.getInt(cStatus));
                item.setConvSeqId(cursor.getLong(cConvSeqId));
                item.setFrom(cursor.isNull(cFrom) ? null : cursor.getString(cFrom));
                item.setId(cursor.getLong(cId));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int deleteBefore(final long time) {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction; the outer finally hands it back even if the delete
        // throws.
        final SupportSQLiteStatement statement = __preparedStmtOfDeleteBefore.acquire();
        statement.bindLong(1, time);
        try {
            __db.beginTransaction();
            try {
                // The number of deleted rows, 0 when none matched.
                final int result = statement.executeUpdateDelete();
                // Without this mark endTransaction rolls the delete back.
                __db.setTransactionSuccessful();
                return result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteBefore.release(statement);
        }
    }

    @Override
    public int countBySeqId(final long serId) {
        // A result above 0 means at least one stored message carries this sequence id.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM xs_message2 where convSeqId= ?", 1);
        statement.bindLong(1, serId);
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // COUNT(*) yields one row; the check returns 0 for an empty cursor, and the finally
            // closes the cursor and releases the statement.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
