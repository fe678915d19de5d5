/*
 * Views of one member row of the family room's invite list (layout item_family_room_invite).
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import me.daltavia.R

/**
 * Holds one inflated row and looks up its four children once, when the binding is built;
 * requireViewById throws if the row's layout lacks any of these ids, so a renamed id fails when
 * the row is created.
 */
class AgreementHighlighter(val root: View) {
    val avatar: ImageView = root.requireViewById(R.id.invite_avatar)
    val nickname: TextView = root.requireViewById(R.id.invite_nickname)
    val baseInfo: TextView = root.requireViewById(R.id.invite_base_info)
    val button: TextView = root.requireViewById(R.id.invite_button)

    companion object {
        // Passing parent lets its layout params apply to the row's root; the row joins parent only
        // when attachToParent is set.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AgreementHighlighter =
            AgreementHighlighter(inflater.inflate(R.layout.item_family_room_invite, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
