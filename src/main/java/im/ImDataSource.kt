/*
 * The live rooms' view of the IM service: every chat-room message as it arrives, shared by all
 * collectors (no replay). The room screens name the same stream after what they read from it.
 */
package im

import chat.ChatPayloadImpl
import kotlinx.coroutines.flow.Flow

interface ImDataSource {
    fun chatPayloadFlow(): Flow<ChatPayloadImpl>

    /** Garland (wreath) messages come in the same stream and are picked out by their type. */
    fun getWreathFlow(): Flow<ChatPayloadImpl> = chatPayloadFlow()

    /** The family manager reads the same stream and keeps the family-invite messages. */
    fun observeImMsg(): Flow<ChatPayloadImpl> = chatPayloadFlow()

    /** The family stage reads the same stream for its room-wide messages (crystal-box popups). */
    fun observeGlobalMsg(): Flow<ChatPayloadImpl> = chatPayloadFlow()

    /**
     * Asks for a chat room's new (bullet-comment) messages, or stops asking. A source whose stream
     * already carries every chat room's messages has nothing to change.
     */
    fun subscribeRoom(subscribe: Boolean, chatRoomId: String?) {}
}
