/*
 * Two FormUrlEncoded/POST calls for ghosts in a room, both keyed by room_type and small_team_id. handleGhost
 * returns an on-mic member, while kickGhost returns only an ApiResult.
 */
package app.liveroom.api2

import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.liveroom.ui.invite.bean.OnMicListMember

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GhostMicService {
    @FormUrlEncoded
    @POST("/v3/video_room_base/new_live_room/handle_ghost")
    fun handleGhost(@Field("room_type") room_type: String, @Field("small_team_id") small_team_id: String?): Za.EnvelopeCall<ResponseBaseBean<OnMicListMember>>

    /**
     * The signature makes both the target_ids list and its entries nullable.
     */
    @FormUrlEncoded
    @POST("/v3/video_room_base/new_live_room/kick_ghost")
    fun kickGhost(@Field("room_type") room_type: String, @Field("channel_id") channel_id: String, @Field("target_ids") target_ids: List<String?>?, @Field("small_team_id") small_team_id: String?): Za.EnvelopeCall<ApiResult>
}
