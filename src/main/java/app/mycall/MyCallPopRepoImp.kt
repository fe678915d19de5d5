/*
 * Fetches a chat's hello-group list, sends a chosen group, fetches a guide card and reads the
 * chat's hello progress. Each method creates a MessageChatApi service and calls execute() on it. A
 * null or unsuccessful response becomes null, or false for sendMyCall. The traceId returned with
 * the list is attached to each item so that it can later be passed back to sendMyCall.
 */
package app.mycall

import app.mycall.bean.MyCallListResult
import app.mycall.bean.MyCallPopState
import app.mycall.bean.RoundsResult
import app.message.api.MessageChatApi
import app.network3.NetworkManager
import com.daltavia.ui.message.bean.MessageLiveRoomEntrance

class MyCallPopRepoImp : AliPayRepository {

    override suspend fun getMyCallList(chatId: String): MyCallListResult? {
        // Retrieve the hello groups of this chat from the server
        val call = NetworkManager.createService(MessageChatApi::class.java).fetchHelloGroupList(0, chatId)
        // execute() blocks the calling thread, which is why SendHelloUseCase runs these methods on
        // Dispatchers.IO.
        val response = call.execute()
        if (response?.isSuccess == true) {
            val myCallListResponse = response.data
            // A successful response without a group list gives null, the same as a failed request.
            // An empty list still gives a result with no items.
            val groups = myCallListResponse?.groupList ?: return null
            // Every item gets the same response-level traceId.
            val list = groups.map { MyCallPopState(id = it.id, name = it.name, traceId = myCallListResponse.traceId) }
            return MyCallListResult(myCallListResponse.totalCount, list)
        }
        return null
    }

    override suspend fun sendMyCall(groupId: Long, chatId: String, traceId: String): Boolean {
        val response = NetworkManager.createService(MessageChatApi::class.java).sendHelloGroup(groupId, chatId, traceId).execute()
        return response?.isSuccess == true
    }

    override suspend fun getMessageLiveRoomEntrance(): MessageLiveRoomEntrance? {
        val response = NetworkManager.createService(MessageChatApi::class.java).fetchMaleGuideCard().execute()
        if (response?.isSuccess == true) {
            return response.data
        }
        return null
    }

    override suspend fun getSendCallSchedule(chatId: String): RoundsResult? {
        val response = NetworkManager.createService(MessageChatApi::class.java).fetchHelloGroupSchedule(chatId).execute()
        if (response?.isSuccess == true) {
            val get = response.data
            // If data is null, both counts are null and null == null, so the result reports
            // finished with an empty name.
            val name = get?.name ?: ""
            // Finished once the sent count has reached the needed count
            return RoundsResult(name, get?.sended_hello_num == get?.need_hello_num)
        }
        return null
    }
}
