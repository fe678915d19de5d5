/*
 * Describes the live room HTTP endpoints as a Retrofit interface, whose methods return call
 * objects without sending anything by themselves. Form methods send @Field pairs, while the mic
 * and invite calls send a @Body object through the configured converter. Paths starting with a
 * slash are resolved from the host root and ignore any path in the base URL, while paths without
 * one are appended to it. Retrofit leaves null @Field values out of the form, so nullable
 * parameters are simply absent when null.
 */
package app.liveroom.api

import app.network.ApiCall
import app.network.ApiCall2

import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.data.live.datasource.server.request.HandleInvite
import com.obrovan.data.live.datasource.server.request.MicApply
import com.obrovan.data.live.datasource.server.request.MicOperate
import com.obrovan.data.live.datasource.server.response.AudienceMicMembersResponse
import com.obrovan.data.live.datasource.server.response.InviteResponse
import com.obrovan.data.live.datasource.server.response.KtvConfigResp
import com.obrovan.data.live.datasource.server.response.LeaveRoomResponse
import com.obrovan.data.live.datasource.server.response.MicApplyResponse
import com.obrovan.data.live.datasource.server.response.MicOperateCheckResponse
import com.obrovan.data.live.datasource.server.response.MicOperateResponse
import com.obrovan.data.live.datasource.server.response.OpenLiveResponse

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Most methods return ApiCall2, but getKtvToken and switchSeat return ApiCall, the latter wrapping
 * ResponseBaseBean<Any>.
 */
interface LiveRoomApi {
    /**
     * 房间活动请求开始
     */
    @POST("v3/video_rooms/game/start")
    @FormUrlEncoded
    fun startGame(
        @Field(value = "room_id") roomId: Long,
        @Field(value = "live_id") liveId: Long,
        @Field(value = "mode") mode: Int,
        @Field(value = "game_type") gameType: Int,
        @Field(value = "scene_id") sceneId: String,
        @Field(value = "scene_type") sceneType: Int?,
        @Field(value = "cupid_id") cupidId: String
    ): ApiCall2<Any>

    @POST("/v3/video_room_base/new_live_room/operate_mic")
    fun operateMic(@Body operate: MicOperate): ApiCall2<MicOperateResponse>

    @POST("/v3/video_room_base/new_live_room/open_room")
    @FormUrlEncoded
    fun openRoom(
        @Field(value = "mode") mode: Int,
    ): ApiCall2<OpenLiveResponse>

    /**
     * 房间操作校验
     */
    @POST("v3/video_room_base/check")
    @FormUrlEncoded
    fun checkRoomAction(
        @Field(value = "room_id") roomId: Long,
        @Field(value = "mode") mode: Int,
        @Field(value = "live_id") liveId: Long,
        @Field(value = "action") action: Int?,
        @Field(value = "target_ids") targetIds: Array<String>?,
        @Field(value = "pay_mode") payMode: Int?,
        @Field(value = "seat") seat: Int?,
        @Field(value = "mic_type") micType: String,
    ): ApiCall2<Any>

    /**
     * Posts the same MicOperate body as operateMic to a separate check path and returns a
     * check-specific response.
     */
    @POST("/v3/video_room_base/new_live_room/operate_mic_check")
    fun checkOperateMic(@Body operate: MicOperate): ApiCall2<MicOperateCheckResponse>

    /**
     * The MicApply object is serialized as the request body.
     */
    @POST("/v3/video_room_base/new_live_room/request_mic")
    fun requestMic(@Body apply: MicApply): ApiCall2<MicApplyResponse>

    /**
     * Relative path with no parameters; the response is typed directly as KtvConfigResp.
     */
    @GET("v3/video_rooms_new/ktv/token")
    fun getKtvToken(): ApiCall<KtvConfigResp>

    /**
     * The room id travels as a query string parameter and is a String here, unlike the Long room
     * ids of the form endpoints.
     */
    @GET("v3/video_room/audience_audio_members")
    fun getAudienceMicMembers(@Query("room_id") roomId: String): ApiCall2<AudienceMicMembersResponse>

    /**
     * 切换麦位
     */
    @POST("v3/video_rooms/family_live_room/switch_seat")
    @FormUrlEncoded
    fun switchSeat(
        @Field(value = "room_id") roomId: Int,
        @Field(value = "live_id") liveId: Int,
        @Field(value = "current_seat") currentSeat: Int,
        @Field(value = "to_seat") toSeat: Int
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * 退出房间
     */
    @POST("/v3/video_room_base/new_live_room/leave_room")
    @FormUrlEncoded
    fun leaveRoom(
        @Field(value = "mode") mode: Int,
        @Field(value = "live_id") liveId: Long,
        @Field(value = "room_id") roomId: Long
    ): ApiCall2<LeaveRoomResponse>

    /**
     * 房间内邀请上麦
     */
    @POST("/v3/video_room_base/new_live_room/handle_invite")
    fun handleInvite(@Body handleInvite: HandleInvite): ApiCall2<InviteResponse>

    /**
     * 房间内会话空了数据上报
     */
    @POST("v3/view_empty/callback")
    @FormUrlEncoded
    fun reportViewEmpty(
            @Field("check_ts") checkTs: Int,
            @Field("scene_type") sceneType: String,
            @Field("timestamp_sec") timeStampSec: Long?,
            @Field("video_room_id") videoRoomId: String,
            @Field("room_id") roomId: Long?,
            @Field("live_id") liveId: Long?,
            @Field("mode") mode: Int?
    ): ApiCall2<Any>
    /**
     * 加入直播房间
     */
    @POST("/v3/video_room_base/new_live_room/join_room")
    @FormUrlEncoded
    fun joinRoom(
        @Field(value = "mode") mode: Int,
        @Field(value = "live_id") liveId: Long,
        @Field(value = "room_id") roomId: Long,
        @Field(value = "video_room_id") videoRoomId: String,
        @Field(value = "category") category: String,
        @Field(value = "source") source: Int,
        @Field(value = "follow_who") followWho: String,
        @Field(value = "follow_type") followType: String,
        @Field(value = "follow_member_id") followId: String,
        @Field(value = "recom_id") recomId: String,
        @Field(value = "rid") rid: String,
    ): ApiCall2<OpenLiveResponse>

    /**
     * 加入直播房间
     */
    @POST("/v3/video_room_base/new_live_room/join_room")
    @FormUrlEncoded
    fun joinRoomSimple(
        @Field(value = "mode") mode: Int,
        @Field(value = "live_id") liveId: Long,
        @Field(value = "room_id") roomId: Long
    ): ApiCall2<OpenLiveResponse>

    /**
     * Same mode, live_id, room_id and video_room_id fields as the start of joinRoom, but posted to
     * a different path.
     */
    @POST("/v3/video_room_base/new_live_room/room_info")
    @FormUrlEncoded
    fun getRoomInfo(
        @Field(value = "mode") mode: Int,
        @Field(value = "live_id") liveId: Long,
        @Field(value = "room_id") roomId: Long,
        @Field(value = "video_room_id") videoRoomId: String
    ): ApiCall2<OpenLiveResponse>



    /**
     * Annotations sit above the KDoc, which Kotlin accepts; the parameters keep snake_case names,
     * and all five fields are non-null, so each is always sent.
     */
    @POST("v3/video_room_base/new_live_room/check_and_kick")
    @FormUrlEncoded
    /**
     * 检查房间内的guest是否需要被踢出房间
     */
    fun checkAndKick(
        @Field(value = "room_id") room_id: Long,
        @Field(value = "mode") mode: Int,
        @Field(value = "live_id") live_id: Long,
        @Field(value = "channel_id") channel_id: String,
        @Field(value = "cupid_id") cupid_id: String
    ): ApiCall2<Any>
}
