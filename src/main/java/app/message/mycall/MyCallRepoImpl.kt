/*
 * Implements MyCallRepo by creating a MessageChatApi service from NetworkManager on every call,
 * awaiting the response and collapsing it. Any null or unsuccessful response becomes null, false
 * or 0L.
 */
package app.message.mycall

import app.message.api.MessageChatApi
import com.daltavia.ui.message.editcall.bean.MyCallListResponse
import app.network3.NetworkManager

class MyCallRepoImpl : MyCallRepo {
    val tag = "MyCallRepoImp"

    /**
     * Returns the response's data only when isSuccess() holds, and null otherwise.
     */
    override suspend fun getMyCallList(total: Int): MyCallListResponse? {
        return NetworkManager.instance
            .createService(MessageChatApi::class.java)
            .getMyCallList(total)
            .await()
            ?.takeIf { it.isSuccess() }
            ?.data()
    }

    /**
     * True only when a response arrived and isSuccess() holds.
     */
    override suspend fun sendMyCall(groupId: Long, chatId: String?, traceId: String?): Boolean {
        return NetworkManager.instance
            .createService(MessageChatApi::class.java)
            .sendHelloGroup(groupId, chatId, traceId)
            .await()
            ?.takeIf { it.isSuccess() } != null
    }

    /**
     * Reports success by echoing groupId and failure as 0L; for example, deleting group 42 returns
     * either 42 or 0.
     */
    override suspend fun deleteMyCall(groupId: Long): Long {
        return if (NetworkManager.instance
                .createService(MessageChatApi::class.java)
                .deleteHelloGroup(groupId)
                .await()
                ?.takeIf { it.isSuccess() } != null
        ) groupId else 0L
    }

    override suspend fun changeAutoReply(entrance: String?, status: Int): Boolean {
        return NetworkManager.instance
            .createService(MessageChatApi::class.java)
            .changeAutoReply(entrance, status)
            .await()
            ?.takeIf { it.isSuccess() } != null
    }
}
