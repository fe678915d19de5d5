/*
 * The family room buttons' server call: the highlight text of the family entry task for a room.
 */
package buttonsource

import network.ApiCall2
import retrofit2.http.GET
import retrofit2.http.Query

interface ButtonsApi {
    @GET("v3/family_union/inlet_task")
    fun fetchRoomKey(
        @Query("room_id") roomId: String,
        @Query("live_id") liveId: String,
        @Query("mode") mode: Int,
    ): ApiCall2<String?>
}
