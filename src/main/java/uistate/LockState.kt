/*
 * The family room's lock button: whether the room is locked, whether a mic seat is locked, the
 * button text and the confirm dialog's message and button text.
 */
package uistate

data class LockState(
    val isLock: Boolean,
    val micSeatLock: Boolean,
    val actionText: String,
    val dialogMessage: String,
    val dialogBtTxt: String
)
