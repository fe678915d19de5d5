/*
 * Adapter for a fixed list of management actions. Each row shows an optional icon resource and a
 * text label. A tap passes the whole BlindManageItem to the callback. The list is kept by
 * reference, so changes the caller makes to it appear only after a notify call.
 */
package com.daltavia.ui.live.pk_live.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import me.daltavia.databinding.LiveBlindManageItemBinding
import model.BlindManageItem

class BlindManageAdapter(
        list: ArrayList<BlindManageItem>,
        callBack: ((manageBean: BlindManageItem) -> Unit)
) : RecyclerView.Adapter<BlindManageAdapter.BlindManageViewHolder>() {

    /**
     * This is the same ArrayList the caller passed in; getItemCount and binding both read it
     * directly.
     */
    private var list: ArrayList<BlindManageItem> = list

    private var callBack: ((manageBean: BlindManageItem) -> Unit) = callBack

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BlindManageViewHolder, position: Int) {
        // setImageResource is called only when iconRes is non-null.
        list[position].iconRes?.let { holder.binding.ivImage.setImageResource(it) }
        holder.binding.tvText.text = list[position].text
        holder.binding.conLayout.setOnClickListener {
            // The listener captures the position from bind time, so the item is looked up again
            // when tapped.
            callBack.invoke(list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlindManageAdapter.BlindManageViewHolder {
        val itemBinding = LiveBlindManageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlindManageViewHolder(itemBinding)
    }

    class BlindManageViewHolder(val binding: LiveBlindManageItemBinding) : RecyclerView.ViewHolder(binding.root)

}
