/*
 * Builds mic seats (MicSeat2) from the room endpoints' members and from the signed-in account:
 * toSeat maps a listed member (isOwner marks the owner's seat), fillRoomInfo marks the seat of the
 * reply's owner, toMicSeat makes the current user's own (audience) seat, null without an account id.
 */
package ktv

import com.daltavia.model.ext.ExtCurrentMember
import com.obrovan.data.account.bean.BaseMemberBean
import com.obrovan.data.live.datasource.server.response.OpenLiveResponse
import com.obrovan.data.live.datasource.server.response.RoomMemberBean

object MicSeatMapper {

    @JvmStatic
    fun toMember(bean: RoomMemberBean): Member2 = Member2(
        id = bean.id ?: "",
        avatar = bean.avatar ?: "",
        nickname = bean.nickname ?: "",
        gender = bean.sex,
        age = bean.age,
    )

    @JvmStatic
    fun toSeat(bean: RoomMemberBean, isOwner: Boolean): MicSeat2 = MicSeat2(
        toMember(bean),
        SeatInfo(
            seatId = bean.mic_id,
            type = bean.mic_type ?: "",
            index = bean.mic_id,
            isSelf = !bean.id.isNullOrEmpty() && bean.id == ExtCurrentMember.uid(),
            muted = bean.mute,
            status = bean.mic_status,
            isHost = isOwner,
            // a guest's (not the owner's, not an audience) seat: 2 the male guest's, 3 the female guest's
            seatType = if (isOwner || (bean.mic_type ?: "").startsWith("audience")) 0 else if (bean.sex == 0) 2 else 3,
        )
    )

    @JvmStatic
    fun fillRoomInfo(seat: MicSeat2, response: OpenLiveResponse): MicSeat2 {
        val owner = response.owner_member?.id
        val isHost = !owner.isNullOrEmpty() && owner == seat.member.id
        return if (isHost == seat.seatInfo.isHost) seat else seat.copy(seatInfo = seat.seatInfo.copy(isHost = isHost))
    }

    @JvmStatic
    fun toMicSeat(bean: BaseMemberBean, presenterKey: String): MicSeat2? {
        val id = bean.id
        if (id.isNullOrEmpty()) return null
        return MicSeat2(
            Member2(id = id, avatar = bean.avatar_url ?: "", nickname = bean.nickname ?: "", gender = bean.sex, age = bean.age),
            SeatInfo(seatId = -1, type = "audience", isSelf = true, isHost = id == presenterKey)
        )
    }
}
