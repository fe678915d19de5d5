/*
 * Declares the PK live server endpoints as an interface. Each method pairs a path string with
 * named parameters and returns sa_2 of a typed payload, mostly wrapped in ResponseBaseBean. The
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

import retrofit2.Call as sa_2

import retrofit2.http.Body as s
import retrofit2.http.GET as se_2
import retrofit2.http.Multipart as sk_2
import retrofit2.http.POST as sn_2
import retrofit2.http.Part as sp
import retrofit2.http.Query as ss_2

/**
 * PK直播接口
 */
interface PkLiveApi {

    /**
     * Searches PK candidates by free text and returns a list of PKLaunchBean. This path uses
     * video_room, while the next three use video_rooms, so the segment must be copied exactly when
     * adding an endpoint.
     */
    @se_2("v3/video_room/pk_live/pk/search")
    fun searchPk(@ss_2("content") content: String?): sa_2<ResponseBaseBean<ArrayList<PKLaunchBean>>>

    /**
     * page and action go out as integers unchanged, and the entries come back as an ArrayList
     * inside ResponseBaseBean.
     */
    @se_2("v3/video_rooms/pk_live/foot_list")
    fun getFootList(@ss_2("page") page: Int?, @ss_2("action") action: Int?): sa_2<ResponseBaseBean<ArrayList<PKLaunchBean>>>

    /**
     * The payload is com.daltavia.model.net.ApiResult, written out in full because the imported
     * ApiResult is the com.obrovan type; invitePk does the same, and the two result types are not
     * interchangeable.
     */
    @se_2("v3/video_rooms/pk_live/random_match")
    fun randomMatch(@ss_2("action") action: Int?, @ss_2("index") index: Int?): sa_2<ResponseBaseBean<com.daltavia.model.net.ApiResult>>

    /**
     * All three values are strings, and room_id is the only nullable one, so callers may pass null
     * for it.
     */
    @se_2("v3/video_rooms/pk_live/bootstrap_pop")
    fun bootstrapPop(@ss_2("mode") mode: String?, @ss_2("action") action: String?, @ss_2("room_id") room_id: String?): sa_2<ResponseBaseBean<ApiResult>>

    @se_2("v3/video_room/pk_live/top_btn")
    fun getTopButton(): sa_2<ResponseBaseBean<Any>>

    /**
     * Creates a room for the given mode with an optional name. The payload is declared nullable,
     * so callers must handle a ResponseBaseBean that holds no PkLiveRoom.
     */
    @sn_2("v3/video_room/pk_live/open")
    fun openRoom(@ss_2("mode") mode: String?, @ss_2("name") name: String?): sa_2<ResponseBaseBean<PkLiveRoom?>>

    @sn_2("v3/video_room/pk_live/set_role")
    fun setRole(@ss_2("room_id") room_id: String?, @ss_2("mode") mode: String?, @ss_2("target_id") target_id: String?, @ss_2("status") status: Int?): sa_2<ResponseBaseBean<ApiResult>>

    /**
     * Takes the room_id and live_id pair that most room operations below require, and returns the
     * resulting PkLiveRoom.
     */
    @sn_2("v3/video_room/pk_live/leave")
    fun leaveRoom(@ss_2("room_id") room_id: String?, @ss_2("live_id") live_id: String?): sa_2<ResponseBaseBean<PkLiveRoom>>

    /**
     * The Kotlin parameter modeId is sent under the key room_type. password, shareMember and
     * anchorMember are optional, while joinRoomSource must always be given.
     */
    @sn_2("v3/video_room/pk_live/join")
    fun joinRoom(@ss_2("room_id") room_id: String?, @ss_2("status") status: Int?, @ss_2("room_type") modeId: String?, @ss_2("password") password: String?, @ss_2("share_member") shareMember: String?, @ss_2("anchor_member") anchorMember: String?, @ss_2("join_room_source") joinRoomSource: String?): sa_2<ResponseBaseBean<PkLiveRoom>>

    @se_2("v3/video_room/pk_live/audience_list")
    fun getAudienceList(@ss_2("live_id") liveId: String?): sa_2<ResponseBaseBean<PkLiveRoomAudienceList>>

    /**
     * source is a String here, whereas invitePk, startPk and endPk take an Int source, so the
     * argument type depends on which method is called.
     */
    @sn_2("v3/video_room/pk_live/pk/operation")
    fun operatePk(@ss_2("room_id") room_id: String?, @ss_2("live_id") live_id: String?, @ss_2("action") action: Int?, @ss_2("source") source: String?): sa_2<ResponseBaseBean<PkLiveRoom>>

    @se_2("v3/video_room/pk_live/role_list")
    fun getRoleList(@ss_2("room_id") room_id: String?, @ss_2("mode") mode: String?): sa_2<ResponseBaseBean<PkLiveManagerModel>>

    @se_2("v3/video_room/pk_live/host/list")
    fun getHostList(@ss_2("room_id") room_id: String?, @ss_2("live_id") liveId: String?): sa_2<ResponseBaseBean<PkLiveManagerModel>>

    /**
     * The Kotlin name sourcePos is sent under the key source, and the payload is the fully
     * qualified com.daltavia ApiResult.
     */
    @sn_2("v3/video_room/pk_live/pk/invite")
    fun invitePk(@ss_2("live_id") live_id: String?, @ss_2("target_id") target_id: String?, @ss_2("source") sourcePos: Int?): sa_2<ResponseBaseBean<com.daltavia.model.net.ApiResult>>

    /**
     * Several member ids can go in one request as a list under the key invite_ids[], together with
     * the boolean isFree and a mic_source string.
     */
    @sn_2("v3/video_room/pk_live/audio_mic/invite")
    fun inviteAudioMic(@ss_2("invite_ids[]") inviteIds: List<String>?, @ss_2("room_id") roomId: String?, @ss_2("live_id") live_id: String?, @ss_2("is_free") isFree: Boolean, @ss_2("mic_source") source: String?): sa_2<ResponseBaseBean<ApiResult>>

    @se_2("v3/video_room/pk_live/get_announcement")
    fun getAnnouncement(@ss_2("live_id") live_id: String?, @ss_2("room_id") room_id: String?): sa_2<ResponseBaseBean<PKRoomAnnouncementBean?>>

    @sn_2("v3/video_room/pk_live/set_announcement")
    fun setAnnouncement(@ss_2("live_id") live_id: String?, @ss_2("room_id") room_id: String?, @ss_2("text") text: String?): sa_2<ResponseBaseBean<PKRoomAnnouncementBean?>>

    /**
     * Returns a nullable PkLiveStatus, while startPk and endPk return the same type as non-null,
     * so status reads and start or end results share one model.
     */
    @se_2("v3/video_room/pk_live/pk/status")
    fun getSollaLin(@ss_2("room_id") room_id: String?, @ss_2("live_id") liveId: String?): sa_2<ResponseBaseBean<PkLiveStatus>>

    @sn_2("v3/video_room/pk_live/pk/start")
    fun startPk(@ss_2("live_id") live_id: String?, @ss_2("target_id") target_id: String?, @ss_2("source") source: Int?): sa_2<ResponseBaseBean<PkLiveStatus>>

    @sn_2("v3/video_room/pk_live/pk/end")
    fun endPk(@ss_2("live_id") live_id: String?, @ss_2("target_id") target_id: String?, @ss_2("source") source: Int?): sa_2<ResponseBaseBean<PkLiveStatus>>

    /**
     * Sends a chat message: the three ids, content and meta_type go as named parameters, and
     * PkSendMessageRequestBody is passed as the annotated body. pushMessageWithImage targets the
     * same push_msg path.
     */
    @sn_2("v3/video_room/pk_live/push_msg")
    fun pushMessage(@ss_2("room_id") room_id: String?,
                    @ss_2("live_id") live_id : String?,
                    @ss_2("chat_room_id") chat_room_id: String?,
                    @ss_2("content") content: String?,
                    @ss_2("meta_type") meta_type: String?,
                    @s body : PkSendMessageRequestBody): sa_2<ResponseBaseBean<VideoChatMsgResponse>>

    /**
     * Writes the PK duration in seconds to the same pk_time path that getPkTime reads under the
     * other annotation; both return PkLiveTimeModel.
     */
    @sn_2("v3/video_room/pk_live/pk_time")
    fun setPkTime(@ss_2("seconds") seconds: Int?): sa_2<ResponseBaseBean<PkLiveTimeModel>>

    @se_2("v3/video_room/pk_live/wait_invite")
    fun getWaitInviteList(@ss_2("source") source: Int?, @ss_2("room_id") roomId: String?, @ss_2("live_id") live_id: String?, @ss_2("page") page: Int?): sa_2<ResponseBaseBean<LiveInviteListModel>>

    @sn_2("v3/video_room/pk_live/audio_mic/operation")
    fun operateAudioMic(@ss_2("room_id") room_id: String?, @ss_2("live_id") live_id: String?, @ss_2("action") action: Int?): sa_2<ResponseBaseBean<PkLiveRoom>>

    @sn_2("v3/video_room/pk_live/audio_mic/hang_up")
    fun hangUpAudioMic(@ss_2("room_id") room_id: String?, @ss_2("live_id") live_id: String?, @ss_2("target_id") targetId: String?, @ss_2("mode") mode: String?): sa_2<ResponseBaseBean<PkLiveRoom>>

    @sn_2("v3/video_room/pk_live/audio_mic/request")
    fun requestAudioMic(@ss_2("room_id") room_id: String?, @ss_2("live_id") live_id: String?, @ss_2("seat") seat: String?): sa_2<ResponseBaseBean<PkLiveRoom>>

    /**
     * This path starts with a slash and lies under v3/video_room/mic rather than pk_live. Besides
     * room_id and live_id, it takes room_type, mode and an integer mic_status, and returns an
     * untyped Any payload.
     */
    @sn_2("/v3/video_room/mic/switch_all_mic")
    fun switchAllMic(@ss_2("room_id") room_id: String?, @ss_2("room_type") modeId: String?, @ss_2("live_id") live_id: String?, @ss_2("mic_status") micStatus: Int?, @ss_2("mode") mode: String?): sa_2<ResponseBaseBean<Any>>

    @sn_2("v3/video_room/pk_live/switch")
    fun switchSeat(@ss_2("room_id") room_id: String?, @ss_2("live_id") live_id: String?, @ss_2("target_id") target_id: String?, @ss_2("seat") seat: String?, @ss_2("status") status: Int?): sa_2<ResponseBaseBean<PkLiveRoom>>

    /**
     * Carries the sk_2 annotation and an sp-annotated okhttp3 MultipartBody.Part file in place of
     * pushMessage's request body, so images go to the same push_msg path as text.
     */
    @sn_2("v3/video_room/pk_live/push_msg")
    @sk_2
    fun pushMessageWithImage(@ss_2("room_id") room_id: String?,
                             @ss_2("live_id") live_id : String?,
                             @ss_2("chat_room_id") chat_room_id: String?,
                             @ss_2("content") content: String?,
                             @ss_2("meta_type") meta_type: String?,
                             @sp file: MultipartBody.Part?): sa_2<ResponseBaseBean<VideoChatMsgResponse>>

    /**
     * The key gag_seconds is bound to the Kotlin name gager_seconds. The response is the target's
     * RoomRole, the same type getGagStatus returns.
     */
    @sn_2("v3/video_room/pk_live/gag")
    fun gagMember(@ss_2("room_id") room_id:String?, @ss_2("target_id") target_id:String?, @ss_2("gag_seconds") gager_seconds:Int?):sa_2<ResponseBaseBean<RoomRole>>

    @se_2("v3/video_room/pk_live/gag_status")
    fun getGagStatus(@ss_2("room_id")room_id:String?,@ss_2("target_id")target_id:String?):sa_2<ResponseBaseBean<RoomRole>>

    @sn_2("v3/video_room/pk_live/check_member")
    fun checkMember(@ss_2("live_id")live_id:String?,@ss_2("target_id")target_id:String?):sa_2<ResponseBaseBean<PkLiveRoom?>>

    /**
     * The only method whose payload is not wrapped in ResponseBaseBean: it returns a nullable
     * PkLiveRoomBaseExt directly, and takes one id plus a list under ids[].
     */
    @se_2("v3/video_room/pk_live/extend")
    fun extendPk(@ss_2("id") id:String?,@ss_2("scene_type") sceneType:String?):sa_2<PkLiveRoomBaseExt>

    /**
     * Despite the Kotlin name ids, a single String is sent under the key id, and a list of
     * PkLiveRankScore comes back.
     */
    @se_2("v3/video_room/pk_live/rank_score")
    fun getRankScore(@ss_2("id") ids:String?):sa_2<ResponseBaseBean<List<PkLiveRankScore>>>

    /**
     * Reads a blind-box inlet from a v3/gifts path rather than a video room path, keyed by
     * scene_type and cupid_id.
     */
    @se_2("v3/gifts/lottery/inlet_homepage")
    fun getBlindBoxInlet(@ss_2("scene_type") scene_type:String?, @ss_2("cupid_id") cupid_id:String?):sa_2<ResponseBaseBean<LiveBlindBoxBean>>

    @se_2("v3/video_room/pk_live/pk_time")
    fun getPkTime():sa_2<ResponseBaseBean<PkLiveTimeModel>>

    @se_2("v3/video_room/pk_live/pk_records")
    fun getPkRecords():sa_2<ResponseBaseBean<List<PkLiveRecord>>>

    @sn_2("v3/video_room/pk_live/host/change")
    fun changeHost(@ss_2("room_id") roomId: String?, @ss_2("live_id") live_id: String?, @ss_2("target_id") targetId: String?):sa_2<ResponseBaseBean<Any>>

    /**
     * week is an integer passed through unchanged. The result reuses PkLiveRoomAudienceList, the
     * same type that getAudienceList returns.
     */
    @se_2("v3/video_room/pk_live/pk/contribution_list")
    fun getContributionList(@ss_2("room_id")room_id:String?,@ss_2("live_id")live_id:String?,@ss_2("member_id")member_id:String?,@ss_2("week")week:Int?):sa_2<ResponseBaseBean<PkLiveRoomAudienceList>>

}
