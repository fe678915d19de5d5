/*
 * The conversation page of the messages tab. The tab tells it when the home tab becomes visible
 * or hidden while it is the current page; a page that becomes visible reloads its first page.
 */
package com.daltavia.ui.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.daltavia.ui.message.ConversationRefresher
import me.daltavia.R

class FriendsConversationFragment : Fragment() {

    val TAG: String = FriendsConversationFragment::class.java.simpleName

    var isMainTabVisible = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.ui_conversation, container, false)

    fun onMainTabVisible() {
        isMainTabVisible = true
        ConversationRefresher.getInstance().refresh()
    }

    fun onMainTabInvisible() {
        isMainTabVisible = false
    }
}
