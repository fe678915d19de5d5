/*
 * Views of layout ui_screens_item_recommend_user: a recommended member's card with its decoration
 * animation, decoration image and medal.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.daltavia.ui.base.view.CustomSVGAImageView
import me.daltavia.R

/**
 * A plain holder, not a ViewBinding. Its three children are looked up eagerly in declaration
 * order, and the first missing one throws IllegalArgumentException, so later ones are never tried.
 */
class ItemRecommendUserBinding(val root: View) {
    val svgaView: CustomSVGAImageView = root.requireViewById(R.id.recommend_user_svga)
    val decorateIcon: ImageView = root.requireViewById(R.id.recommend_user_decorate)
    val medalIcon: ImageView = root.requireViewById(R.id.recommend_user_medal)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemRecommendUserBinding {
            val view = inflater.inflate(R.layout.ui_screens_item_recommend_user, parent, false)
            // Attaching happens before the lookups, so a lookup failure leaves the card in parent.
            // A null parent skips attaching.
            if (attachToParent) parent?.addView(view)
            return ItemRecommendUserBinding(view)
        }
    }
}
