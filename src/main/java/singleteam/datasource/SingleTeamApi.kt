package singleteam.datasource

import EB.sat

import network.ApiCall
import network.ApiCall2

import com.obrovan.core.liveroom.repo.bean.RelationshipStatusBean
import com.daltavia.feature.live.singleteam.repo.datasource.resp.PeachCountBean
import com.daltavia.feature.live.singleteam.repo.datasource.resp.SingleTeamConversation
import com.daltavia.feature.live.singleteam.repo.datasource.resp.SingleTeamInfo
import com.daltavia.feature.live.singleteam.repo.datasource.resp.SingleTeamStatus

import uD.sb_2
import uD.sd_2
import uD.se_2
import uD.sn_2
import uD.ss_2

/**
 * 单人团接口
 */
interface SingleTeamApi {

    /**
     * 加入单人团
     */
    @sn_2("v3/single_team/join")
    @sd_2
    fun joinSingleTeam(
        @sb_2("member_id") memberId: String?,
        @sb_2("room_id") roomId: String?,
        @sb_2("cupid_id") cupidId: String?,
        @sb_2("scene") scene: String?,
        @sb_2("video_type") videoType: Int
    ): ApiCall<SingleTeamStatus>

    /**
     * 获取单人团详情页信息
     */
    @se_2("v3/single_team/info")
    fun getSingleTeamInfo(
        @ss_2("member_id") memberId: String?,
        @ss_2("room_id") roomId: String?,
        @ss_2("cupid_id") cupidId: String?,
        @ss_2("need_payfee_single") needPayFeeSingle: String?
    ): ApiCall<SingleTeamInfo>


    /**
     * 关系接口
     */
    @se_2("v3/relations")
    fun getRelation(
        @ss_2("member_id") targetId: String?,
        @ss_2("route_source") routeSource: String?
    ): sat<RelationshipStatusBean>

    /**
     * 关注接口
     */
    @sn_2("v3/relations/follow")
    fun follow(
        @ss_2("member_id") memberId: String?,
        @ss_2("send_im") sendIm: Boolean,
        @ss_2("source") source: String?,
        @ss_2("recomId") recomId: String?,
        @ss_2("page_title") pageTitle: String?
    ): ApiCall2<SingleTeamConversation>?

    /**
     * 发送桃花道具
     */
    @sd_2
    @sn_2("v3/gifts/peach/reward_peach")
    fun rewardPeach(
        @sb_2("single_team_id") singleTeamId: String?,
        @sb_2("scene_type") sceneType: String?,
        @sb_2("is_first_req") isFirstReq: Int
    ): ApiCall2<PeachCountBean>

    /**
     * 消耗桃花道具
     */
    @sd_2
    @sn_2("v3/gifts/peach/peach_consumer")
    fun consumePeach(
        @sb_2("single_team_id") singleTeamId: String?,
        @sb_2("target_id") targetId: String?,
        @sb_2("room_id") roomId: String?,
        @sb_2("send_type") sendType: Int,
        @sb_2("scene_type") sceneType: String?
    ): ApiCall2<Any>

}
