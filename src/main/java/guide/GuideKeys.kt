/*
 * Storage keys that remember which one-time guides were shown.
 */
package guide

object GuideKeys {
    val messageTipKey: String = "guide_home_message_tip_shown"
    val messageGuideKey: String = "guide_conversation_list_shown"

    /** Set when the conversation list guide is due, and when it was shown. */
    fun messageListGuideKey(): String = "message_list_guide"
    fun messageListGuideShowKey(): String = "message_list_guide_show"
}
