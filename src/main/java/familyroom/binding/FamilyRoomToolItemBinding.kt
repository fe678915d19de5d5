/*
 * Views of one tool row of the family room top bar (layout item_family_room_tool).
 */
package familyroom.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import me.daltavia.R

/**
 * Holds the container, icon and title views of one inflated tool row, each found once with
 * requireViewById, which throws if the layout lacks that id.
 */
class FamilyRoomToolItemBinding(val root: View) {
    val container: View = root.requireViewById(R.id.family_tool_container)
    val imageView: ImageView = root.requireViewById(R.id.family_tool_icon)
    val textView: TextView = root.requireViewById(R.id.family_tool_title)

    companion object {
        // The row is inflated without attaching and then added to parent by hand when
        // attachToParent is set; a null parent leaves it unattached.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FamilyRoomToolItemBinding =
            FamilyRoomToolItemBinding(inflater.inflate(R.layout.item_family_room_tool, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
