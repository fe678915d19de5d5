/*
 * Supplies member avatars from a public, nullable list to a RecyclerView. It creates each holder
 * from the data-binding layout and passes avatar taps to the optional listener through the holder.
 */
package com.daltavia.feature.live.familyroom.top.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.feature.live.familyroom.top.Layouts
import com.daltavia.feature.live.familyroom.top.bean.RoomOnlineMemberBean
import com.daltavia.feature.live.familyroom.top.databinding.ItemTopOnlineMemberAvatarBinding

class TopOnlineMemberAvatarAdapter(
    var mList: List<RoomOnlineMemberBean>? = emptyList(),
    private val mClickAvatarListener: ((id: String?) -> Unit)? = null
) : RecyclerView.Adapter<TopOnlineMemberAvatarViewHolder>() {

    /**
     * A null list counts as zero items, so onBindViewHolder is never asked for a position in it.
     */
    override fun getItemCount(): Int = mList?.size ?: 0

    override fun onBindViewHolder(holder: TopOnlineMemberAvatarViewHolder, position: Int) {
        holder.bindMember(mList?.get(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TopOnlineMemberAvatarViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing false lets RecyclerView attach the inflated view itself.
        val binding: ItemTopOnlineMemberAvatarBinding = DataBindingUtil.inflate(
            layoutInflater, Layouts.topOnlineMemberAvatar, parent, false
        )
        return TopOnlineMemberAvatarViewHolder(binding, mClickAvatarListener)
    }
}
