/*
 * Posts app-wide events to the default EventBus, where their subscribers receive them.
 */
package eventbus

import org.greenrobot.eventbus.EventBus

object AppEventBus {

    @JvmStatic
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
