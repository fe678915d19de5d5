/*
 * A room chat system row (TextBtnChatRoomMsg): its HTML text, or its text pieces each in its own
 * colour, the corner marks, the background and the bottom button. A tap on the row or its button
 * runs the message's click action; the row has no member, so the listener is not told.
 */
package com.obrovan.core.liveroom.ui.chat.ui.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ChatDrawableRes
import chatstyle.ColorValidator
import com.obrovan.core.common.utils.HtmlUtils
import com.obrovan.core.liveroom.repo.bean.TextBtnChatRoomMsg
import databinding.ItemChatTextBtnMsgBinding
import viewmodel.RewardViewModel

class LiveTextBtnHolder(private val binding: ItemChatTextBtnMsgBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(msg: TextBtnChatRoomMsg, listener: RewardViewModel?) {
        binding.tvContent.text = if (!msg.htmlContent.isNullOrEmpty()) {
            HtmlUtils.fromHtml(msg.htmlContent)
        } else {
            val text = SpannableStringBuilder()
            msg.contentMap?.forEach { (piece, color) ->
                val start = text.length
                text.append(piece)
                if (ColorValidator.isValidColor(color)) {
                    text.setSpan(ForegroundColorSpan(Color.parseColor(color)), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            if (text.isEmpty()) text.append(msg.content ?: "")
            text
        }
        if (msg.bgResId > 0) binding.layoutContent.setBackgroundResource(msg.bgResId)
        else binding.layoutContent.setBackgroundResource(ChatDrawableRes.BOX_CHAT_MESSAGE)
        bindCorner(binding.ivLeftTop, msg.btnLeftTopResId)
        bindCorner(binding.ivRightBottom, msg.btnRightBottomResId)

        val btn = msg.bottomBtn
        binding.tvBottomBtn.visibility = if (btn != null) View.VISIBLE else View.GONE
        if (btn != null) {
            binding.tvBottomBtn.text = btn.content
            binding.tvBottomBtn.setTextColor(Color.parseColor(if (ColorValidator.isValidColor(btn.fontColor)) btn.fontColor else "#F68D1B"))
            binding.tvBottomBtn.setBackgroundResource(if (btn.bgRes > 0) btn.bgRes else ChatDrawableRes.BTN_OPEN_MESSAGE_VIP)
        }
        binding.tvBottomBtn.setOnClickListener { msg.bottomBtn?.onClick?.invoke("") }
        binding.layoutContent.setOnClickListener { msg.onClick?.invoke("") }
    }

    private fun bindCorner(view: android.widget.ImageView, resId: Int) {
        view.visibility = if (resId > 0) View.VISIBLE else View.GONE
        if (resId > 0) view.setImageResource(resId)
    }
}
