/*
 * Holds one process-wide MessageCache keyed by String tags. Subscriber and interceptor
 * registration go through synchronized methods, while cacheMessage and clearCache pass straight to
 * the cache.
 */
package app.chat

import cache.MessageCache
import interceptor.MessageInterceptor
import com.obrovan.data.message.db.table.MessageEntity
import common.callback.Subscriber

object MessageInterceptorManager {

    private val messageCache = MessageCache<String, MessageEntity>()

    /**
     * Synchronized on the object, so registrations and removals from different threads run one at
     * a time.
     */
    @Synchronized
    fun subscribe(tag: String, subscriber: Subscriber<MessageEntity>) {
        messageCache.addSubscriber(tag, subscriber)
    }

    @Synchronized
    fun unsubscribe(tag: String, subscriber: Subscriber<MessageEntity>) {
        messageCache.removeSubscriber(tag, subscriber)
    }

    @Synchronized
    fun addInterceptor(interceptor: MessageInterceptor<MessageEntity?>) {
        messageCache.interceptors.add(interceptor)
    }

    @Synchronized
    fun removeInterceptor(interceptor: MessageInterceptor<MessageEntity?>) {
        messageCache.interceptors.remove(interceptor)
    }

    fun cacheMessage(tag: String, customMsg: MessageEntity) {
        messageCache.put(tag, customMsg)
    }

    fun clearCache() {
        messageCache.clear()
    }
}
