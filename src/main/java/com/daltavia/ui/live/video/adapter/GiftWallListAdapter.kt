/*
 * Renders a dialog's gift wall list with one card per entry, drawing each gift as lit or unlit.
 * Lit entries are fully opaque and show a count label when the amount is positive. Unlit entries
 * are faded, covered by the top view and show a fixed label instead of a count. Tapping the card
 * sends the gift id, and tapping the avatar sends the member id, each through an optional callback
 * passed to the constructor.
 */
package com.daltavia.ui.live.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.me.bean.GiftWallBean
import util.StringUtils
import image.ImageLoader
import me.daltavia.databinding.DialogGiftWallItemLayoutBinding

class GiftWallListAdapter(
    private val context: Context,
    private val dataList: ArrayList<GiftWallBean>,
    private val actionGift: ((String?) -> Unit)? = null,
    private val actionMember: ((String?) -> Unit)? = null,
) : RecyclerView.Adapter<GiftWallListAdapter.GiftWallListViewHolder>() {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: GiftWallListViewHolder, position: Int) {
        val bean = dataList[position]
        holder.binding.run {
            ImageLoader.loadImage(ivGiftIcon, bean.gift_icon)
            tvGiftName.text = bean.gift_name
            // A null flag counts as unlit, because only a true value takes this branch.
            if (bean.is_light_on == true) {
                ivGiftIcon.alpha = 1F
                tvGiftName.alpha = 1F
                tvGiftNum.alpha = 1F
                viewTop.visibility = View.GONE
                // A null amount is treated as zero, so 0 or null hides the count, while 3 shows
                // "3" followed by the unit suffix.
                if ((bean.amount ?: 0) > 0) {
                    tvGiftNum.visibility = View.VISIBLE
                    tvGiftNum.text = "${bean.amount}个"
                } else {
                    tvGiftNum.visibility = View.GONE
                }
            } else {
                // Dims icon, name and count to 30% opacity so unlit entries stand apart from lit
                // ones, whose views were set back to full opacity above.
                ivGiftIcon.alpha = 0.3F
                tvGiftName.alpha = 0.3F
                tvGiftNum.alpha = 0.3F
                viewTop.visibility = View.VISIBLE
                tvGiftNum.visibility = View.VISIBLE
                tvGiftNum.text = "未点亮"
            }
            // The avatar and the tag are hidden when their source string is empty, so a recycled
            // row does not keep content from an earlier entry.
            if (!StringUtils.isEmpty(bean.member?.avatar_url)) {
                ivAvatar.visibility = View.VISIBLE
                ImageLoader.loadImage(ivAvatar, bean.member?.avatar_url, circle = true)
            } else {
                ivAvatar.visibility = View.GONE
            }
            if (!StringUtils.isEmpty(bean.gift_desc)) {
                tvTag.visibility = View.VISIBLE
                tvTag.text = bean.gift_desc
            } else {
                tvTag.visibility = View.GONE
            }
            root.setOnClickListener {
                actionGift?.invoke(bean.gift_id)
            }
            ivAvatar.setOnClickListener {
                actionMember?.invoke(bean.member?.id)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        pos: Int,
    ): GiftWallListViewHolder {
        val binding = DialogGiftWallItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return GiftWallListViewHolder(binding)
    }

    inner class GiftWallListViewHolder(val binding: DialogGiftWallItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
