/*
 * Declares two room-game requests by relative path: a login that takes a source string, and a game
 * list fetch with no arguments.
 */
package game

import Za.sd_2
import com.obrovan.core.game.obvilio.http.RoomGamesResponse
import com.obrovan.core.game.obvilio.http.ObvilioGamesResponse
import retrofit2.http.GET as se_2
import retrofit2.http.Query as ss_2

interface GameApi {
    @se_2("v3/video_rooms/game/login")
    fun loginGameRoom(
        @ss_2("source") source: String
    ): sd_2<RoomGamesResponse>

    @se_2("v3/video_rooms/game/baishun/list")
    fun getBaishunGames(): sd_2<ObvilioGamesResponse>
}
