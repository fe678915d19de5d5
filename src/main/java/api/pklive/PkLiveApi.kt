/*
 * Declares the PK live server endpoints as an interface. Each method pairs a path string with
 * named parameters and returns Call of a typed payload, mostly wrapped in ResponseBaseBean. The
 * methods cover a room's life (openRoom, joinRoom, leaveRoom), PK search, matching and invitation,
 * audio mic seats, announcements, chat messages, moderation and rankings. No state lives here:
 * callers pass the room_id and live_id of the room they already hold, so room operations such as
 * operatePk or requestAudioMic depend on ids obtained from an earlier openRoom or joinRoom.
 */
package api.pklive

import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.model.live.RoomRole
import com.daltavia.ui.live.base.bean.LiveInviteListModel
import com.daltavia.ui.live.base.model.VideoChatMsgResponse
import com.daltavia.ui.live.pk_live.bean.LiveBlindBoxBean
import com.daltavia.ui.live.pk_live.bean.PKLaunchBean
import com.daltavia.ui.live.pk_live.bean.PKRoomAnnouncementBean
import com.daltavia.ui.live.pk_live.bean.PkLiveManagerModel
import com.daltavia.ui.live.pk_live.bean.PkLiveRankScore
import com.daltavia.ui.live.pk_live.bean.PkLiveRecord
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.pk_live.bean.PkLiveRoomAudienceList
import com.daltavia.ui.live.pk_live.bean.PkLiveRoomBaseExt
import com.daltavia.ui.live.pk_live.bean.PkLiveStatus
import com.daltavia.ui.live.pk_live.bean.PkLiveTimeModel
import com.daltavia.ui.live.pk_live.bean.PkSendMessageRequestBody

import okhttp3.MultipartBody

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * PK直播接口
 */
interface PkLiveApi {

    /**
     * Searches PK candidates by free text and returns a list of PKLaunchBean. This path uses
     * video_room, while the next three use video_rooms, so the segment must be copied exactly when
     * adding an endpoint.
     */
    @GET("v3/video_room/pk_live/pk/search")
    fun searchPk(@Query("content") content: String?): Call<ResponseBaseBean<ArrayList<PKLaunchBean>>>

    /**
     * page and action go out as integers unchanged, and the entries come back as an ArrayList
     * inside ResponseBaseBean.
     */
    @GET("v3/video_rooms/pk_live/foot_list")
    fun getFootList(@Query("page") page: Int?, @Query("action") action: Int?): Call<ResponseBaseBean<ArrayList<PKLaunchBean>>>

    /**
     * The payload is com.daltavia.model.net.ApiResult, written out in full because the imported
     * ApiResult is the com.obrovan type; invitePk does the same, and the two result types are not
     * interchangeable.
     */
    @GET("v3/video_rooms/pk_live/random_match")
    fun randomMatch(@Query("action") action: Int?, @Query("index") index: Int?): Call<ResponseBaseBean<com.daltavia.model.net.ApiResult>>

    /**
     * All three values are strings, and room_id is the only nullable one, so callers may pass null
     * for it.
     */
    @GET("v3/video_rooms/pk_live/bootstrap_pop")
    fun bootstrapPop(@Query("mode") mode: String?, @Query("action") action: String?, @Query("room_id") room_id: String?): Call<ResponseBaseBean<ApiResult>>

    @GET("v3/video_room/pk_live/top_btn")
    fun getTopButton(): Call<ResponseBaseBean<Any>>

    /**
     * Creates a room for the given mode with an optional name. The payload is declared nullable,
     * so callers must handle a ResponseBaseBean that holds no PkLiveRoom.
     */
    @POST("v3/video_room/pk_live/open")
    fun openRoom(@Query("mode") mode: String?, @Query("name") name: String?): Call<ResponseBaseBean<PkLiveRoom?>>

    @POST("v3/video_room/pk_live/set_role")
    fun setRole(@Query("room_id") room_id: String?, @Query("mode") mode: String?, @Query("target_id") target_id: String?, @Query("status") status: Int?): Call<ResponseBaseBean<ApiResult>>

    /**
     * Takes the room_id and live_id pair that most room operations below require, and returns the
     * resulting PkLiveRoom.
     */
    @POST("v3/video_room/pk_live/leave")
    fun leaveRoom(@Query("room_id") room_id: String?, @Query("live_id") live_id: String?): Call<ResponseBaseBean<PkLiveRoom>>

    /**
     * The Kotlin parameter modeId is sent under the key room_type. password, shareMember and
     * anchorMember are optional, while joinRoomSource must always be given.
     */
    @POST("v3/video_room/pk_live/join")
    fun joinRoom(@Query("room_id") room_id: String?, @Query("status") status: Int?, @Query("room_type") modeId: String?, @Query("password") password: String?, @Query("share_member") shareMember: String?, @Query("anchor_member") anchorMember: String?, @Query("join_room_source") joinRoomSource: String?): Call<ResponseBaseBean<PkLiveRoom>>

    @GET("v3/video_room/pk_live/audience_list")
    fun getAudienceList(@Query("live_id") liveId: String?): Call<ResponseBaseBean<PkLiveRoomAudienceList>>

    /**
     * source is a String here, whereas invitePk, startPk and endPk take an Int source, so the
     * argument type depends on which method is called.
     */
    @POST("v3/video_room/pk_live/pk/operation")
    fun operatePk(@Query("room_id") room_id: String?, @Query("live_id") live_id: String?, @Query("action") action: Int?, @Query("source") source: String?): Call<ResponseBaseBean<PkLiveRoom>>

    @GET("v3/video_room/pk_live/role_list")
    fun getRoleList(@Query("room_id") room_id: String?, @Query("mode") mode: String?): Call<ResponseBaseBean<PkLiveManagerModel>>

    @GET("v3/video_room/pk_live/host/list")
    fun getHostList(@Query("room_id") room_id: String?, @Query("live_id") liveId: String?): Call<ResponseBaseBean<PkLiveManagerModel>>

    /**
     * The Kotlin name sourcePos is sent under the key source, and the payload is the fully
     * qualified com.daltavia ApiResult.
     */
    @POST("v3/video_room/pk_live/pk/invite")
    fun invitePk(@Query("live_id") live_id: String?, @Query("target_id") target_id: String?, @Query("source") sourcePos: Int?): Call<ResponseBaseBean<com.daltavia.model.net.ApiResult>>

    /**
     * Several member ids can go in one request as a list under the key invite_ids[], together with
     * the boolean isFree and a mic_source string.
     */
    @POST("v3/video_room/pk_live/audio_mic/invite")
    fun inviteAudioMic(@Query("invite_ids[]") inviteIds: List<String>?, @Query("room_id") roomId: String?, @Query("live_id") live_id: String?, @Query("is_free") isFree: Boolean, @Query("mic_source") source: String?): Call<ResponseBaseBean<ApiResult>>

    @GET("v3/video_room/pk_live/get_announcement")
    fun getAnnouncement(@Query("live_id") live_id: String?, @Query("room_id") room_id: String?): Call<ResponseBaseBean<PKRoomAnnouncementBean?>>

    @POST("v3/video_room/pk_live/set_announcement")
    fun setAnnouncement(@Query("live_id") live_id: String?, @Query("room_id") room_id: String?, @Query("text") text: String?): Call<ResponseBaseBean<PKRoomAnnouncementBean?>>

    /**
     * Returns a nullable PkLiveStatus, while startPk and endPk return the same type as non-null,
     * so status reads and start or end results share one model.
     */
    @GET("v3/video_room/pk_live/pk/status")
    fun getSollaLin(@Query("room_id") room_id: String?, @Query("live_id") liveId: String?): Call<ResponseBaseBean<PkLiveStatus>>

    @POST("v3/video_room/pk_live/pk/start")
    fun startPk(@Query("live_id") live_id: String?, @Query("target_id") target_id: String?, @Query("source") source: Int?): Call<ResponseBaseBean<PkLiveStatus>>

    @POST("v3/video_room/pk_live/pk/end")
    fun endPk(@Query("live_id") live_id: String?, @Query("target_id") target_id: String?, @Query("source") source: Int?): Call<ResponseBaseBean<PkLiveStatus>>

    /**
     * Sends a chat message: the three ids, content and meta_type go as named parameters, and
     * PkSendMessageRequestBody is passed as the annotated body. pushMessageWithImage targets the
     * same push_msg path.
     */
    @POST("v3/video_room/pk_live/push_msg")
    fun pushMessage(@Query("room_id") room_id: String?,
                    @Query("live_id") live_id : String?,
                    @Query("chat_room_id") chat_room_id: String?,
                    @Query("content") content: String?,
                    @Query("meta_type") meta_type: String?,
                    @Body body : PkSendMessageRequestBody): Call<ResponseBaseBean<VideoChatMsgResponse>>

    /**
     * Writes the PK duration in seconds to the same pk_time path that getPkTime reads under the
     * other annotation; both return PkLiveTimeModel.
     */
    @POST("v3/video_room/pk_live/pk_time")
    fun setPkTime(@Query("seconds") seconds: Int?): Call<ResponseBaseBean<PkLiveTimeModel>>

    @GET("v3/video_room/pk_live/wait_invite")
    fun getWaitInviteList(@Query("source") source: Int?, @Query("room_id") roomId: String?, @Query("live_id") live_id: String?, @Query("page") page: Int?): Call<ResponseBaseBean<LiveInviteListModel>>

    @POST("v3/video_room/pk_live/audio_mic/operation")
    fun operateAudioMic(@Query("room_id") room_id: String?, @Query("live_id") live_id: String?, @Query("action") action: Int?): Call<ResponseBaseBean<PkLiveRoom>>

    @POST("v3/video_room/pk_live/audio_mic/hang_up")
    fun hangUpAudioMic(@Query("room_id") room_id: String?, @Query("live_id") live_id: String?, @Query("target_id") targetId: String?, @Query("mode") mode: String?): Call<ResponseBaseBean<PkLiveRoom>>

    @POST("v3/video_room/pk_live/audio_mic/request")
    fun requestAudioMic(@Query("room_id") room_id: String?, @Query("live_id") live_id: String?, @Query("seat") seat: String?): Call<ResponseBaseBean<PkLiveRoom>>

    /**
     * This path starts with a slash and lies under v3/video_room/mic rather than pk_live. Besides
     * room_id and live_id, it takes room_type, mode and an integer mic_status, and returns an
     * untyped Any payload.
     */
    @POST("/v3/video_room/mic/switch_all_mic")
    fun switchAllMic(@Query("room_id") room_id: String?, @Query("room_type") modeId: String?, @Query("live_id") live_id: String?, @Query("mic_status") micStatus: Int?, @Query("mode") mode: String?): Call<ResponseBaseBean<Any>>

    @POST("v3/video_room/pk_live/switch")
    fun switchSeat(@Query("room_id") room_id: String?, @Query("live_id") live_id: String?, @Query("target_id") target_id: String?, @Query("seat") seat: String?, @Query("status") status: Int?): Call<ResponseBaseBean<PkLiveRoom>>

    /**
     * Carries the Multipart annotation and an sp-annotated okhttp3 MultipartBody.Part file in place of
     * pushMessage's request body, so images go to the same push_msg path as text.
     */
    @POST("v3/video_room/pk_live/push_msg")
    @Multipart
    fun pushMessageWithImage(@Query("room_id") room_id: String?,
                             @Query("live_id") live_id : String?,
                             @Query("chat_room_id") chat_room_id: String?,
                             @Query("content") content: String?,
                             @Query("meta_type") meta_type: String?,
                             @Part file: MultipartBody.Part?): Call<ResponseBaseBean<VideoChatMsgResponse>>

    /**
     * The key gag_seconds is bound to the Kotlin name gager_seconds. The response is the target's
     * RoomRole, the same type getGagStatus returns.
     */
    @POST("v3/video_room/pk_live/gag")
    fun gagMember(@Query("room_id") room_id:String?, @Query("target_id") target_id:String?, @Query("gag_seconds") gager_seconds:Int?):Call<ResponseBaseBean<RoomRole>>

    @GET("v3/video_room/pk_live/gag_status")
    fun getGagStatus(@Query("room_id")room_id:String?,@Query("target_id")target_id:String?):Call<ResponseBaseBean<RoomRole>>

    @POST("v3/video_room/pk_live/check_member")
    fun checkMember(@Query("live_id")live_id:String?,@Query("target_id")target_id:String?):Call<ResponseBaseBean<PkLiveRoom?>>

    /**
     * The only method whose payload is not wrapped in ResponseBaseBean: it returns a nullable
     * PkLiveRoomBaseExt directly, and takes one id plus a list under ids[].
     */
    @GET("v3/video_room/pk_live/extend")
    fun extendPk(@Query("id") id:String?,@Query("scene_type") sceneType:String?):Call<PkLiveRoomBaseExt>

    /**
     * Despite the Kotlin name ids, a single String is sent under the key id, and a list of
     * PkLiveRankScore comes back.
     */
    @GET("v3/video_room/pk_live/rank_score")
    fun getRankScore(@Query("id") ids:String?):Call<ResponseBaseBean<List<PkLiveRankScore>>>

    /**
     * Reads a blind-box inlet from a v3/gifts path rather than a video room path, keyed by
     * scene_type and cupid_id.
     */
    @GET("v3/gifts/lottery/inlet_homepage")
    fun getBlindBoxInlet(@Query("scene_type") scene_type:String?, @Query("cupid_id") cupid_id:String?):Call<ResponseBaseBean<LiveBlindBoxBean>>

    @GET("v3/video_room/pk_live/pk_time")
    fun getPkTime():Call<ResponseBaseBean<PkLiveTimeModel>>

    @GET("v3/video_room/pk_live/pk_records")
    fun getPkRecords():Call<ResponseBaseBean<List<PkLiveRecord>>>

    @POST("v3/video_room/pk_live/host/change")
    fun changeHost(@Query("room_id") roomId: String?, @Query("live_id") live_id: String?, @Query("target_id") targetId: String?):Call<ResponseBaseBean<Any>>

    /**
     * week is an integer passed through unchanged. The result reuses PkLiveRoomAudienceList, the
     * same type that getAudienceList returns.
     */
    @GET("v3/video_room/pk_live/pk/contribution_list")
    fun getContributionList(@Query("room_id")room_id:String?,@Query("live_id")live_id:String?,@Query("member_id")member_id:String?,@Query("week")week:Int?):Call<ResponseBaseBean<PkLiveRoomAudienceList>>

}
