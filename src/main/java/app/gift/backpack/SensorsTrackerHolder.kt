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

    /** The refer-event values that a gift send's own screen sets (the secret gift, id 480). */
    enum class Source(val value: String) {
        SECRET_GIFT("secret_gift")
    }

    /** The entry of the gift send about to happen, for the backpack's tracking. */
    @JvmStatic
    var source: String? = null

    /** The refer event of the screen now tracked (SensorsTracker's), sent with each gift. */
    @JvmStatic
    fun referEvent(): String = zj.SensorsTracker.referEvent()
}
