/*
 * Binds gift wall entries into a RecyclerView through view-binding holders. Each row shows a gift
 * icon, the giver's avatar, the price and the name, or an empty placeholder when the entry has no
 * gift icon. The context and list come in through the secondary constructor. Row clicks go to an
 * optional listener set with setItemClickListener.
 */
package com.daltavia.ui.live.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.GiftWallItemBinding
import com.daltavia.ui.live.video.bean.GiftWallBean
import com.daltavia.utils.ImageLoader
import me.daltavia.R
import util.StringUtils

class GiftWallAdapter : RecyclerView.Adapter<GiftWallAdapter.GiftWallViewHolder> {
    var context: Context
    var onItemClickListener: OnItemClickListener? = null
    var giftWallList: ArrayList<GiftWallBean>
    override fun getItemCount(): Int {
        // The row count is fixed at ten, whatever the size of the list.
        return 10
    }

    override fun onBindViewHolder(holder: GiftWallViewHolder, position: Int) {
        val binding = holder.binding
        // The lambda keeps the position given at bind time, and nothing is reported until a
        // listener has been set.
        binding.contentLayout.setOnClickListener { v: View? -> if (onItemClickListener != null) onItemClickListener!!.onItemClick(position) }
        val bean = giftWallList[position]
        val iconUrl = bean?.gift?.icon_url
        // A missing or empty icon URL takes the placeholder branch. Otherwise the avatar falls
        // back to the placeholder drawable when it has no image, and a price such as 520 is shown
        // as its decimal text.
        if (!StringUtils.isEmpty(iconUrl)) {
            binding.emptyView.visibility = View.GONE
            ImageLoader.getInstance().loadImage(context, binding.giftIcon, iconUrl)
            val avatarUrl = bean?.member?.avatar_url
            ImageLoader.getInstance().loadImage(context, binding.avatar, avatarUrl, R.drawable.avatar_placeholder)
            binding.priceText.text = bean?.gift?.price?.toString()
            binding.nameText.text = bean?.gift?.name
        } else {
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftWallViewHolder {
        val binding = GiftWallItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return GiftWallViewHolder(binding)
    }

    fun setItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    class GiftWallViewHolder(val binding: GiftWallItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    constructor(context: Context, giftWallList: ArrayList<GiftWallBean>) {
        this.context = context
        this.giftWallList = giftWallList
    }
}
