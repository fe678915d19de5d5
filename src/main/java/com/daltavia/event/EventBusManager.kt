/*
 * The app's event bus: EventBus's default instance. register skips a subscriber that is already
 * registered, and unregister one that is not, so screens may call them from any lifecycle step.
 */
package com.daltavia.event

import org.greenrobot.eventbus.EventBus

object EventBusManager {
    @JvmStatic
    fun getEventBus(): EventBus = EventBus.getDefault()

    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()

    @JvmStatic
    fun register(subscriber: Any?) {
        subscriber ?: return
        val bus = EventBus.getDefault()
        if (!bus.isRegistered(subscriber)) bus.register(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any?) {
        subscriber ?: return
        val bus = EventBus.getDefault()
        if (bus.isRegistered(subscriber)) bus.unregister(subscriber)
    }

    @JvmStatic
    fun post(event: Any?) {
        event ?: return
        EventBus.getDefault().post(event)
    }

    @JvmStatic
    fun postSticky(event: Any?) {
        event ?: return
        EventBus.getDefault().postSticky(event)
    }
}
