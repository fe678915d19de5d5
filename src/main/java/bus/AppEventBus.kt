/*
 * Posts app events on the app's event bus (EventBusManager).
 */
package bus

import com.daltavia.event.EventBusManager

object AppEventBus {
    @JvmStatic
    fun post(event: Any?) = EventBusManager.post(event)
}
