/*
 * The app's default EventBus, under the name the chat rows post their events on.
 */
package events

import org.greenrobot.eventbus.EventBus

object EventBusProvider {
    @JvmStatic
    fun get(): EventBus = EventBus.getDefault()
}
