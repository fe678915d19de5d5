/*
 * Declares the Retrofit endpoints for the love-video room, covering room info, matching, calls,
 * camera and room switching, brarinex timers and private-room invites. Methods that return Call send
 * nothing until the caller runs execute or enqueue. Suspend methods run when they are awaited.
 * Those typed Response expose the HTTP status. Those that return a body directly throw on a
 * non-2xx reply. Parameters marked @Query go into the URL, even on POST. Parameters marked @Field
 * form the form-encoded body. Retrofit leaves out null values of either kind.
 */
package app.melveren.api

import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.base.bean.LiveInviteListModel
import com.daltavia.ui.live.love_video.bean.BrarinexTime
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.love_video.bean.MelveRenStopInfo
import com.daltavia.ui.live.love_video.bean.MatchStartBean
import com.daltavia.ui.me.bean.QueryCustomPriceResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MelveRenApi {
    @POST("v3/video_room/love_room/check/pop_window_click")
    @FormUrlEncoded
    fun reportPopWindowClick(
        @Field("room_id") roomId: String?,
        @Field("live_id") liveId: String?,
        @Field("do_type") doType: String?
    ): Call<ResponseBaseBean<Any?>?>?

    @POST("v3/video_room/love_room/hang_up")
    suspend fun hangUp(
        @Query("room_id") roomId: String?,
        @Query("live_id") liveId: String?,
        @Query("target_id") targetId: String?,
        @Query("unique_id") uniqueId: String?
    ): Response<ApiResult?>?

    @POST("v3/video_room/love_room/camera_switch")
    suspend fun switchCamera(
        @Query("live_id") liveId: String?,
        @Query("camera_on") cameraOn: Int
    ): Response<MelveRenRoom?>?

    @GET("v3/video_room/love_room/get_live_member_price")
    suspend fun getLiveMemberPrice(
        @Query("target_id") targetId: String?
    ): ResponseBaseBean<QueryCustomPriceResponse?>?

    @GET("v3/video_room/love_room/info")
    fun getRoomInfo(
        @Query("room_id") roomId: String?,
        @Query("camera_on") status: Int,
        @Query("unique_id") uniqueId: String?
    ): Call<MelveRenRoom?>?

    @GET("v3/video_room/love_room/chat_love_rooms")
    fun getChatLoveRooms(
        @Query("page") page: Int
    ): Call<List<Room?>?>?

    @POST("v3/video_room/love_room/match/start")
    fun startMatch(
        @Query("timestamp") timestamp: Long,
        @Query("target_id") targetId: String?,
        @Query("mode") mode: String?,
        @Query("chat_source") chatSource: Int?,
        @Query("scene") scene: String?
    ): Call<MatchStartBean>?

    @POST("v3/video_room/love_room/match/cancel")
    fun cancelMatch(
        @Query("timestamp") timestamp: Long,
        @Query("target_id") targetId: String?,
        @Query("mode") mode: Int?,
        @Query("cancel_reason") cancelReason: String?,
        @Query("unique_id") uniqueId: String?
    ): Call<ApiResult>?

    @POST("v3/video_room/love_room/match/operation")
    fun melveRenOperation(
        @Query("target_id") targetId: String?,
        @Query("action") action: Int,
        @Query("mode") mode: String?,
        @Query("chat_source") chatSource: Int?,
        @Query("scene") scene: String? = null,
        @Query("unique_id") uniqueId: String? = null,
        @Query("push_id") pushId: String? = null
    ): Call<MelveRenRoom?>?

    @GET("v3/video_room/love_room/brarinex/time_remain")
    fun getBrarinexTimeRemain(
        @Query("live_id") liveId: String?
    ): Call<ResponseBaseBean<BrarinexTime?>?>?

    @POST("v3/video_room/love_room/brarinex/heartbeat")
    fun brarinexHeartbeat(
        @Query("live_id") liveId: String?
    ): Call<ResponseBaseBean<ApiResult?>?>?

    @POST("v3/video_room/love_room/switch")
    suspend fun switchRoom(
        @Query("live_id") liveId: String?,
        @Query("status") status: Int
    ): Response<MelveRenRoom?>?

    @GET("v3/video_room/love_room/close")
    suspend fun closeRoom(
        @Query("room_id") roomId: String?,
        @Query("live_id") liveId: String?
    ): MelveRenStopInfo?

    @POST("v3/video_room/love_room/change_room")
    @FormUrlEncoded
    fun changeRoom(
        @Field("live_id") liveId: String?,
        @Field("action") action: Int,
        @Field("to_mode") toMode: Int
    ): Call<ResponseBaseBean<ApiResult?>?>?

    @GET("v3/video_room/love_room/private/wait_invite")
    fun waitInvite(
        @Query("live_id") liveId: String?,
        @Query("page") page: Int
    ): Call<ResponseBaseBean<LiveInviteListModel?>?>?

    @POST("v3/video_room/love_room/private/request")
    @FormUrlEncoded
    fun requestPrivateRoom(
        @Field("room_id") roomId: String?
    ): Call<ResponseBaseBean<ApiResult?>?>?

    @POST("v3/video_room_base/check")
    @FormUrlEncoded
    fun checkRoom(
        @Field("room_id") roomId: String?,
        @Field("mode") mode: String?,
        @Field("live_id") liveId: String?,
        @Field("target_id") targetId: String?,
        @Field("chat_source") chatSource: Int?,
        @Field("scene") scene: String?,
        @Field("mic_type") micType: String?
    ): Call<ResponseBaseBean<Any?>?>?

    @POST("v3/video_room/love_room/private/invite")
    @FormUrlEncoded
    fun inviteToPrivateRoom(
        @Field("live_id") liveId: String?,
        @Field("invite_ids[]") inviteIds: List<String?>?
    ): Call<ResponseBaseBean<ApiResult?>?>?

    @POST("v3/video_room/love_room/private/open")
    @FormUrlEncoded
    fun openPrivateRoom(
        @Field("mode") mode: String?
    ): Call<ResponseBaseBean<MelveRenRoom?>?>?

    @POST("v3/video_room/love_room/match/operation")
    @FormUrlEncoded
    fun matchOperation(
        @Field("target_id") targetId: String?,
        @Field("action") action: Int,
        @Field("mode") mode: String?,
        @Field("chat_source") chatSource: Int,
        @Field("scene") scene: String?,
        @Field("unique_id") uniqueId: String?,
        @Field("push_id") pushId: String?
    ): Call<MelveRenRoom?>?

    @POST("v3/video_room/love_room/private/operation")
    @FormUrlEncoded
    fun privateOperation(
        @Field("room_id") roomId: String?,
        @Field("live_id") liveId: String?,
        @Field("action") action: Int,
        @Field("unique_id") uniqueId: String?
    ): Call<MelveRenRoom?>?
}
