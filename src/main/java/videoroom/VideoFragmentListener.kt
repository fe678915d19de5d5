/*
 * What a seat on the one-to-one room's stage asks its room screen to do: move a member on or off
 * the mic, open the member's detail card, open the gift panel for the member, or report the member.
 */
package videoroom

import com.daltavia.ui.me.bean.V2Member

interface VideoFragmentListener {
    fun switchMic(member: V2Member?)

    fun onClickShowDetailDialog(targetId: String?, recommendMemberType: Int)

    fun onClickOpenGiftView(member: V2Member?, giftBoxClick: Boolean)

    fun onClickReport(member: V2Member?)
}
