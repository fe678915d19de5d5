/*
 * The chat area of a room page (tag "ChatMsgFragment" in the page's chat container). The room page
 * hands it a ChatMsgModel each time room data arrives (setChatMsgModel); the area keeps the latest
 * model and passes it to its ChatMsgViewModel, which batches the room's chat-room messages. The
 * list (ChatMessageAdapter) shows the room's notices first, then each batch as it comes, scrolled to
 * the last line. A line the member writes goes out through the room's push_msg and shows in the list
 * once the server took it. A tap on a member's line opens that member's card in the room.
 * The buttons under the lines post their events here: sign-in and a peach plate open the sign-in
 * or team page (the view model's jump url, opened as a web page), "reply" puts "@ name" in the input.
 */
package com.obrovan.core.liveroom.ui.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.viewmodel.ChatMsgViewModel
import chatmsg.MessageListener
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.business.membercard.ui.LiveMemberCardDialog
import com.obrovan.core.liveroom.repo.bean.AbsChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.NormalChatRoomMsg
import com.obrovan.core.liveroom.ui.chat.bean.ChatMsgModel
import com.obrovan.core.liveroom.ui.chat.ui.adapter.ChatMessageAdapter
import kotlinx.coroutines.launch
import live.chat.message.VideoChatMessageSender
import live.chat.message.VideoChatMessageSenderImpl
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.obrovan.core.liveroom.ui.chat.event.EventShowEditText
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.Router
import signin.EventPeachSignIn
import signin.EventSignIn

class ChatMsgFragment : Fragment(), MessageListener {

    /** The model of the last room data; null until the room page sets one. */
    var chatMsgModel: ChatMsgModel? = null
        private set

    private val viewModel: ChatMsgViewModel by viewModel()

    /** The rows shown: the notices, then the chat lines in the order they came. */
    val messages = ArrayList<AbsChatRoomMsg>()
    private val adapter = ChatMessageAdapter(messages, this)
    private var list: RecyclerView? = null
    private var sender: VideoChatMessageSender = VideoChatMessageSenderImpl()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.chat_msg_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recycler = view.requireViewById<RecyclerView>(R.id.chat_msg_list)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        list = recycler
        val input = view.requireViewById<EditText>(R.id.chat_msg_input)
        view.requireViewById<View>(R.id.chat_msg_send).setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) send(text) { input.setText("") }
        }
        chatMsgModel?.let { viewModel.setChatMsgModel(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            launch { viewModel.getNoticeMsgs().collect { notices -> notices?.filterNotNull()?.let { addAll(it, 0) } } }
            launch { viewModel.getMsgFlow().collect { addAll(it, messages.size) } }
            launch { viewModel.jumpUrlState.collect { Router.openUrl(it) } }
        }
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        list = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignIn(event: EventSignIn) = viewModel.signIn()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPeachSignIn(event: EventPeachSignIn) = viewModel.jumpPeachSignGroup(event.id)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowEditText(event: EventShowEditText) {
        val input = view?.findViewById<EditText>(R.id.chat_msg_input) ?: return
        input.setText(event.text ?: "")
        input.setSelection(input.text.length)
        input.requestFocus()
    }

    /** Each call replaces the model; the chat view model gets it once the area's view exists. */
    fun setChatMsgModel(model: ChatMsgModel) {
        chatMsgModel = model
        if (view != null) viewModel.setChatMsgModel(model)
    }

    /** Sends text to the room's chat; once the server took it, it shows as the member's own line. */
    fun send(text: String, sent: () -> Unit = {}) {
        val model = chatMsgModel ?: return
        sender.sendMessage(text, model.liveId, null, null) { response ->
            val me = ExtCurrentMember.mine(context)
            addAll(listOf(NormalChatRoomMsg().apply {
                id = me?.id
                nickname = me?.nickname
                avatarUrl = me?.avatar_url
                content = response.content ?: text
            }), messages.size)
            sent()
        }
    }

    private fun addAll(rows: List<AbsChatRoomMsg>, at: Int) {
        if (rows.isEmpty()) return
        messages.addAll(at, rows)
        adapter.notifyItemRangeInserted(at, rows.size)
        list?.scrollToPosition(messages.size - 1)
    }

    override fun onMessageClick(id: String) {
        val model = chatMsgModel ?: return
        LiveMemberCardDialog.show(childFragmentManager, id, model.roomId, model.liveId, model.mode?.toIntOrNull() ?: 0)
    }
}
