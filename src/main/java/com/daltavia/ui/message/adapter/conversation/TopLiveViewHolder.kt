/*
 * The one row above the conversation list that holds the pinned strip: a horizontal list of the
 * top live entries drawn by ConversationTopAdapter. isFlagSet (the host is a live page) and
 * sourceTag (the timing name) go to the strip's holders; onRemove is the row's way to drop an
 * entry (TopLiveAdapter.removeItem).
 */
package com.daltavia.ui.message.adapter.conversation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.conversation.ui.ConversationTopAdapter
import com.daltavia.ui.message.bean.ConversationTopLiveBean
import me.daltavia.databinding.UiLayoutItemConversationTopLiveBinding

class TopLiveViewHolder(
    val binding: UiLayoutItemConversationTopLiveBinding,
    isFlagSet: Boolean,
    sourceTag: String?,
    val onRemove: (ConversationTopLiveBean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = ConversationTopAdapter(isFlagSet, sourceTag ?: "")

    init {
        binding.rvTopLive.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTopLive.adapter = adapter
    }

    fun bind(list: List<ConversationTopLiveBean>?) {
        adapter.submitList(list?.toList())
    }
}
