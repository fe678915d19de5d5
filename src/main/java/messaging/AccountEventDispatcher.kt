/*
 * Hands account events (sign-in, sign-out) to their subscribers on the app's EventBus.
 */
package messaging

import com.daltavia.event.EventBusManager

object AccountEventDispatcher {
    @JvmStatic
    fun post(event: Any) {
        EventBusManager.post(event)
    }
}
