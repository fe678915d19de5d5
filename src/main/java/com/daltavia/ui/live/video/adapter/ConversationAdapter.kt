/*
 * The friends' conversation list: ConversationItem is one row as the list shows it (the other
 * side's name, avatar and nameplate, the last message, its date and the unread badge), with the
 * conversation it was made from. A tapped row goes to onItemClick.
 */
package com.daltavia.ui.live.video.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.message.bean.v2.V2ConversationBeanAdapter
import imageloader.loadImage
import me.daltavia.R

class ConversationAdapter(private val onItemClick: (ConversationItem) -> Unit) :
    RecyclerView.Adapter<ConversationAdapter.ViewHolder>() {

    class ConversationItem {
        var nickname: String? = null
        var avatarUrl: String? = null
        var updatedAt: String? = null
        var lastMsg: String? = null
        var unreadCount: String? = null
        var unreadVisibility: Int = View.INVISIBLE
        var nameplate: String? = null
        var conversationAdapter: V2ConversationBeanAdapter? = null
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    val items = ArrayList<ConversationItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_video_friends_conversation, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        view.requireViewById<ImageView>(R.id.iv_avatar).loadImage(item.avatarUrl, R.drawable.img_default_avatar, isCircle = true)
        view.requireViewById<TextView>(R.id.tv_nickname).text = item.nickname
        view.requireViewById<TextView>(R.id.tv_last_msg).text = item.lastMsg
        view.requireViewById<TextView>(R.id.tv_updated_at).text = item.updatedAt
        view.requireViewById<TextView>(R.id.tv_unread_count).apply {
            text = item.unreadCount
            visibility = item.unreadVisibility
        }
        view.setOnClickListener { onItemClick(item) }
    }
}
