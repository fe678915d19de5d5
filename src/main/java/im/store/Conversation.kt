/*
 * Room entity for one row of the xs_conversation table, keyed by convId, holding a conversation's
 * latest message id, unread count, timestamps, summary, visibility and sequence id.
 */
package im.store

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull

@Entity(tableName = "xs_conversation", indices = [Index("latestMsgId"), Index("convId")])
class Conversation {
    @PrimaryKey
    @NotNull
    var convId: String? = null
    var latestMsgId: Long? = null
    var unreadCount: Long? = null
    var createTime: Long? = null
    var updateTime: Long? = null
    var summary: String? = null
    var visible: Boolean? = null
    var convSeqId: Long? = null
    var state = 0
}
