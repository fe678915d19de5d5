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

    /** The gift dialogs of a chat a gift send can come from. */
    enum class SendGiftDialogType(val value: String) {
        CONVERSATION_DETAIL_GIFT_BOX("conversation_detail_gift_box"),
        SEND_GIFT_GIVE_DIALOG("send_gift_give_dialog"),
        SEND_GIFT_FREE_DIALOG("send_gift_free_dialog"),
        SEND_GIFT_RETURN_DIALOG("send_gift_return_dialog"),
        SEND_GIFT_CONTINUE_DIALOG("send_gift_continue_dialog")
    }

    /** Records the dialog [type] as the entry of the gift send about to happen (source). */
    @JvmStatic
    fun track(type: String) {
        source = type
    }

    /** The refer event of the last gift sent from a prompt (the guest gift prompt), reported with its success. */
    private var giftReferEvent: String? = null

    @JvmStatic
    fun setGiftReferEvent(event: String) {
        giftReferEvent = event
    }

    @JvmStatic
    fun getGiftReferEvent(): String? = giftReferEvent

    /** The refer event of the screen now tracked (SensorsTracker's), sent with each gift. */
    @JvmStatic
    fun referEvent(): String = zj.SensorsTracker.referEvent()
}
