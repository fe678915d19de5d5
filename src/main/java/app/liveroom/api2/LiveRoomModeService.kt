/*
 * Holds the calls for a room's mode: listing male applicants page by page, changing the current
 * mode, and checking a video invite.
 */
package app.liveroom.api2

import EB.sat

import com.obrovan.core.common.api.ApiResult
import com.obrovan.data.live.datasource.server.response.RoomMemberBean

import uD.sb_2
import uD.sd_2
import uD.sn_2
import uD.sr_2
import uD.ss_2

interface LiveRoomModeService {
    @sn_2("v3/video_room/get_male_apply_list")
    fun getMaleApplyList(
        @ss_2("room_id") room_id: String,
        @ss_2("cupid_id") cupid_id: String,
        @ss_2("cur_male_id") cur_male_id: String,
        @ss_2("female_id") female_id: String,
        @ss_2("page") page: Int
    ): sat<List<RoomMemberBean>>

    /**
     * liveId is the only nullable argument here. The mode pair, action code and target male id
     * must all be given.
     */
    @sd_2
    @sn_2("/v3/video_room_base/new_live_room/trans_mode")
    fun transMode(
        @sb_2("current_mode") current_mode: Int,
        @sb_2("to_mode") to_mode: Int,
        @sb_2("live_id") liveId: String?,
        @sb_2("room_id") roomId: String,
        @sb_2("action") action: Int,
        @sb_2("target_male_id") target_male_id: String
    ): Za.sd_2<Any>

    /**
     * The {id} placeholder in the path lines up with the sr_2("id") annotation on inviteId, and
     * authId carries the ss_2 name auth_id.
     */
    @sn_2("v2/video_invites/{id}/check")
    fun checkInvite(@sr_2("id") inviteId: String, @ss_2("auth_id") authId: String): Za.s<ApiResult>

}
