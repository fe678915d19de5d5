/*
 * Posts an event on the app's EventBus.
 */
package bus

import com.daltavia.event.EventBusManager

object EventPoster {
    @JvmStatic
    fun post(event: Any) = EventBusManager.post(event)
}
