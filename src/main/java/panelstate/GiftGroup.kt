/*
 * The recommended gifts the gift panel shows for the selected members, and how they were chosen.
 */
package panelstate

import com.daltavia.ui.gift.bean.Gift

data class GiftGroup(val state: ActivityStack, val gifts: List<Gift?>)
