/*
 * Binds friend-request rows for the new-friends list, using RelationshipAdapter's data list. Each
 * row shows an avatar, a nickname, a VIP badge and an agree button whose label depends on
 * is_follow. Clicks are routed to acceptMember and agreeRequest. A time header splits the rows
 * into requests made within the last seven days and older ones, measured against a clock read once
 * when the adapter is built.
 */
package com.daltavia.ui.friend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import relation.RelationshipAdapter
import com.obrovan.core.common.utils.TimeUtil
import com.daltavia.ui.live.group.view.CustomStageAvatarView
import com.daltavia.ui.me.bean.FollowMember
import com.daltavia.ui.me.bean.V2Member
import java.util.concurrent.TimeUnit
import me.daltavia.R
import bindings.ItemNewFriendBinding

class NewFriendAdapter(context: Context, private val listener: FriendActionListener):
    RelationshipAdapter(context, RelationshipAdapter.RelationType.BE_FOLLOW, listener) {

    private val relationshipButtonManager = RelationshipButtonManager(context)
    /**
     * 当前时间 秒
     */
    private val nowSeconds = TimeUtil.currentTimeMillis() / 1000


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNewFriendBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            bindItem(holder, position)
        }
    }

    override fun isSelectable(): Boolean {
        return false
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        // Returns early for a position past the data, e.g. when the list shrank before the rebind.
        if (position >= dataList.size) {
            return
        }

        // The previous row decides whether this row starts the older section; the first row has no
        // previous row.
        val prevFollowMember =
            if (position != 0) dataList[position - 1] as? FollowMember else null
        val followMember = dataList[position] as? FollowMember
        (dataList[position] as FollowMember).also { currentMember ->
            val member: V2Member? = currentMember.member
            holder.binding.gamingView.setStageAvatar(member?.avatar_url)
            holder.binding.gamingView.setOnClickViewListener(object : CustomStageAvatarView.OnClickViewListener {
                override fun onClickAvatar() {
                    // The avatar call passes an extra true flag that the follow button's call
                    // leaves out.
                    acceptMember(member, position, currentMember, true)
                }
            })

            holder.binding.divider.visibility = View.GONE



            // 名称
            val nicknameText = member?.nickname ?: "红娘小伊"
            holder.binding.nicknameView.setText(nicknameText)

            // 会员标签
            holder.binding.vipBadge.visibility = if (member?.is_vip == true) View.VISIBLE else View.GONE

            holder.binding.actionView.visibility = View.GONE

            bindTimeHeader(holder, position, prevFollowMember, followMember)

            // A request not yet followed gets the agree label; a followed one, or a row that is
            // not a FollowMember, gets the agreed label.
            holder.binding.agreeButton.setLoadButtonText(if (followMember != null && !followMember.is_follow) "同意" else "已同意")

            holder.binding.agreeButton.setOnClickListener {
                agreeRequest(followMember?.member, position)
            }

            holder.binding.followButton.setOnClickListener {
                acceptMember(member, position, currentMember)
            }
        }
    }

    fun isRecentRequest(member: FollowMember?): Boolean {
        // A request counts as recent when it is under 604800 seconds old. A request 86400 s before
        // nowSeconds is recent, one 700000 s before is not, and a null member is never recent.
        return member != null && ((nowSeconds - member.request_timestamp) < TimeUnit.DAYS.toSeconds(
            7
        ))
    }

    fun bindTimeHeader(
        holder: ViewHolder,
        pos: Int,
        prevMember: FollowMember?,
        member: FollowMember?
    ) {
        // Row 0 always shows a header naming its own section. Later rows show the
        // older-than-seven-days header only where the previous row is recent and this one is not,
        // so a newest-first list gets a single divider at the boundary.
        when (pos) {
            0 -> {
                // 首位显示7天内/7天前时间轴
                holder.binding.timeHeaderView.visibility = View.VISIBLE
                if (isRecentRequest(member)) {
                    holder.binding.timeHeaderView.setText(R.string.recent_7_day)
                } else {
                    holder.binding.timeHeaderView.setText(R.string.before_7_day)
                }
            }

            else -> {
                // 非首位判断是否需要显示7天前时间轴
                if (isRecentRequest(prevMember) && !isRecentRequest(member)) {
                    // 进入7天前区域
                    holder.binding.timeHeaderView.visibility = View.VISIBLE
                    holder.binding.timeHeaderView.setText(R.string.before_7_day)
                } else {
                    // 不显示时间轴
                    holder.binding.timeHeaderView.visibility = View.GONE
                }
            }
        }
    }

    class ViewHolder(val binding: ItemNewFriendBinding): RecyclerView.ViewHolder(binding.root)
}
