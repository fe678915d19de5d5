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
import retrofit2.http.Field as sb_2
import retrofit2.http.FormUrlEncoded as sd_2
import retrofit2.http.GET as se_2
import retrofit2.http.POST as sn_2
import retrofit2.http.Query as ss_2

interface FamilyStageApi {
    /**
     * Unlike the others, this returns ApiCall with the member list wrapped in ResponseBaseBean,
     * and all three query values are non-null.
     */
    @se_2("v3/video_rooms/family_live_room/audience_members")
    fun fetchAudienceMembers(
        @ss_2("room_id") roomId: String,
        @ss_2("live_id") liveId: String,
        @ss_2("seat") micSeat: Int,
    ): ApiCall<ResponseBaseBean<List<InviteMembersResponse>>>

    /**
     * The body is typed Any, so callers can rely only on the response code, which is all
     * postLivingDuration reads.
     */
    @sn_2("v3/family_union/on_mic_report")
    @sd_2
    fun reportOnMic(
        @sb_2("room_id") roomId: String?,
        @sb_2("live_id") liveId: String?,
        @sb_2("mode") mode: Int,
    ): ApiCall2<Any>

    @se_2("/v3/family_union/get_match_members_deadline")
    fun fetchMatchDeadline(): ApiCall2<FindStageStatus>

    @se_2("/v3/family_union/get_match_members")
    fun fetchMatchMembers(@ss_2("type") type: Int): ApiCall2<FindStageResponse>

    @sd_2
    @sn_2("/v3/family_union/multi_say_hello")
    fun sendMultiSayHello(
        @sb_2("target_ids") ids: List<String>?,
        @sb_2("type") type: Int,
    ): ApiCall2<SayHelloBatchResponse>
}
