/*
 * Named events kept by app.eventbus.LifecycleEventBus, as the chat's gift piece observes them:
 * get(name).observeSticky(sticky, owner) { value -> }. Sticky observers also get the value posted
 * before they registered; the others only values posted later.
 */
package com.daltavia.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

object LifecycleEventBus {

    @JvmStatic
    fun get(event: String): Event = Event(event)

    class Event(private val name: String) {

        fun <T> observeSticky(sticky: Boolean, owner: LifecycleOwner, observer: Observer<T>) {
            val liveData = app.eventbus.LifecycleEventBus.getOrCreateEvent<T>(name)
            // The version when registering: a non-sticky observer skips the value that already stood.
            val startVersion = liveData.version
            var first = true
            liveData.observe(owner) { value ->
                val skip = first && !sticky && startVersion >= 0 && liveData.version == startVersion
                first = false
                if (!skip) observer.onChanged(value)
            }
        }
    }
}
