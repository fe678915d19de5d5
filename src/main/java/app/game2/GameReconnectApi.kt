/*
 * Declares one GET request for game reconnect data, sending source as a query parameter.
 */
package app.game2

import Za.EnvelopeCall
import com.daltavia.feature.live.game.bean.GameReconnectBean
import retrofit2.http.GET
import retrofit2.http.Query

interface GameReconnectApi {

    @GET("v3/video_rooms/game/mine")
    fun fetchGameReconnect(
        @Query("source") source: String
    ): EnvelopeCall<GameReconnectBean>
}
