/*
 * Turns the gift of a gift message into the Gift the room's effect view plays: the consumed gift's
 * id, name, price and effect files; the callback gets it on the main thread.
 */
package Rp

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord

object CustomGiftLoader {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun loadGift(context: Context, consumed: GiftConsumeRecord.ConsumeGift, customMsg: CustomMsg?, callback: (Gift?) -> Unit) {
        val gift = Gift().apply {
            gift_id = consumed.gift_id
            name = consumed.name
            price = consumed.price
            face_res = consumed.face_res
            special_effects_url = consumed.special_effects_url
            new_special_effects_url = consumed.new_special_effects_url
            count = customMsg?.giftConsumeRecord?.count ?: 1
        }
        main.post { callback(gift) }
    }
}
