/*
 * One entry row of the conversation list header (ConversationFunView). Its type says which list
 * it opens: 0 the members who liked me, 2 the members who greeted me (both the card list), 1 the
 * recent visitors. setData shows the matching conversation's unread count and avatar; a tap
 * opens the row's list.
 */
package com.daltavia.ui.message.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavia.ui.base.view.CustomSVGAImageView
import com.daltavia.ui.message.SayHiCardListActivity
import com.daltavia.ui.message.activity.VisitorRecordActivity
import com.daltavia.ui.message.fragment.FriendsConversationFragment
import conversation.Conversation
import image.ImageLoader
import me.daltavia.R

class ConversationFunItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val funAvatar: ImageView
    val funSvga: CustomSVGAImageView
    val funTitle: TextView
    val funContent: TextView
    private val funUnread: TextView
    /**
     * The type stays 0 until setType is called. 0 opens the card list.
     */
    private var type = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 16dp is converted to pixels; at density 3 that is 48 px on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        // attachToRoot is true, so the layout's views become this view's children. The
        // requireViewById lookups below depend on this and throw if an id is missing.
        LayoutInflater.from(context).inflate(R.layout.conversation_fun_item, this, true)
        funAvatar = requireViewById(R.id.fun_avatar)
        funSvga = requireViewById(R.id.fun_svga)
        funTitle = requireViewById(R.id.fun_title)
        funContent = requireViewById(R.id.fun_content)
        funUnread = requireViewById(R.id.fun_unread)
        // A tap before setData opens the list from this view's own context.
        setOnClickListener { openList(null) }
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun setData(conversation: Conversation, fragment: FriendsConversationFragment?) {
        // A conversation without an entity counts as 0 unread, which hides the badge.
        val unread = conversation.entity?.unread_count ?: 0
        funUnread.visibility = if (unread > 0) View.VISIBLE else View.GONE
        // For example, 150 unread shows "99+".
        funUnread.text = if (unread > 99) "99+" else unread.toString()
        // A null or empty avatar URL skips loading, so the previous image stays.
        conversation.otherSideMember()?.avatar_url?.takeIf { it.isNotEmpty() }?.let {
            ImageLoader.loadImage(funAvatar, it, 0, true)
        }
        // This replaces the init listener, so later taps start from the fragment's activity.
        setOnClickListener { openList(fragment) }
    }

    private fun openList(fragment: FriendsConversationFragment?) {
        // Falls back to the view's context when there is no fragment or the fragment is not
        // attached.
        val host = fragment?.activity ?: context
        // Only type 1 opens the visitor records. Every other value, including 0 and 2, opens the
        // card list.
        val page = if (type == 1) VisitorRecordActivity::class.java else SayHiCardListActivity::class.java
        host.startActivity(Intent(host, page))
    }
}
