/*
 * Keeps the latest message put under each key and hands every new one to the key's subscribers,
 * unless an interceptor consumes it. A subscriber added later gets the kept message at once.
 */
package cache

import common.callback.Subscriber
import interceptor.MessageInterceptor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class MessageCache<K : Any, V : Any> {

    val interceptors = CopyOnWriteArrayList<MessageInterceptor<V?>>()

    private val subscribers = ConcurrentHashMap<K, CopyOnWriteArrayList<Subscriber<V>>>()
    private val latest = ConcurrentHashMap<K, V>()

    fun addSubscriber(key: K, subscriber: Subscriber<V>) {
        subscribers.getOrPut(key) { CopyOnWriteArrayList() }.addIfAbsent(subscriber)
        latest[key]?.let { subscriber.onSubscribe(it) }
    }

    fun removeSubscriber(key: K, subscriber: Subscriber<V>) {
        subscribers[key]?.remove(subscriber)
    }

    fun put(key: K, value: V) {
        if (interceptors.any { it.intercept(value) }) return
        latest[key] = value
        subscribers[key]?.forEach { it.onSubscribe(value) }
    }

    fun clear() {
        latest.clear()
    }
}
