/*
 * Supplies a list section that is either empty or a single spacer row inflated from its layout,
 * with no data bound and no click handling.
 */
package com.daltavia.ui.message.detail.msglist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.daltavia.databinding.ItemMsgListGiftMarginBinding

/**
 * 可显示/隐藏的礼物边距占位 item
 */
class GiftMarginAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var visible = false
        set(value) {
            // The field is updated before notifying, so getItemCount already returns the new size
            // of 1 or 0 when the insert or removal at position 0 is reported.
            if (field != value) {
                val preV = field
                field = value
            if (!preV) {
                    notifyItemInserted(0)
                }
                if (preV) {
                    notifyItemRemoved(0)
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMsgListGiftMarginBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftMarginViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return if (visible) 1 else 0
    }

    class GiftMarginViewHolder(val mBinding: ItemMsgListGiftMarginBinding) : RecyclerView.ViewHolder(mBinding.root)
}
