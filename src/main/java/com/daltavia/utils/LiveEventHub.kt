/*
 * A lifecycle-aware message hub keyed by name: post delivers to every observer of the key on the
 * main thread while its owner is at least STARTED. A sticky observer also gets the last value
 * posted before it subscribed; a non-sticky one only gets later posts.
 */
package com.daltavia.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

object LiveEventHub {
    class Channel {
        private val data = MutableLiveData<Pair<Int, Any?>>()
        private var version = 0

        fun post(value: Any?) {
            synchronized(this) { data.postValue(++version to value) }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> observe(sticky: Boolean, owner: LifecycleOwner, observer: Observer<T>) {
            val since = if (sticky) 0 else synchronized(this) { version }
            data.observe(owner) { (posted, value) ->
                if (posted > since) {
                    observer.onChanged(value as T)
                }
            }
        }
    }

    private val channels = HashMap<String, Channel>()

    fun get(key: String): Channel = synchronized(channels) { channels.getOrPut(key) { Channel() } }
}
