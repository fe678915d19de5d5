/*
 * Declares a suspend lookup of a task response for a chat and target. The response may be null.
 */
package app.chat.message

import com.daltavia.ui.message.bean.TaskResponse

interface ChatTaskRepo {
    suspend fun getTaskResponse(
        chatId: String,
        targetId: String
    ): TaskResponse?
}
