/*
 * The "refer event" values of gift analytics: which screen led to a gift being sent.
 */
package app.gift.backpack

object SensorsTrackerHolder {
    object referEvents {
        val SEND_GIFT_GUIDE_DIALOG = ReferEvent("send_gift_guide_dialog")
    }

    class ReferEvent(private val value: String) {
        fun value(): String = value
    }
}
