/*
 * Header row of the recommended moment feed that tells how many reply notifications are unread;
 * setData puts a new count in place, the list rebinds it on its next notify.
 */
package com.daltavia.business.moment.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.bean.ReplyNotificationTip
import ui.recycler.adapter.ItemType

class ReplyTipHeaderItem(tip: ReplyNotificationTip) : ItemType<ReplyNotificationTip, ReplyTipHeaderItem.Holder>(tip) {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setData(tip: ReplyNotificationTip) {
        t = tip
    }

    override fun createView(parent: ViewGroup): View = TextView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(32, 24, 32, 24)
    }

    override fun bind(holder: Holder, position: Int) {
        (holder.itemView as TextView).text = "${t?.count ?: 0}条新回复"
    }
}
