/*
 * How sending a gift ended: whether the server accepted it, its answer, and whether the panel may go on
 * (false when the server refused the send outright).
 */
package quadelio

data class SendGiftResult(val success: Boolean, val data: Any?, val canContinue: Boolean)
