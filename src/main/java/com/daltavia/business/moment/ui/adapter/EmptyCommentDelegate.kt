/*
 * Renders an empty-comment row from a layout resource, hiding its content and stretching the row
 * to fill its parent when the text equals one marker string, and showing the content otherwise.
 */
package com.daltavia.business.moment.ui.adapter

import common.ResourceIds.EMPTY_COMMENT_LAYOUT
import databinding.EmptyCommentBinding
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.recycler.adapter.ItemType

class EmptyCommentDelegate(data: String) : ItemType<String, RecyclerView.ViewHolder>(data) {

    override fun getLayoutId(): Int = EMPTY_COMMENT_LAYOUT

    /**
     * Kept from the constructor argument and compared to that marker by exact string equality in
     * bind.
     */
    private var text = data

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = EmptyCommentBinding.bind(holder.itemView)
        if (text == "弹窗没有评论") {
            binding.contentView.visibility = View.GONE
            holder.itemView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            binding.contentView.visibility = View.VISIBLE
        }
    }
}
