/*
 * Builds the page state of a matching (three-person) room: the enter extension carries what the entry
 * extension knows (float re-entry, source, entry id and type) and the room's recommendation, chat room
 * and privacy, with the meeting type for a three-meeting room; the page keeps the mode it was opened in.
 */
package app.live.state

import com.obrovan.data.live.bean.EnterRoomExt
import com.daltavia.ui.live.video.bean.VideoRoomExt
import liveenter.LiveEnterType.LiveEnterTypeValue

object MatchingRoomStateFactory {

    fun create(state: EnterLiveRoomState, roomType: Int): LiveRoomState {
        val room = state.liveRoom
        val ext = state.extensionParam
            ?: VideoRoomExt.build(if (state.isScroll) LiveEnterTypeValue.SLIDE_SCROLL.value else LiveEnterTypeValue.OTHER.value)
        val enterRoomExt = EnterRoomExt(
            isFloatReenterRoom = ext.isFloatReenterRoom,
            source = ext.fromSource,
            enterRoomUuid = ext.enterRoomUuid,
            enterRoomType = ext.liveEnterRoomType,
            roomType = if (room?.isThreeMeetingRoom() == true) EnterRoomExt.meetingType() else EnterRoomExt.normalType(),
            recomId = room?.recom_id,
            oldRoomId = room?.room_id,
            chatRoomId = room?.chat_room_id,
            isPrivate = room?.isPrivateLiveRoom() == true,
        ).apply { isScroll = state.isScroll }
        return LiveRoomState(room, roomType, enterRoomExt, ext, state.openMode)
    }
}
