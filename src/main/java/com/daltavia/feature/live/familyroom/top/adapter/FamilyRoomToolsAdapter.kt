/*
 * Shows tool entries as rows with an icon and a title, and passes the tapped entry's type to an
 * optional callback. updateItems replaces the backing list and redraws every row. Each holder
 * reads the adapter's list by position when it is bound, so what a row shows always matches the
 * current count.
 */
package com.daltavia.feature.live.familyroom.top.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.common.listeners.NoDoubleClickListener
import familyroom.binding.FamilyRoomToolItemBinding
import model.ToolItem

class FamilyRoomToolsAdapter(
    private val mContext: Context,
    private val mList: MutableList<ToolItem> = mutableListOf(),
    private val mCallback: ((type: Int) -> Unit)? = null
) : RecyclerView.Adapter<FamilyRoomToolsAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int = mList.size

    fun updateItems(list: List<ToolItem>?) {
        // The list passed in as mList is itself cleared and refilled, so a list supplied by the
        // caller is changed in place.
        mList.clear()
        // Null or empty input leaves the adapter empty; for example, updateItems(null) makes
        // getItemCount return 0.
        if (!list.isNullOrEmpty()) {
            mList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val binding = FamilyRoomToolItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * Declared inner so it can read mList and mCallback from the enclosing adapter.
     */
    inner class ItemViewHolder(val mBinding: FamilyRoomToolItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bindData(position: Int) {
            val item = mList[position]
            mBinding.imageView.setImageResource(item.iconRes)
            mBinding.textView.text = item.title
            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now rather than one from an earlier position.
            mBinding.container.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    mCallback?.invoke(item.type)
                }
            })
        }
    }
}
