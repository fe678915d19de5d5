/*
 * The event bus of one small-team room: events posted here go to the room's subscribers through
 * the app's EventBus.
 */
package events

import org.greenrobot.eventbus.EventBus
import com.daltavia.event.EventBusManager

class GroupEventBus {
    fun post(event: Any) {
        EventBusManager.post(event)
    }
}
