/*
 * String resources of the room chat's gift rows, under the names the lucky-box row reads them.
 */
package res

import me.daltavia.R

object StringRes {
    /** Sender, receiver, gift, count and what the box or bag gave. */
    val luckyBoxBagText = R.string.live_chat_lucky_box_bag
    /** Sender, count, gift and receiver. */
    val luckyBoxGiftText = R.string.live_chat_lucky_box_gift
}
