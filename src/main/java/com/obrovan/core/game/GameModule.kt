/*
 * The Koin modules of the game features (the room game's view model and repository, by platform). AppDelegate
 * starts Koin with the modules this set returns.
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
import app.network3.NetworkManager
import app.obvilio.ObvilioGameRepository
import com.obrovan.core.game.sud.repo.SudGameRepoImpl
import game.GameApi
import game.ui.GameViewModel
import java.util.concurrent.CopyOnWriteArrayList
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import platform.GamePlatform
import repository.GameRepository

object GameModule {

    /** A room's game: its view model over the SUD vendor's repository, which GameViewModel names. */
    private val gameModule = module {
        factory<GameRepository> { SudGameRepoImpl(NetworkManager.instance.createService(GameApi::class.java)) }
        viewModel { GameViewModel(get()) }
        /** A game of the SooFun platform (its start message's source) runs on the obvilio engine. */
        viewModel(named(GamePlatform.SOO_FUN.code())) {
            GameViewModel(ObvilioGameRepository(NetworkManager.instance.createService(GameApi::class.java)))
        }
    }

    /** Picks the room game's view model by the game's platform (its source); null: the SUD one. */
    @JvmStatic
    fun gameQualifier(source: String?): Qualifier? = if (source == GamePlatform.SOO_FUN.code()) named(GamePlatform.SOO_FUN.code()) else null

    @JvmStatic
    fun koinModules(): List<Module> = listOf(gameModule)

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

    /** A game asks to play (or stop) a sound; video is played in a loop the way playMediaLoop does. */
    @JvmStatic
    fun playMedia(url: String, loop: Boolean, play: Boolean, video: Boolean) {
        listeners.forEach { if (video) it.playMediaLoop(url, loop, play) else it.playMedia(url, loop, play) }
    }

    /** A game's own event with its data, for the listeners' onEvent. */
    @JvmStatic
    fun sendGameEvent(event: String, eventData: String) {
        listeners.forEach { it.onEvent(event, eventData) }
    }

    /** Whether the room games' engine (PlayLink's GameEngine) is in this build. */
    @JvmStatic
    fun isSdkAvailable(): Boolean = runCatching { Class.forName("com.telnolio.playlink.core.GameEngine") }.isSuccess
}
