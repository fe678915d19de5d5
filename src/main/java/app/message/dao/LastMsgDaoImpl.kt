/*
 * LastMsgDao over the database's last_msg table; values go in as query parameters.
 */
package app.message.dao

import androidx.room.RoomDatabase
import com.obrovan.data.message.db.table.LastMsgEntity

class LastMsgDaoImpl(private val database: RoomDatabase) : LastMsgDao {

    /**
     * Reads through the readable database. Returns null when this chat has no row.
     */
    override fun getLastMsg(chatId: String): LastMsgEntity? {
        database.openHelper.readableDatabase
            .query("SELECT chat_id, last_id FROM last_msg WHERE chat_id = ? LIMIT 1", arrayOf(chatId))
            .use { cursor ->
                if (!cursor.moveToFirst()) return null
                // A NULL last_id stays null. chat_id is taken as stored.
                return LastMsgEntity(cursor.getString(0), if (cursor.isNull(1)) null else cursor.getString(1))
            }
    }

    /**
     * INSERT OR REPLACE replaces a row it conflicts with, so saving again overwrites instead of
     * failing.
     */
    override fun saveLastMsg(lastMsgId: LastMsgEntity) {
        database.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO last_msg (chat_id, last_id) VALUES (?, ?)",
            arrayOf(lastMsgId.chatId, lastMsgId.lastId)
        )
    }
}
