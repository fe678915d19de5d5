/*
 * Turns the server's room reply (OpenLiveResponse) into the app's LiveRoom: ids, modes, IM room, RTC
 * channel and encoding, the KTV channel, the guests' ids, and the entry data (old room id, recommendation id, entry
 * type and entry uuid) that the reply does not carry. isOwner tells whether a member owns the room.
 */
package mapper

import app.errors.RoomMode
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import com.obrovan.data.live.bean.LiveRoom
import com.obrovan.data.live.datasource.server.response.OpenLiveResponse

object LiveRoomMapper {

    @JvmStatic
    @JvmOverloads
    fun toLiveRoom(
        response: OpenLiveResponse,
        legacyRoomId: String = "",
        recomId: String = "",
        enterRoomType: String = "",
        enterRoomUuid: String = "",
    ): LiveRoom {
        val room = LiveRoom()
        room.mode = response.mode
        room.liveMode = response.live_mode
        room.roomId = response.room_id
        room.liveId = response.live_id
        room.legacyRoomId = legacyRoomId.ifEmpty { response.compatible?.video_room_id ?: "" }
        room.imRoomId = response.chat_room_id
        room.rtcChannelId = response.rtc_server?.channel_id
        room.rtcAccessToken = response.rtc_server?.access_token
        room.ktvChannelId = response.ktv_channel_id
        room.rtcServer = response.rtc_server?.let {
            LiveRoom.RtcServer().apply {
                frame_rate = it.frame_rate
                width = it.width
                height = it.height
                bitrate = it.bitrate
            }
        }
        room.recomId = recomId
        room.enterRoomType = enterRoomType
        room.enterRoomUuid = enterRoomUuid
        room.unvisible = response.unvisible
        room.beautySwitch = response.beauty_switch
        room.setTopic(response.topic)
        room.isPrivateLiveRoom = response.mode == RoomMode.THREE_VIDEO_PRIVATE.value ||
            response.mode == RoomMode.THREE_AUDIO_PRIVATE.value
        room.isFamilyRoom = LiveRoomUtils.isFamilyRoom(room)
        // Guests are the listed members other than the owner: sex 0 is the male, 1 the female guest.
        val guests = response.live_members.orEmpty().filter { it.id != null && it.id != response.owner_member?.id }
        room.maleId = guests.firstOrNull { it.sex == 0 }?.id
        room.femaleId = guests.firstOrNull { it.sex == 1 }?.id
        return room
    }

    @JvmStatic
    fun isOwner(response: OpenLiveResponse?, memberId: String?): Boolean =
        !memberId.isNullOrEmpty() && response?.owner_member?.id == memberId
}
