/*
 * What the game vendors' repositories share: the ZEGO app ids and the host's mic check (config),
 * set by the app before a game starts, and the event bus that hands seat changes and mic tips to
 * the room screens' game listeners (through GameModule).
 */
package gamecore

import com.obrovan.core.game.GameModule
import com.obrovan.core.game.common.event.MicStateTip
import com.obrovan.core.game.common.event.SeatInState

object GameCore {

    class Config {
        var testAppId: Long = 0L
        var releaseAppId: Long = 0L
        /** Whether the member is on a mic, asked before a game action is allowed. */
        var micStateProvider: () -> Boolean = { false }
    }

    object EventBus {
        fun postSeatInState(state: SeatInState) = GameModule.sendEvent(state)
        fun postMicStateTip(tip: MicStateTip) = GameModule.sendEvent(tip)
    }

    @JvmStatic
    var config = Config()

    @JvmStatic
    val eventBus = EventBus
}
