/*
 * Declares suspend calls to choose a chat bubble for a conversation and to fetch its bubble list,
 * which may be null.
 */
package app.chat.message

import com.daltavia.ui.message.bean.ChatMsgBubble

interface ChatBubbleRepo {

    /**
     * @param targetId 会话
     * @param selectBubbleId 选中的聊天气泡Id
     */
    suspend fun setSelectChatBubble(
        targetId: String,
        selectBubbleId: Int?
    ): Boolean

    /**
     * @param targetId 会话
     */
    suspend fun getChatBubbleList(targetId: String): MutableList<ChatMsgBubble>?
}
