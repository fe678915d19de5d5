/*
 * Pages of the VIP benefit banner (ViewPager2): each page shows a BannerVipBean's image, title and
 * text. Pages of the pay-success screen (mFromSource "pay_vip_success") draw white text.
 */
package com.daltavia.view.common

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.model.config.BannerVipBean
import images.ImageLoader

/**
 * Each submitted list is diffed against the last one with DIFF, so only the pages that changed are
 * rebound.
 */
class BannerPager2Adapter : ListAdapter<BannerVipBean, BannerPager2Adapter.PageHolder>(DIFF) {

    class PageHolder(val root: LinearLayout, val image: ImageView, val title: TextView, val content: TextView) :
        RecyclerView.ViewHolder(root)

    /**
     * Builds each page in code: a vertical column, centred horizontally, that fills the page,
     * since ViewPager2 needs every page to match its own size.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        /**
         * 64 dp in pixels: at density 2.0 the image is 128 px square; toInt drops any fraction.
         */
        val size = (64 * context.resources.displayMetrics.density).toInt()
        val image = ImageView(context).also { root.addView(it, LinearLayout.LayoutParams(size, size)) }
        val title = TextView(context).also { root.addView(it) }
        val content = TextView(context).also { root.addView(it) }
        return PageHolder(root, image, title, content)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val bean = getItem(position)
        holder.title.text = bean.title
        holder.content.text = bean.content
        // Any other source, null included, gets dark grey text on both lines.
        val textColor = if (bean.mFromSource == "pay_vip_success") Color.WHITE else Color.parseColor("#FF333333")
        holder.title.setTextColor(textColor)
        holder.content.setTextColor(textColor)
        ImageLoader.loadImage(holder.image, bean.image_url)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<BannerVipBean>() {
            // Items match only when they are the same instance, so an equal bean in a new list
            // counts as removed and inserted.
            override fun areItemsTheSame(oldItem: BannerVipBean, newItem: BannerVipBean) = oldItem === newItem
            // Only type, title and mFromSource are compared; content and image_url are not.
            override fun areContentsTheSame(oldItem: BannerVipBean, newItem: BannerVipBean) =
                oldItem.type == newItem.type && oldItem.title == newItem.title && oldItem.mFromSource == newItem.mFromSource
        }
    }
}
