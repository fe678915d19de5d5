/*
 * Live-room remote calls are declared as an interface of annotated methods. Each method's
 * annotations carry a relative path and give every argument a name. Callers get sat, Za.s or
 * Za.sd_2 wrappers back, not bare beans.
 */
package app.liveroom.api2

import EB.sat
import uD.sb_2
import uD.sd_2
import uD.se_2
import uD.sn_2
import uD.ss_2

import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.liveroom.repo.bean.FollowResult
import com.obrovan.core.liveroom.repo.bean.LivePresenterTaskBean
import com.obrovan.core.liveroom.repo.bean.RelationshipStatusBean
import com.obrovan.core.liveroom.repo.datasource.server.response.AudienceClosedData
import com.obrovan.core.liveroom.repo.datasource.server.response.CupidClosedData

interface LiveRoomService {
    @se_2("v3/relations")
    fun getRelationship(@ss_2("member_id") targetId: String, @ss_2("route_source") routeSource: String): sat<RelationshipStatusBean>

    @sn_2("v3/relations/follow")
    fun follow(@ss_2("member_id") memberId: String, @ss_2("send_im") send_im: Boolean, @ss_2("source") source: String, @ss_2("recomId") recomId: String, @ss_2("page_title") page_title: String): sat<FollowResult>

    /**
     * closeRoom has sd_2 on top of sn_2, and its arguments use sb_2 names instead of ss_2, like
     * the other sd_2 methods in this package.
     */
    @sd_2
    @sn_2("/v3/video_room_base/new_live_room/close_room")
    fun closeRoom(@sb_2("mode") mode: Int, @sb_2("live_id") liveId: Long): Za.sd_2<Any>

    /**
     * Thanks to the defaults, getAudienceClosedData() with no arguments asks for page 1, no
     * refresh and an empty category.
     */
    @se_2("v3/lives")
    fun getAudienceClosedData(@ss_2("page") page: Int = 1, @ss_2("refresh") refresh: Boolean = false, @ss_2("category") category: String = ""): Za.s<List<AudienceClosedData>>

    @se_2("v2/cupid_day_summaries/mission")
    fun getCupidMission(@ss_2("scene_source") sceneSource: String): Za.s<CupidClosedData>

    /**
     * checkCupidRole takes no arguments, so the path alone decides what comes back.
     */
    @se_2("v3/cupids/cupid_check_role")
    fun checkCupidRole(): Za.s<ApiResult>

    @se_2("v3/cupids/cupid_task_room_data")
    fun getCupidTaskRoomData(@ss_2("host_id") hostId: String): Za.sd_2<LivePresenterTaskBean>

}
