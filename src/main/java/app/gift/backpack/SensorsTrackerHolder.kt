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

    /** The entries a gift send can come from. */
    enum class Event(val value: String) {
        PERSON_DETAIL_SEND_GIFT_ADD_FRIEND("person_detail_send_gift_add_friend")
    }

    /** The entry of the gift send about to happen, for the backpack's tracking. */
    @JvmStatic
    var source: String? = null
}
