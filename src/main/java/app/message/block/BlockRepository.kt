/*
 * Fetches the block status of the messages stored locally for one conversation. It first reads the
 * message ids from the database on the IO dispatcher. It then sends those ids to the chat API.
 */
package app.message.block

import app.dbmonitor.AppDatabaseHolder
import app.message.api.MessageChatApi
import app.network3.NetworkManager
import com.daltavia.ui.message.detail.block.BlockStatusBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlockRepository {

    private val TAG = BlockRepository::class.java.simpleName

    suspend fun syncMsgBlockStatus(conversationId: String): List<BlockStatusBean> {
        // 获取消息Id列表
        val msgIds = withContext(Dispatchers.IO) {
            AppDatabaseHolder.getDatabase().getMessageDao().getMsgIds(conversationId)
        }

        // When no messages are stored, the method returns without making a network request.
        if (msgIds.isEmpty()) {
            return emptyList()
        }

        // 请求服务器
        return NetworkManager.instance.createService(MessageChatApi::class.java).fetchTicketMsgStatus(msgIds)
            .await()
            ?.takeIf { it.isSuccessful }
            ?.body()?.data
            ?: emptyList()
    }

}
