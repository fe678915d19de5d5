/*
 * Keeps one shared LiveData per event name, so code can post and observe by name alone.
 * getOrCreateEvent lazily creates and caches a CountingLiveEvent. Each observe call counts its
 * owner, and on that owner's ON_DESTROY the count is decremented. At zero the cached event is
 * removed, so a later lookup creates a fresh instance whose version is -1.
 */
package app.eventbus

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.daltavia.utils.LogUtils2
import java.util.HashMap

object LifecycleEventBus {

    private val tag: String = "LifecycleEventBus"
    /**
     * Entries leave this map only when an event's observer count drops to zero.
     */
    private val eventMap: HashMap<String, CountingLiveEvent<*>> = HashMap()

    @SuppressLint("NewApi")
    fun <T> getOrCreateEvent(event: String): VersionedLiveData<T> {
        // The cast is unchecked, so one name used with two different types shares a single
        // instance.
        var o: CountingLiveEvent<T>? = eventMap[event] as CountingLiveEvent<T>?
        if (o == null) {
            o = CountingLiveEvent(event)
            eventMap[event] = o
        }
        return o
    }

    /** The event cached under this name, or null when nobody has created or observed it. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getEvent(event: String): VersionedLiveData<T>? = eventMap[event] as VersionedLiveData<T>?

    class CountingLiveEvent<T>(private var eventName: String) : VersionedLiveData<T>() {
        private var observerCount = 0
        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            registerObserverRemover(owner)
            super.observe(owner, observer)
        }

        @Suppress("UNCHECKED_CAST")
        private fun registerObserverRemover(owner: LifecycleOwner) {
            // The count is per observe call, not per distinct owner. Each call adds its own
            // lifecycle observer, so the decrements on destroy still balance.
            observerCount++
            LogUtils2.info(tag, "observerRemove :: 注册事件:${eventName},observerCount:${observerCount}")
            // Drops the event once the last observing owner is destroyed
            owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    observerCount--
                    if (observerCount == 0) {
                        LogUtils2.info(
                            tag,
                            "observerRemove :: 移除事件:${eventName},observerCount:${observerCount}"
                        )
                        if (eventMap[eventName] === this@CountingLiveEvent) {
                            eventMap.remove(eventName)
                        }
                    }
                }
            })
        }
    }

}
