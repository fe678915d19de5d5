/*
 * Folds the room chat's small gifts: a gift of the same kind from the same sender to the same
 * receiver within FOLD_WINDOW_MS of the last one shown is folded into it (not shown again); any
 * other gift is handed on at once.
 */
package medal

import com.obrovan.core.liveroom.repo.bean.GiftChatRoomMsg

class GiftQueue {
    private val lastShown = HashMap<String, Long>()

    fun enqueue(msg: GiftChatRoomMsg, show: (GiftChatRoomMsg) -> Unit) {
        val key = "${msg.id}_${msg.target?.id}_${msg.gift?.id}_${msg.gift?.name}"
        val now = System.currentTimeMillis()
        val folded = synchronized(lastShown) {
            val last = lastShown[key]
            if (last != null && now - last < FOLD_WINDOW_MS) {
                true
            } else {
                lastShown[key] = now
                false
            }
        }
        if (!folded) show(msg)
    }

    companion object {
        const val FOLD_WINDOW_MS = 3_000L
    }
}
