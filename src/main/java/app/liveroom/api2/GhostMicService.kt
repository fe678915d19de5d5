/*
 * Two sd_2/sn_2 calls for ghosts in a room, both keyed by room_type and small_team_id. handleGhost
 * returns an on-mic member, while kickGhost returns only an ApiResult.
 */
package app.liveroom.api2

import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.liveroom.ui.invite.bean.OnMicListMember

import uD.sb_2
import uD.sd_2
import uD.sn_2

interface GhostMicService {
    @sd_2
    @sn_2("/v3/video_room_base/new_live_room/handle_ghost")
    fun handleGhost(@sb_2("room_type") room_type: String, @sb_2("small_team_id") small_team_id: String?): Za.s<ResponseBaseBean<OnMicListMember>>

    /**
     * The signature makes both the target_ids list and its entries nullable.
     */
    @sd_2
    @sn_2("/v3/video_room_base/new_live_room/kick_ghost")
    fun kickGhost(@sb_2("room_type") room_type: String, @sb_2("channel_id") channel_id: String, @sb_2("target_ids") target_ids: List<String?>?, @sb_2("small_team_id") small_team_id: String?): Za.s<ApiResult>
}
