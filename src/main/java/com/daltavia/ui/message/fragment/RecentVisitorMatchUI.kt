/*
 * The match dialog of the visitor tab (a VIP's tap on a visitor's card): the viewer's and the
 * visitor's avatars side by side with the visitor's name (argument "data", the visitor's V2Member);
 * "发消息" follows the visitor, which opens the conversation with them (POST v3/relations/follow),
 * and opens it; "放弃" closes the dialog.
 */
package com.daltavia.ui.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.api.ApiResultHandler
import app.relation2.MessageConverter
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.message.bean.v1.ConversationId
import image.ImageLoader
import me.daltavia.databinding.UiRecentVisitorMatchBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes no constructor arguments: the visitor comes only from the "data" argument bundle, read
 * when the view is built.
 */
class RecentVisitorMatchUI : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with a translucent theme drops the dialog frame, so the bound layout is
        // drawn over a see-through window.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = UiRecentVisitorMatchBinding.inflate(inflater, container, false)
        // getSerializable(String) is deprecated on newer APIs. A missing argument or a value that
        // is not a V2Member gives a null visitor: the right avatar gets a null URL and the name
        // part of the intro is empty.
        @Suppress("DEPRECATION")
        val visitor = arguments?.getSerializable("data") as? V2Member
        ImageLoader.loadImage(binding.ivLeft, ExtCurrentMember.mine(context).avatar_url, true)
        ImageLoader.loadImage(binding.ivRight, visitor?.avatar_url, true)
        binding.tvIntro.text = "${visitor?.nickname.orEmpty()} 看过你，打个招呼吧"
        binding.tvGiveUp.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvSendMsg.setOnClickListener { sendMessage(visitor) }
        return binding.root
    }

    private fun sendMessage(visitor: V2Member?) {
        // The context is taken once before the request and kept by the callback. A detached
        // fragment returns here, so no request is made.
        val context = context ?: return
        MessageConverter.startConversation(context, visitor?.id, "0", "recent_visitor", null, "最近访客", null, null,
            object : Callback<ConversationId> {
                override fun onResponse(call: Call<ConversationId>, response: Response<ConversationId>) {
                    val id = response.body()?.id
                    if (id == null) {
                        // A response whose body has no id, including a null body, is handed to
                        // ApiResultHandler with the follow path, and the dialog stays open.
                        ApiResultHandler.requestWithoutRoom(context, response, "/v3/relations/follow", null)
                        return
                    }
                    MessageConverter.startConversation(context, id)
                    // Dismissal is posted to the activity's UI thread. If the fragment has been
                    // detached by then, activity is null and nothing is dismissed.
                    activity?.runOnUiThread { dismissAllowingStateLoss() }
                }

                override fun onFailure(call: Call<ConversationId>, t: Throwable) {
                    // On a network failure the toast is shown and the dialog stays open, so the
                    // user can tap again.
                    ApiResultHandler.showExceptionToast(context, "请求错误", t)
                }
            })
    }
}
