/*
 * ReturnGiftPresenter's checker: whether a gift message in a seven-seat room is a gift to the
 * current member from someone else, and whether the return-gift button (shouldShow) or popup
 * (canHandle) applies to this member's group in the module config (ReturnGiftConfigPresenter).
 */
package gift.guest

import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.ui.live.audio.seven.bean.Room

class SendHelloUseCase {

    private val config = ReturnGiftConfigPresenter()

    fun getConfig(): ReturnGiftConfigPresenter = config

    /** The return-gift button on a gift message in the room's chat. */
    fun shouldShow(room: Room?, customMsg: CustomMsg?): Boolean =
        room != null && isGiftToMe(customMsg) && config.isReturnGiftBtnShown

    /** The return-gift popup for a gift message that arrives in the room. */
    fun canHandle(room: Room?, customMsg: CustomMsg?): Boolean =
        room != null && isGiftToMe(customMsg) && config.isReturnGiftWinShown

    private fun isGiftToMe(customMsg: CustomMsg?): Boolean {
        val record = customMsg?.giftConsumeRecord ?: return false
        val me = ExtCurrentMember.uid()
        return me.isNotEmpty() && record.target?.member_id == me && record.member?.member_id != me
    }
}
