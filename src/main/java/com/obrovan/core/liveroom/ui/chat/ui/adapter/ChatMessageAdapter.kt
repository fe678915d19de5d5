/*
 * Shows a mixed list of chat-room message beans in a RecyclerView, using one row layout per
 * message kind. getItemViewType maps each message's runtime class to a code from 1 to 5, or 100
 * for anything else. onCreateViewHolder inflates the binding and holder for that code.
 * onBindViewHolder then casts the message at that position back to the type the holder expects and
 * binds it together with the shared RewardViewModel. The three when blocks must agree, because a
 * holder is chosen by code but bound by cast.
 */
package com.obrovan.core.liveroom.ui.chat.ui.adapter

import databinding.ItemChatGiftMsgBinding
import databinding.ItemChatImageMsgBinding
import databinding.ItemChatNormalMsgBinding
import databinding.ItemChatLuckyBoxMsgBinding
import databinding.ItemChatTextBtnMsgBinding
import databinding.ItemChatAvatarTextBtnMsgBinding
import log.LoggerFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.liveroom.repo.bean.AvatarTextBtnChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.GiftChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.ImageMsg
import com.obrovan.core.liveroom.repo.bean.LuckyBoxChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.NormalChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.TextBtnChatRoomMsg
import viewmodel.RewardViewModel

/**
 * 消息列表适配器
 *
 */
class ChatMessageAdapter(private var messages: List<Any>, private val listener: RewardViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The row count is the current list size, and each position indexes directly into messages.
     */
    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Logs every bind, including the message's string form.
        LoggerFactory.getLogger().i(TAG, " onBindViewHolder position = ${position}  msg = ${messages[position]}")
        when (holder) {
            is LiveTextBtnHolder -> {
                // This cast relies on getItemViewType having returned 3 for this position; any
                // other class here would throw ClassCastException.
                holder.bind(messages[position] as TextBtnChatRoomMsg, listener)
            }
            is LiveNormalMessageHolder -> {
                // The code-100 holder is created for every unrecognised class, but only a
                // NormalChatRoomMsg is actually bound.
                when (messages[position]) {
                    is NormalChatRoomMsg -> {
                        holder.bindMessage(messages[position] as NormalChatRoomMsg, listener)
                    }
                }
            }
            is AvatarTextBtnHolder -> {
                holder.bind(messages[position] as AvatarTextBtnChatRoomMsg, listener)
            }
            is GiftHolder -> {
                holder.bind(messages[position] as GiftChatRoomMsg, listener)
            }
            is LuckyBoxViewHolder -> {
                holder.bind(messages[position] as LuckyBoxChatRoomMsg, listener)
            }
            is ImageMsgViewHolder -> {
                holder.bind(messages[position] as ImageMsg, listener)

            }
            else -> {

            }
        }
    }

    /**
     * The viewType values are the codes returned by getItemViewType for the position being shown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1 礼物, 2 幸运盒子, 3 文字按钮, 4 头像文字按钮, 5 图片, 其他为普通消息
        return when (viewType) {
            1 -> {
                val binding = ItemChatGiftMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GiftHolder(binding)
            }
            2 -> {
                val binding = ItemChatLuckyBoxMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LuckyBoxViewHolder(binding)
            }
            3 -> {
                var binding = ItemChatTextBtnMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LiveTextBtnHolder(binding)
            }
            4 -> {
                var binding = ItemChatAvatarTextBtnMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AvatarTextBtnHolder(binding)
            }
            5 -> {
                val binding = ItemChatImageMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The image and normal holders also receive the parent's context.
                ImageMsgViewHolder(binding, parent.context)
            }
            else -> {
                // This branch covers code 100 and any other code not listed above.
                var binding = ItemChatNormalMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LiveNormalMessageHolder(binding, parent.context)
            }
        }
    }


    /**
     * For example, a GiftChatRoomMsg at position 0 yields 1, so a gift row is inflated and
     * onBindViewHolder casts the message to GiftChatRoomMsg.
     */
    override fun getItemViewType(position: Int): Int {
        return when (messages[position]) {
            is GiftChatRoomMsg -> 1
            is LuckyBoxChatRoomMsg -> 2
            is TextBtnChatRoomMsg -> 3
            is AvatarTextBtnChatRoomMsg -> 4
            is ImageMsg -> 5
            else -> 100
        }
    }

    companion object {
        /**
         * Inside the companion, this is the companion object, so TAG holds the companion's simple
         * class name rather than the adapter's.
         */
        val TAG = this::class.java.simpleName
    }
}
