/*
 * Declares the Retrofit endpoints for family live room red packets: a POST that reports living
 * duration for a room and live, and a GET that reads red packet info, both taking a category
 * query.
 */
package familyroom.redpacket

import com.daltavia.feature.live.familyroom.redpacket.bean.RedPacketInfoResponse
import network.ApiCall2
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded

interface RedPacketApi {
    @FormUrlEncoded
    @POST("v3/family_union/family_live_room/living_duration")
    fun postLivingDuration(
        @Field("room_id") roomId: String?,
        @Field("live_id") liveId: String?,
        @Field("mode") mode: Int,
        @Query("category") category: String?
    ): ApiCall2<RedPacketInfoResponse>

    @GET("v3/family_union/family_live_room/red_packet_info")
    fun getRedPacketInfo(@Query("category") category: String?): ApiCall2<RedPacketInfoResponse>
}
