/*
 * What a guest seat of the love audio room (LoveAudioGuestView) asks its room to do: open the
 * member's card, report the member, or switch the member's own mic.
 */
package guest

import com.daltavia.ui.me.bean.V2Member

interface GuestActionListener {
    fun onAvatarClick(memberId: String?)

    fun onClickReport(member: V2Member?)

    fun switchMic(member: V2Member?)
}
