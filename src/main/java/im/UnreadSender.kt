/*
 * The unread counts the IM client reports: all unread messages, and unread reply notifications.
 * ImManager.getSender finds the one registered in Koin.
 */
package im

import kotlinx.coroutines.flow.Flow

interface UnreadSender {
    fun getMessageFlow(): Flow<Int>?

    fun getUnreadFlow(): Flow<Int>?
}
