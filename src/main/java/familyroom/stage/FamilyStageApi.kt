/*
 * Describes family-room HTTP endpoints as annotated interface methods that return call wrappers
 * rather than results; RoomStageDataSourceImpl forwards four of them one-to-one and awaits only
 * reportOnMic.
 */
package familyroom.stage

import network.ApiCall
import network.ApiCall2
import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.feature.live.familyroom.stage.bean.FindStageResponse
import com.daltavia.feature.live.familyroom.stage.bean.FindStageStatus
import com.daltavia.feature.live.familyroom.stage.bean.InviteMembersResponse
import com.daltavia.feature.live.familyroom.stage.bean.SayHelloBatchResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FamilyStageApi {
    /**
     * Unlike the others, this returns ApiCall with the member list wrapped in ResponseBaseBean,
     * and all three query values are non-null.
     */
    @GET("v3/video_rooms/family_live_room/audience_members")
    fun fetchAudienceMembers(
        @Query("room_id") roomId: String,
        @Query("live_id") liveId: String,
        @Query("seat") micSeat: Int,
    ): ApiCall<ResponseBaseBean<List<InviteMembersResponse>>>

    /**
     * The body is typed Any, so callers can rely only on the response code, which is all
     * postLivingDuration reads.
     */
    @POST("v3/family_union/on_mic_report")
    @FormUrlEncoded
    fun reportOnMic(
        @Field("room_id") roomId: String?,
        @Field("live_id") liveId: String?,
        @Field("mode") mode: Int,
    ): ApiCall2<Any>

    @GET("/v3/family_union/get_match_members_deadline")
    fun fetchMatchDeadline(): ApiCall2<FindStageStatus>

    @GET("/v3/family_union/get_match_members")
    fun fetchMatchMembers(@Query("type") type: Int): ApiCall2<FindStageResponse>

    @FormUrlEncoded
    @POST("/v3/family_union/multi_say_hello")
    fun sendMultiSayHello(
        @Field("target_ids") ids: List<String>?,
        @Field("type") type: Int,
    ): ApiCall2<SayHelloBatchResponse>
}
