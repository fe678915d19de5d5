/*
 * Records the gifts sent from the live video seat (GiftSendCallback): how many times each gift id
 * was sent in this process, and the last one.
 */
package app.gift.record

import android.content.Context
import com.daltavia.ui.gift.bean.Gift

class GiftEventRecorder private constructor() {

    private val counts = HashMap<Int, Int>()

    var lastGiftId: Int = 0
        private set

    @Synchronized
    fun record(context: Context?, gift: Gift) {
        counts[gift.gift_id] = (counts[gift.gift_id] ?: 0) + 1
        lastGiftId = gift.gift_id
    }

    @Synchronized
    fun count(giftId: Int): Int = counts[giftId] ?: 0

    companion object {
        private val instance = GiftEventRecorder()

        @JvmStatic
        fun getInstance(): GiftEventRecorder = instance
    }
}
