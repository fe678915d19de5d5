/*
 * The button an enter-room chat line offers (the IM extension's "enter_room_button"): its kind,
 * its text, the greeting the presenter sends with a welcome and the member a "reply" button is for.
 * The kind names are read from the method names; no file gives the server's values.
 */
package com.obrovan.core.liveroom.ui.chat.bean

class EnterRoomBtn {
    var type: String? = null
    var button_content: String? = null
    var greet_content: String? = null
    var target_id: String? = null

    fun isWelcomeStranger(): Boolean = type == WELCOME_STRANGER
    fun isWelcomeMember(): Boolean = type == WELCOME_MEMBER
    fun isReplyTa(): Boolean = type == REPLY_TA
    fun isSignIn(): Boolean = type == SIGN_IN
    fun isJoinTeam(): Boolean = type == JOIN_TEAM

    companion object {
        const val WELCOME_STRANGER = "welcome_stranger"
        const val WELCOME_MEMBER = "welcome_member"
        const val REPLY_TA = "reply_ta"
        const val SIGN_IN = "sign_in"
        const val JOIN_TEAM = "join_team"

        /** The button of an extension map; null when there is no map. */
        fun toEnterRoomBtn(map: HashMap<*, *>?): EnterRoomBtn? = map?.let {
            EnterRoomBtn().apply {
                type = it["type"]?.toString()
                button_content = it["button_content"] as? String
                greet_content = it["greet_content"] as? String
                target_id = it["target_id"]?.toString()
            }
        }
    }
}
