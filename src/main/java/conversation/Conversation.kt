/*
 * A chat conversation as the chat screens hold it: the stored conversation row with the two
 * members, the current user (selfMember) and the member on the other side (otherSideMember, the
 * row's user when none is given).
 */
package conversation

import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.MessageMemberEntity

open class Conversation(
    val entity: ConversationEntity? = null,
    private val self: MessageMemberEntity? = null,
    private val otherSide: MessageMemberEntity? = null
) {
    fun selfMember(): MessageMemberEntity? = self

    fun otherSideMember(): MessageMemberEntity? = otherSide ?: entity?.user

    /** A member is on the other side (a system conversation has none). */
    fun existOtherSide(): Boolean = otherSideMember() != null

    /** The conversation's kind, when it is one of the known ones. */
    val conversationType: ConversationType?
        get() = ConversationType.entries.firstOrNull { it.value == entity?.conversation_type }

    /** Where the conversation was started from (a server source code), when known. */
    var conversationSource: Int? = null

    /** How many valid rounds the chat has had, when the server gives it (greeting invites stop past a depth). */
    var validRounds: Int? = null

    /** The other side's live status, when the list has it. */
    var liveStatus: com.daltavia.ui.me.bean.LiveStatus? = null

    /** The relation with the other side, when the screen has it. */
    var memberRelationship: com.daltavia.ui.me.bean.RelationshipStatus? = null

    /** The row's show style (the guard level the chat settings open with). */
    val showStyle: Int
        get() = entity?.show_style ?: 0

    /** The row's last update time as the server wrote it. */
    val stringUpdatedAt: String?
        get() = entity?.updated_at

    /** The row's unread message count. */
    val unreadMsgCount: Int
        get() = entity?.unread_count ?: 0

    /** The last stored message as one line: its text, or what kind of message it is; null when none is stored. */
    val lastMsg: String?
        get() {
            val database = app.dbmonitor.AppDatabaseHolder.getDatabase()
            val lastId = entity?.id?.let { database.lastMsgDao().getLastMsg(it) }?.lastId ?: return null
            val message = database.messageDao().getById(lastId) ?: return null
            return when (message.meta_type) {
                "Text" -> message.text?.content
                "Image" -> "[图片]"
                "Audio" -> "[语音]"
                "ConsumeRecord" -> "[礼物]"
                else -> "[消息]"
            }
        }

    /** The conversation's id (the stored row's id). */
    val conversationId: String?
        get() = entity?.id

    /** The conversation's tags as the row stores them (for one "ticket_chat", "receive_ticket"). */
    var syriVelTags: String?
        @JvmName("syriVelTagsValue") get() = entity?.tags
        @JvmName("setSyriVelTagsValue") set(value) { entity?.tags = value }

    fun getSyriVelTags(): String? = syriVelTags

    fun setSyriVelTags(tags: String?) {
        syriVelTags = tags
    }

    /** When the other side last read this conversation (the row's target_read_at: epoch millis or an ISO time). */
    val otherSideLastReadAt: java.util.Date?
        get() {
            val at = entity?.target_read_at?.trim()?.takeIf { it.isNotEmpty() } ?: return null
            at.toLongOrNull()?.let { return java.util.Date(it) }
            return try {
                java.util.Date(java.time.OffsetDateTime.parse(at).toInstant().toEpochMilli())
            } catch (e: RuntimeException) {
                null
            }
        }

    /** The conversation with the AI assistant Lu (conversation type "ai_assistant_lu"). */
    fun isAiAssistantLu(): Boolean = entity?.conversation_type == "ai_assistant_lu"

    val isAiAssistantLu: Boolean
        @JvmName("isAiAssistantLuValue") get() = isAiAssistantLu()

    /** The list of members who liked me (conversation type "be_likeds"). */
    fun isBeLikedListType(): Boolean = entity?.conversation_type == ConversationType.BE_LIKED_LIST.value

    /** The list of members who greeted me (conversation type "say_hello"). */
    fun isSayHelloListType(): Boolean = entity?.conversation_type == "say_hello"

    /** The recent visitors (conversation type "recent_visitor"). */
    fun isRecentVisitorType(): Boolean = entity?.conversation_type == ConversationType.RECENT_VISITOR.value

    /** The system messages conversation (conversation type "system_msg"). */
    val isSystemMsgType: Boolean
        get() = entity?.conversation_type == "system_msg"
}
