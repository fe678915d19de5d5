/*
 * ChatTaskRepo over the chat-task endpoint; null when the request fails.
 */
package app.chat.message

import app.message.api.MxMsgTaskApi
import com.daltavia.ui.message.bean.TaskResponse

class ChatTaskRepoImpl(private val api: MxMsgTaskApi) : ChatTaskRepo {

    override suspend fun getTaskResponse(chatId: String, targetId: String): TaskResponse? =
        api.fetchMxMsgTask(chatId, targetId).await()?.body()
}
