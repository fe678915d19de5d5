/*
 * A room chat gift row (GiftChatRoomMsg): the sender's avatar, "sender 送给 receiver gift" and the
 * gift's icon; a tap on the avatar or the row reports the message id to the listener.
 */
package com.obrovan.core.liveroom.ui.chat.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.resources.ChatDrawableRes
import avatar.loadAvatar
import com.obrovan.core.liveroom.repo.bean.GiftChatRoomMsg
import databinding.ItemChatGiftMsgBinding
import imageload.ImageLoaderUtil
import viewmodel.RewardViewModel

class GiftHolder(private val binding: ItemChatGiftMsgBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(msg: GiftChatRoomMsg, listener: RewardViewModel?) {
        binding.avatar.loadAvatar(msg.avatarUrl)
        val receiver = msg.target?.nickname?.let { " 送给 $it" } ?: " 送出"
        binding.text.text = msg.content ?: "${msg.nickname ?: ""}$receiver ${msg.gift?.name ?: ""}"
        ImageLoaderUtil.loadImage(binding.giftIcon, msg.gift?.icon_url, ChatDrawableRes.default_gift_icon)
        val report = { msg.id?.let { listener?.onMessageClick(it) } }
        binding.avatar.setAvatarClickListener { report() }
        binding.container.setOnClickListener { report() }
    }
}
