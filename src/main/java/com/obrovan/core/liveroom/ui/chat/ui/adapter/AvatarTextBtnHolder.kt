/*
 * A room chat row with the member's avatar beside a system text (AvatarTextBtnChatRoomMsg) and its
 * bottom button; a tap on the avatar reports the message id to the listener.
 */
package com.obrovan.core.liveroom.ui.chat.ui.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ChatDrawableRes
import avatar.loadAvatar
import chatstyle.ColorValidator
import com.obrovan.core.common.utils.HtmlUtils
import com.obrovan.core.liveroom.repo.bean.AvatarTextBtnChatRoomMsg
import databinding.ItemChatAvatarTextBtnMsgBinding
import viewmodel.RewardViewModel

/**
 * One chat row of an avatar beside a system text; each bind sets the avatar, text, button and both
 * click listeners again for the given message.
 */
class AvatarTextBtnHolder(private val binding: ItemChatAvatarTextBtnMsgBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(msg: AvatarTextBtnChatRoomMsg, listener: RewardViewModel?) {
        binding.avatar.loadAvatar(msg.avatarUrl)
        // Reports only when the message has an id and a listener was passed; otherwise the tap
        // does nothing.
        binding.avatar.setAvatarClickListener { msg.id?.let { listener?.onMessageClick(it) } }
        // A non-empty HTML text wins; otherwise the plain content shows, and an empty string when
        // that is null.
        binding.tvContent.text = if (!msg.htmlContent.isNullOrEmpty()) HtmlUtils.fromHtml(msg.htmlContent) else msg.content ?: ""
        if (ColorValidator.isValidColor(msg.contentFontColor)) binding.tvContent.setTextColor(Color.parseColor(msg.contentFontColor))
        val btn = msg.bottomBtn
        binding.tvBottomBtn.visibility = if (btn != null) View.VISIBLE else View.GONE
        if (btn != null) {
            binding.tvBottomBtn.text = btn.content
            // When the button's colour fails validation the fixed orange is used, so parseColor
            // only sees a checked or fixed value.
            binding.tvBottomBtn.setTextColor(Color.parseColor(if (ColorValidator.isValidColor(btn.fontColor)) btn.fontColor else "#F68D1B"))
            // A bgRes of 0, the BtnBean default, means no background of its own and falls back to
            // BTN_OPEN_MESSAGE_VIP.
            binding.tvBottomBtn.setBackgroundResource(if (btn.bgRes > 0) btn.bgRes else ChatDrawableRes.BTN_OPEN_MESSAGE_VIP)
        }
        // The button is read at tap time, so a row without a button does nothing; the action
        // always gets an empty string.
        binding.tvBottomBtn.setOnClickListener { msg.bottomBtn?.onClick?.invoke("") }
    }
}
