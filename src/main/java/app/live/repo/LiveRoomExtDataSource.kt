/*
 * The server calls of the live room's extension data (LiveRoomExtRepoImpl): KTV song selection,
 * the recommendation session, a live's broadcast effect, a member's live info and the room's base
 * extension. Each answers in the {code, error, data} envelope. fetchRoomBaseExtend starts the
 * extension request at once and hands its payload on as a Deferred (null when it failed).
 */
package app.live.repo

import Za.EnvelopeCall
import com.daltavia.model.net.ApiResult
import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.liveroom.repo.bean.LiveBroadcastEffect
import com.obrovan.core.liveroom.repo.bean.MemberLiveInfo
import com.obrovan.core.liveroom.repo.datasource.server.response.VideoRoomBaseExtendBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import network.ApiCall2
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LiveRoomExtDataSource {

    @POST("v3/video_rooms_new/ktv/choose_song")
    suspend fun selectSong(
        @Query("room_id") roomId: String,
        @Query("mode") roomMode: String,
        @Query("live_id") liveId: String,
        @Query("song_code") songCode: String,
    ): ResponseBaseBean<Any>

    @POST("v3/video_rooms_new/ktv/choose_song")
    fun orderSelectSong(
        @Query("room_id") roomId: String,
        @Query("mode") roomMode: String,
        @Query("live_id") liveId: String,
        @Query("song_code") songCode: String,
    ): EnvelopeCall<Any>

    /** The same path as ApiService.upLoadRecomSession; the answer carries the new session_id. */
    @POST("v3/video_room/recom_session")
    fun fetchSessionId(
        @Query("room_id") roomId: String?,
        @Query("session_id") sessionId: String?,
        @Query("status") status: String,
        @Query("recom_id") recomId: String?,
        @Query("scene_type") sceneType: String,
        @Query("cupid") presenterId: String?,
        @Query("guest_id") guestId: String?,
    ): ApiCall2<ApiResult>

    @GET("v3/video_room_base/broadcast_effect")
    fun fetchLiveBroadcastEffect(@Query("live_id") liveId: Long?): EnvelopeCall<LiveBroadcastEffect>

    @GET("v3/video_room_base/member_live_info")
    fun fetchMemberLiveInfo(
        @Query("target_id") targetId: String,
        @Query("scene_type") sceneType: String,
        @Query("scene_id") sceneId: String,
        @Query("category") category: String,
        @Query("version") version: Int,
    ): ApiCall2<MemberLiveInfo>

    @GET("v3/video_room_base/room_extend")
    fun roomBaseExtend(
        @Query("room_id") roomId: String,
        @Query("cupid_id") cupidId: String?,
        @Query("ids[]") ids: List<String>,
    ): ApiCall2<VideoRoomBaseExtendBean>
}

/** The room's base extension, requested at once off the main thread; its payload, or null. */
fun LiveRoomExtDataSource.fetchRoomBaseExtend(roomId: String, cupidId: String?, ids: List<String>): Deferred<VideoRoomBaseExtendBean?> =
    CoroutineScope(Dispatchers.IO).async { roomBaseExtend(roomId, cupidId, ids).await(false)?.data() }
