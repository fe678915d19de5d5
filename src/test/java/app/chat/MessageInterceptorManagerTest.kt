/*
 * Uses MessageInterceptorManager's shared state directly, without Robolectric. Messages cached
 * under a key reach that key's subscribers, and an added interceptor stops the messages it
 * matches. Every message is handled before the calls return. The unsubscribe, removeInterceptor
 * and clearCache calls at the end undo the setup so that other tests start clean.
 */
package app.chat

import com.obrovan.data.message.db.table.MessageEntity
import common.callback.Subscriber
import interceptor.MessageInterceptor
import org.junit.Assert.assertEquals
import org.junit.Test

class MessageInterceptorManagerTest {

    @Test
    fun cachedMessagesReachSubscribersUnlessIntercepted() {
        val seen = mutableListOf<String>()
        val subscriber = object : Subscriber<MessageEntity> {
            override fun onSubscribe(data: MessageEntity) { seen.add(data.msg_id) }
        }
        val blockHints = object : MessageInterceptor<MessageEntity?> {
            override fun intercept(message: MessageEntity?) = message?.meta_type == "Hint"
        }
        // m1 is cached before anyone subscribes, yet it is expected in seen, so subscribe must
        // deliver messages already cached under its key.
        MessageInterceptorManager.cacheMessage("message", MessageEntity().apply { msg_id = "m1" })
        MessageInterceptorManager.subscribe("message", subscriber)
        MessageInterceptorManager.addInterceptor(blockHints)
        // Has meta_type "Hint", so the interceptor added above stops it.
        MessageInterceptorManager.cacheMessage("message", MessageEntity().apply { msg_id = "m2"; meta_type = "Hint" })
        MessageInterceptorManager.cacheMessage("message", MessageEntity().apply { msg_id = "m3" })
        // Cached under another key, so the "message" subscriber never gets it.
        MessageInterceptorManager.cacheMessage("other", MessageEntity().apply { msg_id = "m4" })
        MessageInterceptorManager.unsubscribe("message", subscriber)
        MessageInterceptorManager.removeInterceptor(blockHints)
        MessageInterceptorManager.clearCache()

        assertEquals(listOf("m1", "m3"), seen)
    }
}
