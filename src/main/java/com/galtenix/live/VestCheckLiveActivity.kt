/*
 * Shows a local chat screen that opens with a welcome message from the other side and then appends
 * each text the user sends as a user message. onCreate must create the adapter before
 * initRecyclerView attaches it and before showWelcomeMessage adds to it. The send button and the
 * keyboard's send action both go through sendMessage.
 */
package com.galtenix.live

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.uikit.view.UiKitTitleBar
import com.daltavia.model.ext.ExtCurrentMember
import util.StringUtils
import me.daltavia.R
import chat.ChatMessage
import chat.MessageAdapter

class VestCheckLiveActivity : AppCompatActivity() {

    private lateinit var rvMessages: RecyclerView
    private lateinit var etInput: EditText
    private lateinit var adapter: MessageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.I4)

        // Null when there is no current member, and passed to the adapter as it is.
        val userAvatar = ExtCurrentMember.mine(this)?.avatar_url
        adapter = MessageAdapter(userAvatar = userAvatar)

        initTitleBar()
        initRecyclerView()
        initInput()
        showWelcomeMessage()
    }

    private fun initTitleBar() {
        findViewById<UiKitTitleBar>(R.id.qS)!!.apply {
            setMiddleTitle("红娘")
            leftImg.setOnClickListener { finish() }
        }
    }

    private fun initRecyclerView() {
        rvMessages = findViewById(R.id.tI)!!
        rvMessages.layoutManager = LinearLayoutManager(this)
        rvMessages.adapter = adapter
    }

    private fun initInput() {
        etInput = findViewById(R.id.sxu)!!

        findViewById<TextView>(R.id.wU)!!.setOnClickListener {
            sendMessage()
        }

        // Returning true only for IME_ACTION_SEND consumes that action; other actions fall through
        // to default handling.
        etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage()
                true
            } else false
        }
    }

    private fun sendMessage() {
        // Returns early on null text. Trimmed empty input is ignored, so whitespace-only text is
        // never added.
        val msg = StringUtils.trim(etInput.text?.toString() ?: return).toString()
        if (msg.isEmpty()) return

        adapter.addMessage(
            ChatMessage(
                content = msg,
                isFromUser = true
            )
        )
        // Cleared only after a non-empty message has been added.
        etInput.setText("")
        // itemCount - 1 is the index of the last item in the list.
        rvMessages.scrollToPosition(adapter.itemCount - 1)
    }

    private fun showWelcomeMessage() {
        // The content embeds the app name from AppContextHolder. isFromUser set to false marks it
        // as a message from the other side.
        adapter.addMessage(
            ChatMessage(
                content = "您好，我是您的" + AppContextHolder.getAppName() + "专属红娘，为了帮您筛选合适的TA，请您留言“手机号+希望对方的性格、三观、兴趣爱好、家庭等”，后续我们会主动来电沟通～",
                isFromUser = false
            )
        )
    }
}
