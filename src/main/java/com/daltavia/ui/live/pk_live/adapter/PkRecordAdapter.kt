/*
 * Fills a RecyclerView of PK records. Each row shows the opponent's avatar and the signed-in
 * member's avatar, a signed score, a formatted time and a pair of result labels. onBindViewHolder
 * reads the record at the row's position afresh on every bind. Both avatars open a member profile
 * tied to the optional room, and each tap is reported to Sensors analytics.
 */
package com.daltavia.ui.live.pk_live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.PkRecordItemBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.pk_live.bean.PkLiveRecord
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.pk_live.bean.PkLiveRoomUtils
import image.ImageLoader
import me.daltavia.R
import app.route.JumpUtils
import identity.IdentityHelper
import java.text.SimpleDateFormat
import java.util.Date

/**
 * All three arguments may be null. A null records list yields zero rows, and a null room passes a
 * null room key and room id to the profile jump.
 */
class PkRecordAdapter(val records: List<PkLiveRecord>?, val context: Context?, val room: PkLiveRoom?) : RecyclerView.Adapter<PkRecordAdapter.PkRecordViewHolder>() {
    val logTag = PkRecordAdapter::class.java.simpleName
    /**
     * Resolved once when the adapter is built, so every row shows the same self avatar and opens
     * the same self profile.
     */
    val currentMember = ExtCurrentMember.mine(context)

    override fun getItemCount(): Int = records?.size ?: 0

    override fun onBindViewHolder(holder: PkRecordViewHolder, position: Int) {
        ImageLoader.loadImage(holder.binding.avatar, records?.get(position)?.target_info?.avatar, placeHolder = true)
        ImageLoader.loadImage(holder.binding.selfAvatar, currentMember.avatar_url, placeHolder = true)

        val score = records?.get(position)?.rank_score ?: 0
        // Positive scores get a plus sign and others print as they are: 15 becomes "+15", -3 stays
        // "-3", and a missing record or score shows "0". On the next line, ts is multiplied by
        // 1000 to turn seconds into the milliseconds Date expects; a missing ts formats epoch zero
        // in the device time zone.
        holder.binding.score.text = if (score > 0) "+$score" else "${records?.get(position)?.rank_score ?: 0}"
        // ts is in seconds
        holder.binding.time.text = SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(Date((records?.get(position)?.ts ?: 0L) * 1000))

        holder.binding.avatar.setOnClickListener { v ->
            val targetId = IdentityHelper.getIdentity("${records?.get(position)?.target_info?.member_id}", IdentityHelper.IdentityType.MEMBER)
            JumpUtils.openMemberDetailFromRoom(context, targetId, room?.let { PkLiveRoomUtils.getRoomKey(it) }, room?.room_id, false, "")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        holder.binding.selfAvatar.setOnClickListener { v ->
            val selfId = currentMember?.id
            JumpUtils.openMemberDetailFromRoom(context, selfId, room?.let { PkLiveRoomUtils.getRoomKey(it) }, room?.room_id, false, "")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        val result = records?.get(position)?.result
        // The record's result goes on the right label and its opposite on the left, so "胜利" (win)
        // puts "失败" (loss) on the left. Any other value, null included, shows "平局" (draw) on both
        // sides with the same background.
        when (result) {
            "胜利" -> {
                holder.binding.leftResult.text = "失败"
                holder.binding.leftResult.setBackgroundResource(R.drawable.X0)
                holder.binding.rightResult.text = "胜利"
                holder.binding.rightResult.setBackgroundResource(R.drawable.Y0)
            }

            "失败" -> {
                holder.binding.leftResult.text = "胜利"
                holder.binding.leftResult.setBackgroundResource(R.drawable.Y0)
                holder.binding.rightResult.text = "失败"
                holder.binding.rightResult.setBackgroundResource(R.drawable.X0)
            }

            else -> {
                holder.binding.leftResult.text = "平局"
                holder.binding.rightResult.text = "平局"
                holder.binding.leftResult.setBackgroundResource(R.drawable.Y0)
                holder.binding.rightResult.setBackgroundResource(R.drawable.Y0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PkRecordViewHolder = PkRecordViewHolder(PkRecordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class PkRecordViewHolder(val binding: PkRecordItemBinding) : RecyclerView.ViewHolder(binding.root)
}
