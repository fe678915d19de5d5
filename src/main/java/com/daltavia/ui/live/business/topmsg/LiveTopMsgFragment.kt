/*
 * The live room's top-message strip (route /live/live_top_msg), shown by the room page under the top
 * bar. LiveTopMsgViewModel hands on the private messages a matchmaker receives while in the room; the
 * strip shows the last one, and a tap opens that conversation over the room (/message/dialog) and
 * hides the strip.
 */
package com.daltavia.ui.live.business.topmsg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.live.topmsg.LiveTopMsgViewModel
import com.obrovan.data.message.db.table.MessageEntity
import kotlinx.coroutines.launch
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.Router

class LiveTopMsgFragment : Fragment() {

    val viewModel: LiveTopMsgViewModel by viewModel()

    lateinit var textView: TextView
        private set

    /** The message the strip shows. */
    var message: MessageEntity? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.live_top_msg_fragment, container, false)
        textView = root.requireViewById(R.id.live_top_msg_text)
        textView.setOnClickListener { openConversation() }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.messages.collect {
                message = it
                textView.text = "新消息：${it.content.orEmpty()}"
                textView.visibility = View.VISIBLE
            }
        }
    }

    private fun openConversation() {
        val msg = message ?: return
        Router.build("/message/dialog")
            .withParam("conversation_id", msg.conversation_id)
            .withParam("target_id", msg.member_id)
            .navigate(requireActivity())
        textView.visibility = View.GONE
    }
}
