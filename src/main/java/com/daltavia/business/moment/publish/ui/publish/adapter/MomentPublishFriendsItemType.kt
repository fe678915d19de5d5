/*
 * One row of the friends picker: the friend's nickname, ticked while chosen (member_rank 1). A row
 * that shows up chosen (a preselected friend) joins the shared chosen map; a tap flips the tick and
 * hands the member to the listener, which adds it to or removes it from that map.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.data.account.bean.BaseMemberBean
import itemtype.BaseItemType
import listener.RecommendEntityListener

class MomentPublishFriendsItemType(
    member: BaseMemberBean?,
    private val selected: MutableMap<String, BaseMemberBean>,
    private val listener: RecommendEntityListener<BaseMemberBean>?
) : BaseItemType<BaseMemberBean, RecyclerView.ViewHolder>(member) {

    override fun createView(parent: ViewGroup) = CheckedTextView(parent.context).apply {
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as CheckedTextView
        val member = t
        val id = member?.id
        if (member != null && id != null) {
            if (member.member_rank != 0) selected[id] = member else if (selected.containsKey(id)) member.member_rank = 1
        }
        row.text = member?.nickname.orEmpty()
        row.isChecked = member?.member_rank != 0
        row.setOnClickListener {
            member ?: return@setOnClickListener
            member.member_rank = if (member.member_rank == 0) 1 else 0
            row.isChecked = member.member_rank != 0
            listener?.onClick(it, member)
        }
    }
}
