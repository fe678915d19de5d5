/*
 * Holds the calls for a room's mode: listing male applicants page by page, changing the current
 * mode, and checking a video invite.
 */
package app.liveroom.api2

import EB.PayloadCall

import com.obrovan.core.common.api.ApiResult
import com.obrovan.data.live.datasource.server.response.RoomMemberBean

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveRoomModeService {
    @POST("v3/video_room/get_male_apply_list")
    fun getMaleApplyList(
        @Query("room_id") room_id: String,
        @Query("cupid_id") cupid_id: String,
        @Query("cur_male_id") cur_male_id: String,
        @Query("female_id") female_id: String,
        @Query("page") page: Int
    ): PayloadCall<List<RoomMemberBean>>

    /**
     * liveId is the only nullable argument here. The mode pair, action code and target male id
     * must all be given.
     */
    @FormUrlEncoded
    @POST("/v3/video_room_base/new_live_room/trans_mode")
    fun transMode(
        @Field("current_mode") current_mode: Int,
        @Field("to_mode") to_mode: Int,
        @Field("live_id") liveId: String?,
        @Field("room_id") roomId: String,
        @Field("action") action: Int,
        @Field("target_male_id") target_male_id: String
    ): Za.EnvelopeCall<Any>

    /**
     * The {id} placeholder in the path lines up with the Path("id") annotation on inviteId, and
     * authId carries the Query name auth_id.
     */
    @POST("v2/video_invites/{id}/check")
    fun checkInvite(@Path("id") inviteId: String, @Query("auth_id") authId: String): Za.EnvelopeCall<ApiResult>

}
