/*
 * Room access to xs_conversation: insert overwrites any row with the same convId key, so countById
 * is always 0 or 1.
 */
package im.store

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ConversationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(conversation: Conversation?): Long

    @Query("SELECT COUNT(*) FROM xs_conversation where convId= :conversationId")
    fun countById(conversationId: String?): Int
}
