/*
 * Decorates a room chat line before it is shown (medals, colours, the bottom button, an enter
 * line's text) for the room the chat list's model describes; the room's chat repository runs each
 * line of the chat room through it. structScene names the H5 "scence" of a room mode.
 */
package chatmsg

import app.errors.RoomMode
import com.obrovan.core.liveroom.repo.bean.NormalChatRoomMsg
import com.obrovan.core.liveroom.ui.chat.bean.ChatMsgModel
import com.obrovan.core.liveroom.ui.chat.bean.CustomMsg

interface TrackParamsBuilder {

    fun setChatMsgModel(chatMsgModel: ChatMsgModel)

    /** remoteExtension: the sender's IM extension; customMsg: the parsed message, null when none. */
    suspend fun handleImageMedals(chatRoomMsg: NormalChatRoomMsg, remoteExtension: Map<String, Any>?, customMsg: CustomMsg?)

    /** The private audio and video modes have their own scene; every other mode is the public video room. */
    fun structScene(mode: String?): String = when (mode?.toIntOrNull()) {
        RoomMode.THREE_AUDIO_PRIVATE.value -> "three_audio"
        RoomMode.THREE_VIDEO_PRIVATE.value -> "three_video_private"
        else -> "three_video_public"
    }
}
