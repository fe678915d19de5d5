/*
 * Binds R.layout.item_syri_vel_lives, a small-team live entry: avatar and brand animation,
 * nickname, medal, relation, info line, and the live status (animation and line).
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.daltavia.ui.base.view.CustomSVGAImageView
import com.daltavia.view.common.StrokeImageView
import me.daltavia.R

/**
 * Built only through inflate, and all nine children are required.
 */
class ItemSyriVelLivesBinding private constructor(
    private val rootView: View,
    val ivAvatar: StrokeImageView,
    val svgaBrand: CustomSVGAImageView,
    val tvNickname: TextView,
    val ivMedal: ImageView,
    val tvRelation: TextView,
    val tvInfo: TextView,
    val layoutLiveStatus: View,
    val svgaLiveStatus: CustomSVGAImageView,
    val tvDesc: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSyriVelLivesBinding {
            // Inflated with attachToRoot false so that the returned view is the entry itself.
            val root = inflater.inflate(R.layout.item_syri_vel_lives, parent, false)
            // With a null parent, attaching is skipped without error.
            if (attachToParent) parent?.addView(root)
            // Each requireViewById throws IllegalArgumentException on a missing id, stopping at
            // the first absent view. The type each lookup returns follows the matching constructor
            // parameter.
            return ItemSyriVelLivesBinding(
                root, root.requireViewById(R.id.iv_avatar), root.requireViewById(R.id.svga_brand),
                root.requireViewById(R.id.tv_nickname), root.requireViewById(R.id.iv_medal),
                root.requireViewById(R.id.tv_relation), root.requireViewById(R.id.tv_info),
                root.requireViewById(R.id.layout_live_status), root.requireViewById(R.id.svga_live_status),
                root.requireViewById(R.id.tv_desc)
            )
        }
    }
}
