/*
 * Declares suspend calls to choose a chat background for one conversation or for all, and to list
 * the backgrounds offered for a conversation.
 */
package app.chat.message

import com.daltavia.ui.message.bean.ChatMsgBackground

interface ChatSelectBackgroundRepo {

    /**
     * @param targetId 会话
     * @param selectId 选中的聊天背景id
     * @param all 是否全局
     * @return true 表示设置成功
     */
    suspend fun setSelectChatBg(
        targetId: String,
        selectId: Int?,
        all: Int
    ): Boolean

    /**
     * @param targetId 会话
     */
    suspend fun getChatBackgroundList(targetId: String): List<ChatMsgBackground>
}
