/*
 * Hands the conversations that a message sync stored or deleted to the screens that registered
 * for them (for one, an open chat refreshing its tags).
 */
package conversationsync

import com.obrovan.data.message.db.table.ConversationEntity
import java.util.concurrent.CopyOnWriteArrayList

object ConversationSync {
    private val listeners = CopyOnWriteArrayList<ConversationListener<ConversationEntity>>()

    @JvmStatic
    fun register(listener: ConversationListener<ConversationEntity>) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    @JvmStatic
    fun unregister(listener: ConversationListener<ConversationEntity>) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun notifyUpdate(data: List<ConversationEntity>) = listeners.forEach { it.onUpdate(data.toMutableList()) }

    @JvmStatic
    fun notifyDelete(data: List<ConversationEntity>) = listeners.forEach { it.onDelete(data.toMutableList()) }
}
