/*
 * Copies every gift set on giftInput whose gift_type is 2 into specialGift; other gifts leave
 * specialGift unchanged.
 */
package app.message.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.daltavia.ui.gift.bean.Gift

class GiftViewModel(application: Application) : AndroidViewModel(application) {

    val giftInput = MutableLiveData<Gift>()
    val specialGift = MutableLiveData<Gift?>()

    init {
        // Gifts of type 2 are forwarded to specialGift
        giftInput.observeForever {
            if (it?.gift_type == 2) {
                // Observer callbacks run on the main thread, so setting value directly is allowed
                // here.
                this.specialGift.value = it
            }
        }
    }

}
