/*
 * Lists a room's managers. Tapping a nickname opens that member's profile from the room, and
 * tapping the row's click area hands the member's id to cancelManagerListener.
 */
package com.daltavia.ui.live.pk_live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.MemberManagerItemBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.ui.me.bean.V2Member
import image.ImageLoader
import app.route.JumpUtils

/**
 * This adapter never changes members or notifies the RecyclerView itself, so taking a cancelled
 * manager off the list depends on the caller.
 */
class MemberManagerAdapter(
    val context: Context?, val members: List<V2Member>?,
    val pageFrom: String?, val roomId: String?,
    val cancelManagerListener: (String) -> Unit
) : RecyclerView.Adapter<MemberManagerAdapter.MemberManagerViewHolder>() {
    val tag = MemberManagerAdapter::class.java.simpleName

    override fun getItemCount(): Int = members?.size ?: 0

    override fun onBindViewHolder(holder: MemberManagerViewHolder, position: Int) {
        members?.get(position)?.let {
            ImageLoader.loadImage(holder.binding.avatar, it.avatar_url, placeHolder = true)
            holder.binding.nickname.text = it.nickname
            // Both listeners are set again on every bind, so a recycled view always acts on the
            // member now bound at its position.
            holder.binding.nickname.setOnClickListener { v ->
                JumpUtils.openMemberDetailFromRoom(context, it.id, pageFrom, roomId, false, "")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            holder.binding.clickArea.setOnClickListener { v ->
                cancelManagerListener.invoke(it.id)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberManagerViewHolder = MemberManagerViewHolder(MemberManagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class MemberManagerViewHolder(val binding: MemberManagerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
