/*
 * Retrofit endpoint that switches all mics in a room at once; every argument is sent as a query
 * parameter of the POST.
 */
package live.tools

import network.ApiCall2
import retrofit2.http.POST
import retrofit2.http.Query

interface LiveMicApi {

    /**
     * 一键操作麦位
     */
    @POST("/v3/video_room/mic/switch_all_mic")
    fun switchAllMic(
        @Query("room_id") room_id: String,
        @Query("room_type") room_type: String,
        @Query("live_id") live_id: String,
        @Query("mic_status") mic_status: Int,
        @Query("mode") mode: String
    ): ApiCall2<Any>
}
