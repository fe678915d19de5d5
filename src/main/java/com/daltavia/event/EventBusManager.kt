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
    fun getInstance(): EventBus = EventBus.getDefault()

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

    /**
     * Shows a pushed top notification in the given container: the queue view is created and added
     * on the first message and reused afterwards; the message's title (or text) is queued on it.
     */
    @JvmStatic
    fun receiveTopNotificationMessage(
        context: android.content.Context,
        event: com.daltavia.ui.live.video.bean.EventABPost,
        view: com.daltavia.ui.base.view.TopNotificationQueueView?,
        container: android.view.ViewGroup?
    ): com.daltavia.ui.base.view.TopNotificationQueueView? {
        val queueView = view ?: container?.let {
            com.daltavia.ui.base.view.TopNotificationQueueView(context).also { v -> it.addView(v) }
        } ?: return null
        queueView.enqueue(event.title ?: event.content ?: "")
        return queueView
    }
}
