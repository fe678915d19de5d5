/*
 * The messages page of FriendsDialog's pager when the conversation-dialog switch is off: the
 * friends' stored conversations (VideoFriendsConversationViewModel), a page at a time as the list
 * reaches its end. A tapped row clears its unread count and opens the conversation.
 */
package com.daltavia.ui.live.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.friends2.VideoFriendsConversationViewModel
import app.relation2.MessageConverter
import com.daltavia.ui.live.video.adapter.ConversationAdapter

class VideoFriendsConversationFragment : Fragment() {

    private val viewModel = VideoFriendsConversationViewModel()
    private var loadedOffset = -1
    private var lastPageFull = false

    private val adapter = ConversationAdapter { item ->
        val conversationId = item.conversationAdapter?.conversationId ?: return@ConversationAdapter
        viewModel.loadUnreadCount(conversationId)
        MessageConverter.openConversation(context, conversationId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@VideoFriendsConversationFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (lastPageFull && !recyclerView.canScrollVertically(1)) loadPage(adapter!!.itemCount)
                }
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.conversations.observe(viewLifecycleOwner) { page ->
            // Each page comes alone: the first replaces the rows, a later one is added below them.
            if (loadedOffset == 0) adapter.items.clear()
            adapter.items.addAll(page)
            lastPageFull = page.size >= PAGE_SIZE
            adapter.notifyDataSetChanged()
        }
        viewModel.refreshConversationService()
        loadPage(0)
    }

    private fun loadPage(offset: Int) {
        if (offset == loadedOffset) return
        loadedOffset = offset
        lastPageFull = false
        viewModel.loadConversations(PAGE_SIZE, offset)
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
