/*
 * Shows interest tags as chips. With editable set, tapping a chip reports it to tagRemoveListener
 * with its position, and the listener removes it from the list.
 */
package com.daltavia.ui.me.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.me.bean.QuaveRio
import me.daltavia.R
import ui.binding.TagItemBinding

class EditTagAdapter(
    private val context: Context,
    var items: List<QuaveRio>?,
    private val editable: Boolean,
) : RecyclerView.Adapter<EditTagAdapter.TagViewHolder>() {

    interface TagRemoveListener {
        fun onTagRemove(position: Int, itemData: QuaveRio?)
    }

    var tagRemoveListener: TagRemoveListener? = null

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(TagItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val item = items?.get(position)
        holder.binding.tagTv.text = if (editable) "${item?.tag_name ?: ""} ×" else item?.tag_name ?: ""
        holder.itemView.setBackgroundResource(R.drawable.tag_item_selected_bg)
        holder.binding.tagTv.setTextColor(Color.WHITE)
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (editable && pos != RecyclerView.NO_POSITION) tagRemoveListener?.onTagRemove(pos, items?.get(pos))
        }
    }

    class TagViewHolder(val binding: TagItemBinding) : RecyclerView.ViewHolder(binding.root)
}
