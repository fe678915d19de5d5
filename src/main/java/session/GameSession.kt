/*
 * The settings a mini-game vendor runs with (app id and key, test mode, language, region) and the
 * signed-in member it plays as, plus the listener that takes what the game reports back: media to
 * play, seat changes, game events and errors. The room that starts a game fills these in; by
 * default the reports go to the game listeners registered with GameModule.
 */
package session

import com.obrovan.core.game.GameModule
import com.obrovan.core.game.common.event.InitFail
import com.obrovan.core.game.common.event.SeatInState
import log.LogHolder

object GameSession {
    var appId: String = ""
    var appKey: String = ""
    var sandbox: Boolean = false
    var language: String = "zh-CN"
    var region: String = ""
    var debugMode: Boolean = false
    var userId: String = ""
    var uid: String = ""
    var nickname: String = ""
    var avatar: String = ""
    var apiKey: String = ""

    var listener: Listener = GameModuleListener

    interface Listener {
        fun playAudio(url: String, loop: Boolean, play: Boolean)
        fun playVideo(url: String, loop: Boolean, play: Boolean)
        fun onSeatChanged(state: SeatInState)
        fun sendGameEvent(event: String, eventData: String)
        /** The game could not be entered. */
        fun reportFatalError(message: String)
        fun reportError(message: String)
    }

    /** Hands every report to the room screens' game listeners. */
    object GameModuleListener : Listener {
        override fun playAudio(url: String, loop: Boolean, play: Boolean) = GameModule.playMedia(url, loop, play, false)
        override fun playVideo(url: String, loop: Boolean, play: Boolean) = GameModule.playMedia(url, loop, play, true)
        override fun onSeatChanged(state: SeatInState) = GameModule.sendEvent(state)
        override fun sendGameEvent(event: String, eventData: String) = GameModule.sendGameEvent(event, eventData)
        override fun reportFatalError(message: String) = GameModule.sendEvent(InitFail(message))
        override fun reportError(message: String) { LogHolder.logger.e("GameSession", message) }
    }
}
