/*
 * Posts app events on the default EventBus, where the screens that subscribe to them pick them up.
 */
package events

import org.greenrobot.eventbus.EventBus

object EventDispatcher {

    @JvmStatic
    fun getInstance(): EventDispatcher = this

    /** The same poster, as the room chat's medal builder reaches it. */
    @JvmStatic
    fun getDefault(): EventDispatcher = this

    @JvmStatic
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
