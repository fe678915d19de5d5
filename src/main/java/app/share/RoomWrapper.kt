/*
 * A room as the share panel takes it: what a share of the room carries (room id, chat channel,
 * the presenter shown on the card, whether it is an audio room) read from the room bean.
 */
package app.share

import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.share.LiveShareParams

class RoomWrapper(val room: Room?) {

    /** The share of this room to the moments feed; the seven-person rooms are audio rooms. */
    fun toShareParams(): LiveShareParams = LiveShareParams().apply {
        roomId = room?.room_id
        channelId = room?.chat_room_id
        recomBeautifulId = room?.presenter?.member_id
        recomBeautifulNickname = room?.presenter?.nickname
        recomBeautifulUrl = room?.presenter?.avatar_url
        roomName = room?.presenter?.nickname
        scene = room?.mode
        isAudio = true
        shareFromTitle = "直播间"
    }
}
