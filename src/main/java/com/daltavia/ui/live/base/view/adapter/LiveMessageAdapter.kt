/*
 * The PK room's message list (LiveMessagePresenter's list, shared with it): the room's notices, and
 * each chat line as the sender's name (the member's own as 我, the presenter's marked 主播) and its
 * text. A tap on a line reports its sender's member id. The list holds at most maxCount lines; the
 * presenter trims it.
 */
package com.daltavia.ui.live.base.view.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network2.ChatListener
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.live.custom.CustomMsg
import me.daltavia.R
import message.EventItem

class LiveMessageAdapter(
    private val context: Context,
    private val messages: ArrayList<Any>,
    private val isMePresenter: Boolean,
    private val maxCount: Int,
    private val listener: ChatListener<String>?,
) : RecyclerView.Adapter<LiveMessageAdapter.LineHolder>() {

    /** The global and the room's notice, shown as the list's first line. */
    class Notice {
        var globalNotice: String? = null
        var roomNotice: String? = null
    }

    class LineHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = minOf(messages.size, maxCount)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineHolder =
        LineHolder(LayoutInflater.from(context).inflate(R.layout.item_live_message, parent, false) as TextView)

    override fun onBindViewHolder(holder: LineHolder, position: Int) {
        when (val item = messages[position]) {
            is Notice -> {
                holder.text.text = listOfNotNull(item.globalNotice, item.roomNotice).joinToString("\n")
                holder.text.setTextColor(Color.parseColor("#FFFED88F"))
                holder.text.setOnClickListener(null)
            }
            is EventItem<*> -> {
                val msg = item.data as? CustomMsg
                val me = ExtCurrentMember.mine(context)?.id
                val name = when {
                    item.senderId != null && item.senderId == me -> if (isMePresenter) "主播(我)" else "我"
                    else -> msg?.member?.nickname ?: item.senderId ?: ""
                }
                val line = SpannableStringBuilder(name).append("：")
                line.setSpan(ForegroundColorSpan(Color.parseColor("#FFA4DFEB")), 0, line.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                line.append(item.content ?: msg?.content ?: "")
                holder.text.text = line
                holder.text.setTextColor(Color.WHITE)
                holder.text.setOnClickListener { item.senderId?.let { listener?.onClick(it) } }
            }
        }
    }
}
