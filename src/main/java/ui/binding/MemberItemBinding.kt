/*
 * Binds one member card of the gift recipient list (layout gift_member_item): the card, avatar,
 * nickname, selected mark and role tag.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import me.daltavia.R

class MemberItemBinding private constructor(val root: View) {
    val memberLayout: ViewGroup = root.findViewById(R.id.gift_member_layout)!!
    val ivAvatar: ImageView = root.findViewById(R.id.gift_member_avatar)!!
    val tvNickname: TextView = root.findViewById(R.id.gift_member_nickname)!!
    val ivSelected: ImageView = root.findViewById(R.id.gift_member_selected)!!
    val tvRole: TextView = root.findViewById(R.id.gift_member_role)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MemberItemBinding =
            MemberItemBinding(inflater.inflate(R.layout.gift_member_item, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
