/*
 * Binds one online member to an avatar cell. It loads the member's avatar with a default image and
 * sends the member's id to the optional click listener.
 */
package com.daltavia.feature.live.familyroom.top.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.live.familyroom.top.ImageDefaults
import com.daltavia.feature.live.familyroom.top.bean.RoomOnlineMemberBean
import com.daltavia.feature.live.familyroom.top.databinding.ItemTopOnlineMemberAvatarBinding
import imageloader.loadImage

class TopOnlineMemberAvatarViewHolder(
    val binding: ItemTopOnlineMemberAvatarBinding,
    private val mClickAvatarListener: ((memberId: String?) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null item is accepted; the image call and the click then receive a null URL and a null id.
     */
    fun bindMember(item: RoomOnlineMemberBean?) {
        binding.itemAvatar.loadImage(item?.avatarUrl, ImageDefaults.avatar, true)
        // Replaced on each bind, so a recycled cell reports the member it currently shows.
        binding.layoutAvatar.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                mClickAvatarListener?.invoke(item?.id)
            }
        })
    }
}
