/*
 * Runs one PlayLink game in a host fragment: start puts a GameFragment into the container view
 * (by its id), which finds the game, downloads and unpacks its package and shows its page; destroy
 * takes it out again. A config without app id or game is refused with ERROR_SDK_INIT_PARAM.
 */
package com.telnolio.playlink.core

import androidx.fragment.app.Fragment
import com.telnolio.playlink.error.GlobalErrorStatus
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.ui.fragment.GameFragment

class GameEngine private constructor(
    private val host: Fragment,
    private val containerId: Int,
    val config: PlayLinkConfig
) {
    private var gameFragment: GameFragment? = null

    /** False when the config lacks its app id or game, or the host is no longer on screen. */
    fun start(debug: Boolean): Boolean {
        if (config.appId.isEmpty() || config.gameUrl.isNullOrEmpty()) {
            val status = GlobalErrorStatus.ERROR_SDK_INIT_PARAM
            config.errorListener.onGameError(status.code, status.description, PlayLinkException(status.description))
            return false
        }
        if (!host.isAdded || host.view?.findViewById<android.view.View>(containerId) == null) return false
        val fragment = GameFragment().also { it.engine = this; it.debug = debug || config.debugMode }
        host.childFragmentManager.beginTransaction().replace(containerId, fragment).commitNowAllowingStateLoss()
        gameFragment = fragment
        return true
    }

    fun destroy() {
        val fragment = gameFragment ?: return
        gameFragment = null
        if (host.isAdded && !host.childFragmentManager.isDestroyed) {
            host.childFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun create(fragment: Fragment, containerId: Int, config: PlayLinkConfig): GameEngine =
            GameEngine(fragment, containerId, config)
    }
}
