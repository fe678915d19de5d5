/*
 * Where a game repository registers itself for a game id, so the running game's engine finds its
 * callback (package look-up, errors), its view host and its wallet listener. A later registration
 * for the same id replaces the earlier one.
 */
package registry

import callback.GameCallback
import callback.GameViewHost
import callback.GameWalletListener
import java.util.concurrent.ConcurrentHashMap

object GameCallbackRegistry {
    private val callbacks = ConcurrentHashMap<String, GameCallback>()
    private val viewHosts = ConcurrentHashMap<String, GameViewHost>()
    private val walletListeners = ConcurrentHashMap<String, GameWalletListener>()

    fun registerGameCallback(gameId: String?, callback: GameCallback) {
        callbacks[gameId ?: ""] = callback
    }

    fun registerViewHost(gameId: String?, host: GameViewHost) {
        viewHosts[gameId ?: ""] = host
    }

    fun registerWalletListener(gameId: String?, listener: GameWalletListener) {
        walletListeners[gameId ?: ""] = listener
    }

    fun gameCallback(gameId: String?): GameCallback? = callbacks[gameId ?: ""]

    fun viewHost(gameId: String?): GameViewHost? = viewHosts[gameId ?: ""]

    fun walletListener(gameId: String?): GameWalletListener? = walletListeners[gameId ?: ""]

    /** Drops what was registered for a game that has ended. */
    fun unregister(gameId: String?) {
        val key = gameId ?: ""
        callbacks.remove(key)
        viewHosts.remove(key)
        walletListeners.remove(key)
    }
}
