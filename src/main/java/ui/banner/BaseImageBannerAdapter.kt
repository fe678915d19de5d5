/*
 * Builds every banner holder around a plain ImageView that fills its parent and stretches its
 * image with FIT_XY. Binding and descriptions are left to subclasses.
 */
package ui.banner

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import bannerview.BannerViewHolder

/**
 * image banner adapter base
 */
abstract class BaseImageBannerAdapter<T : Any> : BaseBannerAdapter<T, BannerViewHolder>() {
    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val contentView = ImageView(parent?.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            // FIT_XY ignores the aspect ratio, so an image stretches to the view's exact size.
            scaleType = ImageView.ScaleType.FIT_XY
        }
        return BannerViewHolder(contentView)
    }
}
