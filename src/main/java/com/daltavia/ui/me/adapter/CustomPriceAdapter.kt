/*
 * Shows a list of custom price options, each with a title and description, and reports taps to the
 * optional callback with the item's type, position and description. Its items live in its own
 * mutable list. updateItems empties that list, refills it from whatever the caller passes, then
 * refreshes either one row or all rows. bindData reads the list by position when rows are drawn.
 */
package com.daltavia.ui.me.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.ui.me.bean.CustomPriceItemBean
import me.daltavia.databinding.ItemCustomPriceBinding

class CustomPriceAdapter(
    private val mContext: Context,
    private val mList: MutableList<CustomPriceItemBean>? = ArrayList(),
    private val mClickItemCallback: ((type: Int, position: Int, desc: String?) -> Unit)? = null,
) : RecyclerView.Adapter<CustomPriceAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = ItemCustomPriceBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindData(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(clickDataPosition: Int, customPriceItemData: List<CustomPriceItemBean>?) {
        mList?.clear()
        if (!customPriceItemData.isNullOrEmpty()) {
            mList?.addAll(customPriceItemData)
        }
        // Refresh only the clicked item when it is still in range, otherwise the whole list
        if (mList.isNullOrEmpty() || clickDataPosition < 0 || clickDataPosition >= mList.size) {
            notifyDataSetChanged()
        } else {
            notifyItemChanged(clickDataPosition)
        }
    }

    inner class ItemViewHolder(val mBinding: ItemCustomPriceBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bindData(position: Int) {
            mList?.get(position)?.let { bean ->
                mBinding.customPriceItemTitleTv.text = bean.title
                mBinding.customPriceItemDescTv.text = bean.desc

                mBinding.customPriceItemBase.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        // The position passed is the one captured when this row was bound, and
                        // repeated quick taps are filtered by NoDoubleClickListener.
                        mClickItemCallback?.invoke(bean.type, position, bean.desc)
                    }
                })
            }
        }
    }
}
