/*
 * Whether the auth center's real-avatar (video) entry is open. It is open in this build; the entry
 * checks it before it reacts to a tap.
 */
package feature

object GiftSendOptions {
    @JvmStatic
    fun isEnabled(): Boolean = true
}
