/*
 * Combines the IM SDK service and the chat-room API into one type.
 */
package im.chat

import callback.ResultCallback
import imdata.ImCallbackData

interface ImFacade : ImSdkService, ChatRoomApi {
    /**
     * Enters a chat room as the current member; once in, callback gets the room's state, else the
     * join's failure code or exception.
     */
    fun enterChatRoom(chatRoomId: String?, callback: ResultCallback<ImCallbackData>?) {
        joinLiveChatRoom(chatRoomId, null, null, null, null, HashMap(), object : ResultCallback<Unit> {
            override fun onSuccess(param: Unit) = fetchRoomState(chatRoomId, callback)

            override fun onFailed(code: Int) {
                callback?.onFailed(code)
            }

            override fun onException(exception: Throwable?) {
                callback?.onException(exception)
            }
        })
    }
}
