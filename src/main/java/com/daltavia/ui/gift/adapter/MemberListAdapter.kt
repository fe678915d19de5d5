/*
 * Shows room members as fixed-size cards with an avatar, nickname, selection state and role tag,
 * and passes a tapped card's member to the click callback. Whether the room is special is read
 * once, when the adapter is built. The union-hall check in bindRoleTag reads the current room on
 * every bind.
 */
package com.daltavia.ui.gift.adapter

import roomutils.LiveRoomUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.errors.RoomMode
import app.liveroom.service.LiveRoomHolder
import com.daltavia.ui.me.bean.Member
import density.DensityUtils
import me.daltavia.R
import ui.binding.MemberItemBinding
import image.ImageLoader

class MemberListAdapter(var context: Context, var members: List<Member>?, var clickListener: OnMemberClickListener?) : RecyclerView.Adapter<MemberListAdapter.MemberViewHolder>() {

    /**
     * Fixed at construction, so a later room change does not alter the role labels until a new
     * adapter is created.
     */
    val isSpecialRoom: Boolean

    companion object {
        const val maxVisibleCount = 8
    }

    init {
        val room = LiveRoomHolder.room
        isSpecialRoom = room != null && LiveRoomUtils.isSpecialRoom(room)
    }


    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    private fun bindMember(holder: MemberViewHolder, position: Int) {

        // The size is set in dp on every bind, so each card is 104 by 122 dp whatever the inflated
        // layout specified.
        holder.binding.memberLayout.layoutParams.height = DensityUtils.dp(122f)
        holder.binding.memberLayout.layoutParams.width = DensityUtils.dp(104f)
        ImageLoader.loadImage(holder.binding.ivAvatar, members?.get(position)?.avatar_url, circle = true)
        holder.binding.tvNickname?.text = members?.get(position)?.nickname
        // Members with isGiftList set get the selected background and a visible ivSelected. Others
        // switch back, and INVISIBLE keeps the view's space so the card layout does not shift.
        if (members?.get(position)?.isGiftList == true) {
            holder.binding.memberLayout?.setBackgroundResource(R.drawable.sfd)
            holder.binding.ivSelected?.visibility = View.VISIBLE

        } else {
            holder.binding.memberLayout?.setBackgroundResource(R.drawable.Ud)
            holder.binding.ivSelected?.visibility = View.INVISIBLE
        }
        // Each matchmaker code picks a tag background and label. Code 1's label depends on sex,
        // and codes 2 and 3 switch labels in special rooms. Any other value, including null, hides
        // the tag.
        when (members?.get(position)?.matchmaker) {
            1 -> bindRoleTag(holder.binding.tvRole, R.drawable.sff, if (members?.get(position)?.sex == 1) "红娘" else "月老")
            3 -> bindRoleTag(holder.binding.tvRole, R.drawable.sbr, if (isSpecialRoom) "小姐姐" else "女嘉宾")
            2 -> bindRoleTag(holder.binding.tvRole, R.drawable.sfg, if (isSpecialRoom) "小哥哥" else "男嘉宾")
            4 -> bindRoleTag(holder.binding.tvRole, R.drawable.sfe, "语音麦")
            5 -> bindRoleTag(holder.binding.tvRole, R.drawable.sff, "主持人")
            else -> holder.binding.tvRole.visibility = View.GONE

        }

        // The member is looked up again by the bound position at tap time, so the callback gets
        // whatever the list holds at that index then.
        holder.binding.memberLayout?.setOnClickListener {
            clickListener?.onMemberClick(members?.get(position))
        }
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        bindMember(holder, position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding: MemberItemBinding = MemberItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return MemberViewHolder(binding)
    }

    class MemberViewHolder(val binding: MemberItemBinding) : RecyclerView.ViewHolder(binding.root)


    interface OnMemberClickListener {
        fun onMemberClick(member: Member?)
    }

    /**
     * Always sets the text and background. The tag is hidden whenever the current room is in
     * union-hall mode, so it shows only outside that mode.
     */
    private fun bindRoleTag(tv_type: TextView?, resid: Int, content: String) {
        tv_type?.text = content
        val room = LiveRoomHolder.room
        if (room != null && room.mode == RoomMode.UNION_HALL.value()) tv_type?.visibility = View.GONE
        else tv_type?.visibility = View.VISIBLE
        tv_type?.setBackgroundResource(resid)
    }
}
