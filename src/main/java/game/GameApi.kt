/*
 * Declares two room-game requests by relative path: a login that takes a source string, and a game
 * list fetch with no arguments.
 */
package game

import Za.EnvelopeCall
import com.obrovan.core.game.obvilio.http.RoomGamesResponse
import com.obrovan.core.game.obvilio.http.ObvilioGamesResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface GameApi {
    @GET("v3/video_rooms/game/login")
    fun loginGameRoom(
        @Query("source") source: String
    ): EnvelopeCall<RoomGamesResponse>

    @GET("v3/video_rooms/game/baishun/list")
    fun getBaishunGames(): EnvelopeCall<ObvilioGamesResponse>
}
