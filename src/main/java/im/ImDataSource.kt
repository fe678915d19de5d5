/*
 * The live rooms' view of the IM service: every chat-room message as it arrives, shared by all
 * collectors (no replay). The room screens name the same stream after what they read from it.
 */
package im

import chat.ChatPayloadImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ImDataSource {
    fun chatPayloadFlow(): Flow<ChatPayloadImpl>

    /** Garland (wreath) messages come in the same stream and are picked out by their type. */
    fun getWreathFlow(): Flow<ChatPayloadImpl> = chatPayloadFlow()

    /** The family manager reads the same stream and keeps the family-invite messages. */
    fun observeImMsg(): Flow<ChatPayloadImpl> = chatPayloadFlow()

    /** The family stage reads the same stream for its room-wide messages (crystal-box popups). */
    fun observeGlobalMsg(): Flow<ChatPayloadImpl> = chatPayloadFlow()

    /** The red packet repository reads the same stream for relation feedback (becoming a CP). */
    fun getChatPayloads(): Flow<ChatPayloadImpl> = chatPayloadFlow()

    /** The gift panel repository reads the same stream for its control messages. */
    fun getChatPayloadsFlow(): Flow<ChatPayloadImpl> = chatPayloadFlow()

    /** The gift dragon repository reads the same stream for its round announcements. */
    fun observeMessages(): Flow<ChatPayloadImpl> = chatPayloadFlow()

    /**
     * Asks for a chat room's new (bullet-comment) messages, or stops asking. A source whose stream
     * already carries every chat room's messages has nothing to change.
     */
    fun subscribeRoom(subscribe: Boolean, chatRoomId: String?) {}

    /** The live room repository names the message stream messageFlow. */
    fun messageFlow(): Flow<ChatPayloadImpl> = chatPayloadFlow()

    /** The video seat view model names the same stream rtcMessageFlow. */
    val rtcMessageFlow: Flow<ChatPayloadImpl>
        get() = chatPayloadFlow()

    /** Whether the live room's chat room is joined (Idle, Connecting, Connected). */
    fun imState(): StateFlow<ImState>

    /** Joins the chat room chatRoomId; imState is Connected once the IM client let us in. */
    suspend fun joinRoom(chatRoomId: String?)

    /** Leaves the chat room chatRoomId. */
    suspend fun leaveRoom(chatRoomId: String?)

    /** Forgets the joined chat room: imState goes back to Idle. */
    suspend fun clear()

    /**
     * The chat room's lifecycle: Init when a join begins, Joined, Exit when the join failed or
     * (forced) when the IM server put the member out. A source without chat rooms has none.
     */
    fun roomEvents(): Flow<roomevent.ConfigManager> = kotlinx.coroutines.flow.emptyFlow()
}
