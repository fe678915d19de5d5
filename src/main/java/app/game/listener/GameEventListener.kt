/*
 * Defines callbacks that a game uses to report playback requests, readiness, wallet changes,
 * generic events, mic and seat changes, player status, closing and init failure. Every method has
 * an empty default body, so an implementer overrides only the callbacks it needs, and the rest do
 * nothing.
 */
package app.game.listener

import com.obrovan.core.game.common.event.CloseGameEvent
import com.obrovan.core.game.common.event.InitFail
import com.obrovan.core.game.common.event.MicStateTip
import com.obrovan.core.game.common.event.PlayerStatus
import com.obrovan.core.game.common.event.SeatInState

/**
 * 游戏事件回调
 */
interface GameEventListener {
    fun playMedia(url: String, loop: Boolean, play: Boolean) {

    }

    fun playMediaLoop(url: String, loop: Boolean, play: Boolean) {

    }

    /**
     * 游戏资源加载完毕
     */
    fun onGameReady() {

    }

    /**
     * 更新总余额
     */
    fun walletUpdate() {

    }

    /**
     * 游戏事件消息
     */
    fun onEvent(event: String, eventData: String) {

    }

    /**
     * Receives only an event name, unlike onEvent, which also passes a data string.
     */
    fun onSimpleEvent(event: String) {

    }

    /**
     * 麦上用户回调
     */
    fun onMicStateChanged(micStateTip: MicStateTip) {

    }

    /**
     * 游戏关闭
     */
    fun onGameClosed(closeGameEvent: CloseGameEvent) {

    }

    /**
     * 麦上用户的在线状态
     */
    fun onPlayerStatusChanged(playerStatus: PlayerStatus) {

    }

    /**
     * 麦位状态更新
     */
    fun onSeatStateChanged(seatInState: SeatInState) {

    }

    /**
     * 游戏初始化失败
     */
    fun onInitFailed(initFail: InitFail) {

    }
}
