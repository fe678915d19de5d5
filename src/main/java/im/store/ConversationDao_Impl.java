/*
 * Hand-written counterpart of Room's generated ConversationDao implementation over xs_conversation.
 */
package im.store;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ConversationDao_Impl implements ConversationDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;

    public ConversationDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE means a row that clashes with an existing one on a unique key
                // replaces it instead of failing, so saving the same conversation again overwrites
                // the stored row.
                return "INSERT OR REPLACE INTO `xs_conversation` (`convId`,`latestMsgId`,`unreadCount`,`createTime`,`updateTime`,`summary`,`visible`,`convSeqId`,`state`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, Conversation entity) {
                // Placeholders are bound by position, 1 to 9, in the column order of the INSERT
                // above; the shared helpers in MessageDao_Impl write SQL NULL for a null value.
                MessageDao_Impl.bindString(statement, 1, entity.getConvId());
                MessageDao_Impl.bindLong(statement, 2, entity.getLatestMsgId());
                MessageDao_Impl.bindLong(statement, 3, entity.getUnreadCount());
                MessageDao_Impl.bindLong(statement, 4, entity.getCreateTime());
                MessageDao_Impl.bindLong(statement, 5, entity.getUpdateTime());
                MessageDao_Impl.bindString(statement, 6, entity.getSummary());
                final Boolean visible = entity.getVisible();
                // A null visible is stored as NULL, true as 1 and false as 0.
                MessageDao_Impl.bindLong(statement, 7, visible == null ? null : (visible ? 1L : 0L));
                MessageDao_Impl.bindLong(statement, 8, entity.getConvSeqId());
                // state is bound directly, with no null case.
                statement.bindLong(9, entity.getState());
            }
        };
    }

    @Override
    public long insert(final Conversation conversation) {
        // Room throws here when this thread is inside a suspending transaction; otherwise the
        // write runs in its own transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Gives the row id of the inserted or replacing row.
            final long result = __insertionAdapterOfConversation.insertAndReturnId(conversation);
            // Without this mark endTransaction rolls back, so a throw in insertAndReturnId leaves
            // the table unchanged.
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int countById(final String conversationId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM xs_conversation where convId= ?", 1);
        // A null id binds NULL, and convId = NULL never matches in SQL, so the count is then 0.
        if (conversationId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, conversationId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // COUNT(*) yields a single row; the moveToFirst check falls back to 0 for an empty
            // cursor.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Runs even when reading throws, closing the cursor and returning the statement to
            // Room's pool.
            cursor.close();
            statement.release();
        }
    }
}
