/*
 * The unread counts the IM client reports: all unread messages, and unread reply notifications.
 * ImManager.getSender finds the one registered in Koin; send asks it to recount.
 */
package im

import com.obrovan.data.message.bean.UnreadCountRequest
import kotlinx.coroutines.flow.Flow

interface UnreadSender {
    fun getMessageFlow(): Flow<Int>?

    fun getUnreadFlow(): Flow<Int>?

    /** Asks the client to recount the unread messages; [tag] names the caller for the logs. */
    fun send(request: UnreadCountRequest, tag: String)
}
