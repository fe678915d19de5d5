/*
 * Holds one avatar item binding and loads the given image string into its avatar view as a circle,
 * with the shared default placeholder.
 */
package com.daltavia.ui.home.adapter

import com.daltavia.feature.live.familyroom.top.ImageDefaults
import com.daltavia.feature.live.familyroom.top.databinding.ItemTopOnlineMemberAvatarBinding
import imageutil.ImageViewLoader

class OnlineAvatarViewHolder(val binding: ItemTopOnlineMemberAvatarBinding) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

    fun bindAvatar(item: String) {
        ImageViewLoader.loadImage(
            binding.itemAvatar,
            item,
            placeholder = ImageDefaults.avatar,
            isCircle = true
        )
    }
}
