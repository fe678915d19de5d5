/*
 * Who an obvilio game is played as (the signed-in member's id, nickname and avatar, the app's
 * channel) and where its errors go: load errors reach the room's game listeners as InitFail through
 * GameModule, every error is logged once per game until clear starts the next.
 */
package gamecore

import app.account.AccountInfoManager
import channel.ChannelUtil
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.game.GameModule
import com.obrovan.core.game.common.event.InitFail
import log.LogHolder

object GameContext {

    fun accountId(): String = AccountInfoManager.getMemberId() ?: ""

    fun nickname(): String = AccountInfoManager.getMember()?.nickname ?: ""

    fun avatar(): String = AccountInfoManager.getMember()?.avatar_url ?: ""

    fun channel(): String = ChannelUtil.getChannel(AppContextHolder.get())

    object ErrorReporter {
        private val reported = mutableSetOf<String>()

        /** The game could not be entered. */
        fun reportLoadError(message: String) {
            GameModule.sendEvent(InitFail(message))
        }

        @Synchronized
        fun reportError(message: String) {
            if (reported.add(message)) LogHolder.logger.e("GameContext", message)
        }

        @Synchronized
        fun clear() {
            reported.clear()
        }
    }
}
