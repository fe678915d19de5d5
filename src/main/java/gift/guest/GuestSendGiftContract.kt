/*
 * The guest-side gift prompt of a video room (GuestSendGiftPresenter) as GiftDialogController
 * drives it: the prompt's checks, its gift panel, a changed target and a finished send.
 */
package gift.guest

import com.daltavia.model.live.LiveMember
import com.daltavia.ui.gift.bean.GiftConsumeRecord

interface GuestSendGiftContract {
    fun notifyViewWithSendGift(data: GiftConsumeRecord?)

    fun destroy()

    fun showDialogWithCheck(reset: Boolean)

    fun showSendGiftDialog()

    fun onTargetChanged(target: LiveMember?, isSendGift: Boolean)

    fun dismissDialog()
}
