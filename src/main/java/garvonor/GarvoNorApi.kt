/*
 * Retrofit endpoint that enters the gift-dragon activity for a room, live session and mode, and
 * returns its round data.
 */
package garvonor

import network.ApiCall2
import com.daltavia.feature.live.garvonor.bean.GarvoNorResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface GarvoNorApi {
     @GET("v3/active/gifts/dragon/enter")
     fun enterGiftDragon(@Query("room_id") roomId:String,@Query("live_id") liveId:String,@Query("mode") mode:String): ApiCall2<GarvoNorResponse>
}
