/*
 * Binds R.layout.item_recall_room, a room of the recall screen: the row, host avatar, live status
 * (animation and text), age, province, call button and picked mark.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.daltavia.view.common.LiveVideoSvgView
import me.daltavia.R

/**
 * Built only through inflate, and every child view is required.
 */
class ItemRecallRoomBinding private constructor(
    private val rootView: View,
    val llRoom: View,
    val ivAvatar: ImageView,
    val svgStatus: LiveVideoSvgView,
    val tvStatus: TextView,
    val tvAge: TextView,
    val tvProvince: TextView,
    val tvCall: TextView,
    val ivSelected: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemRecallRoomBinding {
            val root = inflater.inflate(R.layout.item_recall_room, parent, false)
            // With a null parent, attaching is skipped without error.
            if (attachToParent) parent?.addView(root)
            // root is passed twice, so llRoom and getRoot() are the same view. Each
            // requireViewById throws IllegalArgumentException on a missing id, and by then the
            // root has already been added to parent if attachToParent is true.
            return ItemRecallRoomBinding(
                root, root, root.requireViewById(R.id.iv_avatar), root.requireViewById(R.id.svg_status),
                root.requireViewById(R.id.tv_status), root.requireViewById(R.id.tv_age),
                root.requireViewById(R.id.tv_province), root.requireViewById(R.id.tv_call),
                root.requireViewById(R.id.iv_selected)
            )
        }
    }
}
