/*
 * Exposes the live room as a StateFlow, incoming chat and system messages as separate Flow
 * streams, and a way to send a chat message.
 */
package app.live.repo

import com.obrovan.core.liveroom.repo.bean.AbsChatRoomMsg
import kotlinx.coroutines.flow.Flow
import com.obrovan.core.liveroom.ui.chat.bean.ChatMsgModel
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.StateFlow

interface ChatRoomMsgRepository {

    fun getRoomFlow(): StateFlow<LiveRoom>

    fun getChatMsgFlow(): Flow<AbsChatRoomMsg>

    fun sendChatMsg(chatMsgModel: ChatMsgModel)

    fun getSystemMsgFlow(): Flow<AbsChatRoomMsg>
}
