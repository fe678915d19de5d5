/*
 * Views of layout beauty_item: one beauty effect row: its container, icon and title.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import me.daltavia.R

/**
 * The three children are looked up once at construction; requireViewById throws for a missing id,
 * so a layout change shows when the row is created.
 */
class BeautyItemBinding(val root: View) {
    val container: View = root.requireViewById(R.id.beauty_item_container)
    val icon: ImageView = root.requireViewById(R.id.beauty_item_icon)
    val title: TextView = root.requireViewById(R.id.beauty_item_title)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BeautyItemBinding {
            // Parent is passed only so its layout params apply; the view is added to parent solely
            // when attachToParent is true.
            val view = inflater.inflate(R.layout.beauty_item, parent, false)
            if (attachToParent) parent?.addView(view)
            return BeautyItemBinding(view)
        }
    }
}
