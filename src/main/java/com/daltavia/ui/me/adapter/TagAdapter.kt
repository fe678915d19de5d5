/*
 * Shows a row of selectable tags that toggle on tap, drawing selected ones with a filled
 * background and white text. onTagClick flips the item's selected flag and then hands the item to
 * onItemSelected. Nothing here redraws the row, so the new look appears only once the adapter is
 * rebound.
 */
package com.daltavia.ui.me.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tags.TagItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import me.daltavia.R
import ui.binding.TagItemBinding

class TagAdapter : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    var items: List<TagItem>? = null


    var onItemSelected: ((TagItem) -> Unit)? = null

    @SensorsDataInstrumented
    fun onTagClick(item: TagItem?, v: View) {
        item?.let {
            // A null selected flag counts as false, so the first tap sets it to true.
            it.selected = !(it.selected ?: false)
        }
        item?.let {
            onItemSelected?.invoke(it)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val item = items?.get(position)
        // For a null item the views are left as they were, but the click listener is still set,
        // and a tap then only records tracking.
        item?.let {
            holder.binding.tagTv.text = it.content ?: ""
            if (it.selected == true) {
                holder.itemView.setBackgroundResource(R.drawable.tag_item_selected_bg)
                holder.binding.tagTv.setTextColor(Color.WHITE)
            } else {
                holder.itemView.setBackgroundResource(R.drawable.tag_item_normal_bg)
                holder.binding.tagTv.setTextColor(Color.parseColor("#303030"))
            }
        }

        holder.itemView.setOnClickListener { onTagClick(item, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding = TagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder(binding)
    }

    inner class TagViewHolder(val binding: TagItemBinding) : RecyclerView.ViewHolder(binding.root)
}
