/*
 * Starts a game in a game room from a source and fetches game-start data.
 */
package app.live.repo

import com.obrovan.core.liveroom.repo.bean.LiveGameStart

interface LiveGameRepository {

    /**
     * 开始游戏
     */
    suspend fun startGame(gameRoomId: Long, source: String): Boolean

    suspend fun getGameStart(): LiveGameStart
}
