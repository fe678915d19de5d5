/*
 * Tracks the IM messages a live room sends or receives: the room, whether the member presents it,
 * the room mode, where the message was handled, and the message's type, id, payload and chat room;
 * recorded through SensorsTracker.
 */
package msgtrack

import org.json.JSONObject
import zj.SensorsTracker

object LiveMsgTracker {
    @JvmStatic
    fun trackImMsg(
        isSend: Boolean,
        isPresenter: Boolean,
        roomId: String,
        liveId: String,
        mode: String,
        source: String,
        msgType: String,
        messageId: String,
        rawJson: String,
        chatRoomId: String,
    ) {
        val json = JSONObject()
            .put("is_send", isSend)
            .put("is_presenter", isPresenter)
            .put("room_id", roomId)
            .put("live_id", liveId)
            .put("mode", mode)
            .put("source", source)
            .put("msg_type", msgType)
            .put("msg_id", messageId)
            .put("raw_json", rawJson)
            .put("chat_room_id", chatRoomId)
        SensorsTracker.trackJson("live_im_msg", json)
    }
}
