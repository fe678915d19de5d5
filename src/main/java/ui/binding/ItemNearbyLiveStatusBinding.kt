/*
 * Binds R.layout.spy, a nearby member cell in live state: the tinted status icon, its animated
 * effect and the label.
 */
package ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.daltavia.ui.base.view.CustomSVGAImageView
import me.daltavia.R

class ItemNearbyLiveStatusBinding private constructor(
    private val rootView: View,
    val ivIcon: ImageView,
    val svgaStatus: CustomSVGAImageView,
    val tvLabel: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = ItemNearbyLiveStatusBinding(
            root, root.findViewById<ImageView>(R.id.iv_icon)!!, root.findViewById<CustomSVGAImageView>(R.id.svga_status)!!, root.findViewById<TextView>(R.id.tv_label)!!
        )
    }
}
