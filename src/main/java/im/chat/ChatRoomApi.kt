/*
 * Chat-room operations cover sending messages, joining a live room, paging history, querying and
 * updating members, and reading room info, all answered through ResultCallback. Every method has
 * an empty default body, so an implementation overrides only what it supports. A call it leaves
 * out returns at once, and its callback is never invoked.
 */
package im.chat

import callback.ResultCallback
import com.obrovan.core.im.common.bean.ImChatRoomInfo
import com.obrovan.core.im.common.bean.ImChatRoomMember
import imdata.EventItem

interface ChatRoomApi {

    fun sendMessage(
            uid: String?,
            opeType: Int,
            toAccid: String?,
            type: Int,
            ext: String?,
            content: String?,
            callback: ResultCallback<Unit>?
    ) {
    }

    fun joinLiveChatRoom(
            chatRoomId: String?,
            memberId: String?,
            roomId: String?,
            liveId: String?,
            mode: String?,
            extensions: HashMap<String, Any>,
            callback: ResultCallback<Unit>
    ) {
    }

    /**
     * T sets the payload type of each EventItem in the returned list.
     */
    fun <T> fetchMessageHistory(
            roomId: String?,
            startTime: Long,
            limit: Int,
            reverse: Int,
            type: String,
            callback: ResultCallback<List<EventItem<T>>>
    ) {
    }

    /**
     * Here end_time and limit are Long, unlike the Int limit of fetchMessageHistory.
     */
    fun fetchMembersByType(
            roomId: String?,
            userType: Int,
            end_time: Long,
            limit: Long,
            callback: ResultCallback<List<ImChatRoomMember>>
    ) {
    }


    fun fetchMembersByAccounts(
            roomId: String?,
            accounts: List<String>?,
            callback: ResultCallback<List<ImChatRoomMember>>
    ) {
    }

    fun updateMember(
            roomId: String?,
            memberId: String?,
            extensions: HashMap<String, Any>,
            callback: ResultCallback<Unit>
    ) {
    }

    fun fetchRoomInfo(roomId: String?, callback: ResultCallback<ImChatRoomInfo>) {
    }

}
