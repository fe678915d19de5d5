/*
 * Stand-in for the obvilio game engine SDK (not served by any registry; the real engine downloads the
 * game's package and runs its page). start checks the config, asks the game callback registered
 * for the game id for its package (a miss is reported there) and puts a plain view naming the game
 * into the container (by its id in the host fragment's view); destroy takes it out and releases
 * the view host. There is no game page to hand a wallet update to.
 */
package com.telnolio.core.game.obvilio.core

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.telnolio.core.game.obvilio.error.GlobalErrorStatus
import com.telnolio.core.game.obvilio.exceptions.ObvilioException
import registry.GameCallbackRegistry

class GameEngine private constructor(
    private val host: Fragment,
    private val containerId: Int,
    val config: ObvilioConfig
) {
    private var gameView: View? = null

    fun start(debug: Boolean): Boolean {
        val callback = GameCallbackRegistry.gameCallback(config.gameId)
        val gameId = config.gameId
        if (gameId.isNullOrEmpty() || config.code.isNullOrEmpty()) {
            val status = GlobalErrorStatus.ERROR_SDK_INIT_PARAM
            callback?.onGameError(status.code, status.message, ObvilioException(status.message))
            return false
        }
        val gamePackage = callback?.findGamePackage(gameId) ?: return false
        val container = host.view?.findViewById<ViewGroup>(containerId) ?: return false
        gameView = TextView(container.context).apply { text = gamePackage.name }.also { container.addView(it) }
        return true
    }

    fun updateWallet() {
    }

    fun destroy() {
        val view = gameView ?: return
        gameView = null
        (view.parent as? ViewGroup)?.removeView(view)
        GameCallbackRegistry.viewHost(config.gameId)?.release()
    }

    companion object {
        @JvmStatic
        fun create(fragment: Fragment, containerId: Int, config: ObvilioConfig): GameEngine =
            GameEngine(fragment, containerId, config)
    }
}
