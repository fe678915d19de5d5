/*
 * The text form a location upload sends: the params JSON as it is (the network layer encrypts
 * the fields its configuration names); a blank text gives null. Also keeps the chat messages the
 * message list last paged, by msg_id (a small bounded cache).
 */
package cache

object CacheHelper {
    @JvmStatic
    fun encode(json: String?): String? = json?.takeIf { it.isNotBlank() }

    @JvmStatic
    fun getCache(json: String?): String? = encode(json)

    private const val MAX_MESSAGES = 200
    private val messages = object : LinkedHashMap<String, com.obrovan.data.message.db.table.MessageEntity>(64, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, com.obrovan.data.message.db.table.MessageEntity>?) =
            size > MAX_MESSAGES
    }

    @JvmStatic
    fun cacheMessage(entity: com.obrovan.data.message.db.table.MessageEntity) {
        synchronized(messages) { messages[entity.msgId ?: return] = entity }
    }

    /** Keeps a copy of the message as it is before an edit. */
    @JvmStatic
    fun saveOld(entity: com.obrovan.data.message.db.table.MessageEntity) = cacheMessage(entity.copyOf())

    private val conversations = java.util.concurrent.ConcurrentHashMap<String, com.obrovan.data.message.db.table.ConversationEntity>()

    /** Keeps a conversation (with its member) as a list last loaded it, by id. */
    @JvmStatic
    fun save(entity: com.obrovan.data.message.db.table.ConversationEntity) {
        conversations[entity.id ?: return] = entity
    }

    /** Keeps the message as it is after an edit. */
    @JvmStatic
    fun saveNew(entity: com.obrovan.data.message.db.table.MessageEntity) = cacheMessage(entity)
}
