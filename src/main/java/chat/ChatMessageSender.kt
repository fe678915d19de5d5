/*
 * Sends a room's custom message (CustomMsg: set/cancel admin and the like) into the room's chat
 * room as the current member: the sender's nickname and avatar ride in the message's ext, and the
 * message's JSON goes to the room's chat_room_id through the IM client as the room's other custom
 * messages do (type 100).
 */
package chat

import android.content.Context
import callback.ResultCallback
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.me.bean.ExtendInfo
import helper.JsonConverter
import im.ImManager

class ChatMessageSender private constructor() {

    /** A room with no chat room id sends nothing; resend is the caller's retry mark (not used by the IM client). */
    fun sendMessage(extendInfo: ExtendInfo?, context: Context?, room: Room?, customMsg: CustomMsg, resend: Boolean, callback: ResultCallback<Unit>?) {
        val chatRoomId = room?.chat_room_id ?: return
        customMsg.ext = extendInfo
        ImManager.getService()?.sendMessage(customMsg.account, 2, chatRoomId, 100, null, JsonConverter.toJson(customMsg), callback)
    }

    companion object {
        private val instance = ChatMessageSender()

        @JvmStatic
        fun getInstance(): ChatMessageSender = instance
    }
}
