/*
 * When invoked, posts a TargetIdEvent flagged true, reading msgRef at call time for target_id
 * (filled from poke_target_id when the message uses that key), else an empty string.
 */
package app.live.repo

import com.obrovan.core.common.event.EventBus
import com.obrovan.core.liveroom.event.TargetIdEvent
import com.obrovan.core.liveroom.ui.chat.bean.CustomMsg
import kotlin.jvm.internal.Ref

class TargetIdEventSender(
    private val msgRef: Ref.ObjectRef<CustomMsg>
) : (Any) -> Unit by { it: Any ->
    EventBus.getInstance().post(TargetIdEvent(msgRef.element?.target_id ?: "", true))
}
