/*
 * What a running obvilio game asks of its host: the package of a game id, and where its errors go.
 */
package callback

import com.telnolio.core.game.obvilio.exceptions.ObvilioException
import com.telnolio.core.game.obvilio.models.ObvilioGamePackage

interface GameCallback {
    fun findGamePackage(gameId: String): ObvilioGamePackage?

    fun onGameError(errorCode: Int, description: String, exception: ObvilioException)
}
