/*
 * The "去升级" button of a golden single-team message: asks the room to open the single-team page.
 */
package app.live.repo

import com.obrovan.core.common.event.EventBus
import com.obrovan.core.liveroom.ui.chat.event.EventJoinSingleTeam

object GoldenUpgradeClick : (Any) -> Unit by { it: Any ->
    EventBus.getInstance().post(EventJoinSingleTeam())
}
