/*
 * Requests live-room bubbles for one target. Every identifier, including live_id and
 * bubbles_status, goes as a String, and the result is an untyped Za.EnvelopeCall<Any>.
 */
package app.liveroom.api2

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LiveBubbleService {
    @FormUrlEncoded
    @POST("/v3/gift/live_room_bubbles")
    fun getLiveRoomBubbles(
        @Field("target_id") targetId: String,
        @Field("cupid_id") cupid_id: String,
        @Field("room_id") roomId: String,
        @Field("chat_room_id") chatRoomId: String,
        @Field("live_id") liveId: String,
        @Field("bubbles_status") bubblesStatus: String
    ): Za.EnvelopeCall<Any>

}
