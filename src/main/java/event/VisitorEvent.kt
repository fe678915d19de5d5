/*
 * A tap on a recent-visitor card, for the visitor tab: type 1 (a VIP's tap) opens the match
 * dialog with the visitor (member), any other type (a tap on a locked card) opens the VIP cashier.
 */
package event

import com.daltavia.ui.me.bean.LikedMeMember

class VisitorEvent(val type: Int, val member: LikedMeMember?) {
    override fun toString(): String = "VisitorEvent(type=$type, member=${member?.member?.id})"
}
