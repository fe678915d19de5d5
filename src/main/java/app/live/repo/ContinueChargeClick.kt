/*
 * The "立即续费" button of a gold single-team expiry message: asks the room to open the single-team page.
 */
package app.live.repo

import com.obrovan.core.common.event.EventBus
import com.obrovan.core.liveroom.ui.chat.event.EventJoinSingleTeam

object ContinueChargeClick : (Any) -> Unit by { it: Any ->
    EventBus.getInstance().post(EventJoinSingleTeam())
}
