/*
 * Set when a gift send asked for the "keep giving" dialog while the main screen was not shown; the
 * screen shows the dialog when it comes back and clears the flag.
 */
package giftstate

object GiftKeepGivingState {
    var isPending: Boolean = false
}
