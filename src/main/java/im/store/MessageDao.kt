/*
 * Room queries over xs_message2, which ImDatabaseManager uses for saving, paging, pruning and
 * counting messages.
 */
package im.store

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: Message2?): Long

    /**
     * E.g. max 500 and min 100 match sendTime 101 through 500, and the 20 newest of those are
     * returned.
     */
    @Query("SELECT * FROM xs_message2 where convId= :conversationId and ((sendTime < :max and sendTime > :min) or (sendTime == :max)) ORDER BY sendTime DESC LIMIT 20")
    fun queryMessages(conversationId: String?, max: Long, min: Long): List<Message2>

    @Query("DELETE FROM xs_message2 where sendTime <= :time")
    fun deleteBefore(time: Long): Int

    @Query("SELECT COUNT(*) FROM xs_message2 where convSeqId= :serId")
    fun countBySeqId(serId: Long): Int
}
