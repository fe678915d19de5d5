/*
 * The room-info reply as the live container reads it: the room model (LiveRoomMapper) and a
 * member of the reply as a mic seat (MicSeatMapper; isOwner marks the owner's seat).
 */
package app.mapper

import com.obrovan.data.live.bean.LiveRoom
import com.obrovan.data.live.datasource.server.response.OpenLiveResponse
import com.obrovan.data.live.datasource.server.response.RoomMemberBean
import ktv.MicSeat2
import ktv.MicSeatMapper
import mapper.LiveRoomMapper

fun OpenLiveResponse.parseLiveRoom(roomId: String): LiveRoom = LiveRoomMapper.toLiveRoom(this, roomId)

fun RoomMemberBean.toMember(isOwner: Boolean): MicSeat2 = MicSeatMapper.toSeat(this, isOwner)
