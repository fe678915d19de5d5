/*
 * Shows the gifts that can be sent and keeps at most one selected by holding the selected item's
 * content view. The first row is selected on its first bind. Every change of selection is reported
 * through onGiftSelected with the chosen gift. A null gift list yields no rows.
 */
package com.daltavia.ui.live.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.gift.bean.Gift
import image.ImageLoader
import me.daltavia.databinding.VideoItemSendGiftBinding

class SendGiftAdapter(val context: Context, private val giftList: List<Gift>?,
                      private val onGiftSelected: ((Gift?) -> Unit)?) : RecyclerView.Adapter<SendGiftAdapter.SendGiftViewHolder>() {
    private var selectedView: View? = null
    private var selectedPosition = RecyclerView.NO_POSITION
    override fun getItemCount(): Int {
        return giftList?.size ?: 0
    }

    override fun onBindViewHolder(holder: SendGiftViewHolder, position: Int) {
        // With a null list the holder is left as it is.
        val gift = giftList?.get(position) ?: return
        holder.binding.run {
            ImageLoader.loadImage(sendGiftItemIconIv, gift.icon_url)
            sendGiftItemNameTv.text = gift.name ?: ""
            sendGiftItemPriceTv.text = "${gift.price}玫瑰"
            // The automatic selection runs only while nothing is selected yet. Rebinding position
            // 0 later therefore neither overrides the user's choice nor fires the callback again.
            if (position == 0 && selectedPosition == RecyclerView.NO_POSITION) {
                selectedPosition = 0
                selectedView = sendGiftItemContentLl
                onGiftSelected?.invoke(gift)
            }
            sendGiftItemContentLl.isSelected = position == selectedPosition
            if (position == selectedPosition) selectedView = sendGiftItemContentLl
            else if (selectedView == sendGiftItemContentLl) selectedView = null
            sendGiftItemContentLl.setOnClickListener {
                // Tapping the view that is already selected does nothing. Otherwise the selection
                // moves, the old view is cleared and the callback fires once.
                if (position != selectedPosition) {
                    sendGiftItemContentLl.isSelected = true
                    selectedView?.isSelected = false
                    selectedView = sendGiftItemContentLl
                    selectedPosition = position
                    onGiftSelected?.invoke(gift)
                }
            }
            // The blank views pad only the first and last rows, which gives the list a margin at
            // both ends.
            sendGiftItemLeftBlank.visibility = if (position == 0) View.VISIBLE else View.GONE
            sendGiftItemRightBlank.visibility = if (position == giftList.lastIndex) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SendGiftViewHolder {
        val binding = VideoItemSendGiftBinding.inflate(LayoutInflater.from(context), parent, false)
        // 少于 4 个礼物测试，礼物列表均分展示
        if (itemCount <= 4) {
            binding.sendGiftItemBaseLl.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return SendGiftViewHolder(binding)
    }

    inner class SendGiftViewHolder(val binding: VideoItemSendGiftBinding) : RecyclerView.ViewHolder(binding.root)

    companion object
}
