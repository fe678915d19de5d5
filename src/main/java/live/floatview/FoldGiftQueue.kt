/*
 * Folds cheap gift messages in a room's chat: repeats of the same gift from the same sender within
 * a short window replace one another, and only the last one is released to the chat list.
 */
package live.floatview

import android.os.Handler
import android.os.Looper
import com.daltavia.model.live.custom.CustomMsg
import imdata.EventItem

class FoldGiftQueue(private val windowMs: Long = 1000L) {
    private val handler = Handler(Looper.getMainLooper())
    private val pending = LinkedHashMap<String, Pair<EventItem<CustomMsg>, CustomMsg>>()

    fun add(message: EventItem<CustomMsg>, customMsg: CustomMsg, release: (EventItem<CustomMsg>, CustomMsg) -> Unit) {
        val key = "${customMsg.account}/${customMsg.giftConsumeRecord?.gift?.gift_id}"
        val first = !pending.containsKey(key)
        pending[key] = message to customMsg
        if (first) {
            handler.postDelayed({
                pending.remove(key)?.let { (m, c) -> release(m, c) }
            }, windowMs)
        }
    }

    fun clear() {
        handler.removeCallbacksAndMessages(null)
        pending.clear()
    }
}
