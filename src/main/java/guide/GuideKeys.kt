/*
 * Storage keys that remember which one-time guides were shown.
 */
package guide

object GuideKeys {
    val messageTipKey: String = "guide_home_message_tip_shown"
    val messageGuideKey: String = "guide_conversation_list_shown"
}
