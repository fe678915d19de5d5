/*
 * The Koin modules of the game features. AppDelegate starts Koin with the modules this set returns.
 * It also hands the game's events (close, mic tip, seat, player status, init failure) to the
 * listeners that room screens register while a game runs.
 */
package com.obrovan.core.game

import app.game.listener.GameEventListener
import com.obrovan.core.game.common.event.CloseGameEvent
import com.obrovan.core.game.common.event.InitFail
import com.obrovan.core.game.common.event.MicStateTip
import com.obrovan.core.game.common.event.PlayerStatus
import com.obrovan.core.game.common.event.SeatInState
import java.util.concurrent.CopyOnWriteArrayList
import org.koin.core.module.Module

object GameModule {

    @JvmStatic
    fun koinModules(): List<Module> = listOf()

    private val listeners = CopyOnWriteArrayList<GameEventListener>()

    @JvmStatic
    fun addGameEventListener(listener: GameEventListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    @JvmStatic
    fun removeGameEventListener(listener: GameEventListener) {
        listeners.remove(listener)
    }

    /**
     * Passes the event to every registered listener through the callback of its type; other
     * events are ignored.
     */
    @JvmStatic
    fun sendEvent(event: Any) {
        listeners.forEach { listener ->
            when (event) {
                is CloseGameEvent -> listener.onGameClosed(event)
                is MicStateTip -> listener.onMicStateChanged(event)
                is SeatInState -> listener.onSeatStateChanged(event)
                is PlayerStatus -> listener.onPlayerStatusChanged(event)
                is InitFail -> listener.onInitFailed(event)
            }
        }
    }

    @JvmStatic
    fun dispatchEvent(event: Any) = sendEvent(event)
}
