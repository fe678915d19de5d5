/*
 * Lists invite candidates, each with an avatar, nickname, base info and an action button. The
 * button reports the member's id to mCallback. setItems replaces mList in full and refreshes
 * everything, and holders read mList when they bind because the holder is an inner class.
 */
package com.daltavia.feature.live.familyroom.stage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.stage.InviteMemberBean
import com.obrovan.core.common.listeners.NoDoubleClickListener
import databinding.AgreementHighlighter
import image.ImageLoader

class FamilyRoomInviteAdapter(
    private val mContext: Context,
    private val mList: MutableList<InviteMemberBean> = mutableListOf(),
    private val mCallback: ((String) -> Unit)? = null
) : RecyclerView.Adapter<FamilyRoomInviteAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * A null or empty list leaves the adapter with no rows.
     */
    fun setItems(list: List<InviteMemberBean>?) {
        mList.clear()
        if (!list.isNullOrEmpty()) {
            mList.addAll(list)
        }
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindData(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = AgreementHighlighter.inflate(LayoutInflater.from(mContext), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * It is inner so bindData can read the adapter's current mList by position.
     */
    inner class ItemViewHolder(private val mBinding: AgreementHighlighter) : RecyclerView.ViewHolder(mBinding.root) {


        fun bindData(position: Int) {
            val item = mList[position]
            ImageLoader.load(mBinding.avatar, item.avatar, isCircle = true)
            // Null text fields show as empty strings instead of keeping a recycled row's old text.
            mBinding.nickname.text = item.nickname ?: ""
            mBinding.baseInfo.text = item.baseInfo ?: ""
            mBinding.button.text = item.buttonTxt ?: ""
            // A new listener is set on every bind and captures this item, so a recycled row
            // reports the id it now shows.
            mBinding.button.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mCallback?.invoke(item.id ?: "")
                }
            })
            // Selected members get a disabled button.
            mBinding.button.isEnabled = !item.selected
        }
    }
}
