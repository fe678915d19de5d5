package singleteam.datasource

import EB.PayloadCall

import network.ApiCall
import network.ApiCall2

import com.obrovan.core.liveroom.repo.bean.RelationshipStatusBean
import com.daltavia.feature.live.singleteam.repo.datasource.resp.PeachCountBean
import com.daltavia.feature.live.singleteam.repo.datasource.resp.SingleTeamConversation
import com.daltavia.feature.live.singleteam.repo.datasource.resp.SingleTeamInfo
import com.daltavia.feature.live.singleteam.repo.datasource.resp.SingleTeamStatus

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 单人团接口
 */
interface SingleTeamApi {

    /**
     * 加入单人团
     */
    @POST("v3/single_team/join")
    @FormUrlEncoded
    fun joinSingleTeam(
        @Field("member_id") memberId: String?,
        @Field("room_id") roomId: String?,
        @Field("cupid_id") cupidId: String?,
        @Field("scene") scene: String?,
        @Field("video_type") videoType: Int
    ): ApiCall<SingleTeamStatus>

    /**
     * 获取单人团详情页信息
     */
    @GET("v3/single_team/info")
    fun getSingleTeamInfo(
        @Query("member_id") memberId: String?,
        @Query("room_id") roomId: String?,
        @Query("cupid_id") cupidId: String?,
        @Query("need_payfee_single") needPayFeeSingle: String?
    ): ApiCall<SingleTeamInfo>


    /**
     * 关系接口
     */
    @GET("v3/relations")
    fun getRelation(
        @Query("member_id") targetId: String?,
        @Query("route_source") routeSource: String?
    ): PayloadCall<RelationshipStatusBean>

    /**
     * 关注接口
     */
    @POST("v3/relations/follow")
    fun follow(
        @Query("member_id") memberId: String?,
        @Query("send_im") sendIm: Boolean,
        @Query("source") source: String?,
        @Query("recomId") recomId: String?,
        @Query("page_title") pageTitle: String?
    ): ApiCall2<SingleTeamConversation>?

    /**
     * 发送桃花道具
     */
    @FormUrlEncoded
    @POST("v3/gifts/peach/reward_peach")
    fun rewardPeach(
        @Field("single_team_id") singleTeamId: String?,
        @Field("scene_type") sceneType: String?,
        @Field("is_first_req") isFirstReq: Int
    ): ApiCall2<PeachCountBean>

    /**
     * 消耗桃花道具
     */
    @FormUrlEncoded
    @POST("v3/gifts/peach/peach_consumer")
    fun consumePeach(
        @Field("single_team_id") singleTeamId: String?,
        @Field("target_id") targetId: String?,
        @Field("room_id") roomId: String?,
        @Field("send_type") sendType: Int,
        @Field("scene_type") sceneType: String?
    ): ApiCall2<Any>

}
