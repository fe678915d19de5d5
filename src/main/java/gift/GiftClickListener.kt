/*
 * Hears the cells of the gift grids (gift list, backpack, crystal box, announcement gifts): a tap
 * hands on the gift, its position and the cell's repeat-click button (null when the cell has none
 * or the gift can't repeat), a long press the gift and its position, and a finger lifted from a
 * blind-box cell its touch point.
 */
package gift

import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.widget.RepeatClickView

interface GiftClickListener {
    fun onGiftClick(gift: Gift, position: Int, repeatClickView: RepeatClickView?)

    fun onGiftLongClick(gift: Gift, position: Int) {}

    fun onBlindBoxTouchUp(x: Int, y: Int) {}
}
