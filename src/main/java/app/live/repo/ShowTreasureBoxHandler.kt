/*
 * Ignores its argument and posts a fresh EvenShowTreasureBox on the EventBus.
 */
package app.live.repo

import com.obrovan.core.common.event.EventBus
import com.obrovan.core.liveroom.ui.chat.event.EvenShowTreasureBox

object ShowTreasureBoxHandler : (Any) -> Unit by { it: Any ->
    EventBus.getInstance().post(EvenShowTreasureBox())
}
