/*
 * Binds R.layout.spz, a nearby member cell with its online icon and label.
 */
package ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import me.daltavia.R

class ItemNearbyOnlineBinding private constructor(
    private val rootView: View,
    val ivStatus: ImageView,
    val tvLabel: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = ItemNearbyOnlineBinding(root, root.findViewById<ImageView>(R.id.iv_status)!!, root.findViewById<TextView>(R.id.tv_label)!!)
    }
}
