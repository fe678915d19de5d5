/*
 * Shows members ranked by roses received, where list order is the rank. The first three rows that
 * have roses get a medal icon instead of a number. Each row shows the avatar, nickname, rose
 * count, VIP mark and an age and location line, and tapping the row opens that member's profile
 * from the room.
 */
package com.daltavia.ui.live.pk_live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.MemberRankItemBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.ui.me.bean.V2Member
import image.ImageLoader
import me.daltavia.R
import app.route.JumpUtils
import checks.ValueUtils

class MemberRankAdapter(val context: Context?, val members: List<V2Member>?, val pageFrom: String?, val roomId: String?) : RecyclerView.Adapter<MemberRankAdapter.MemberRankViewHolder>() {
    val tag = MemberRankAdapter::class.java.simpleName
    @JvmField
    var hidden = false

    override fun getItemCount(): Int = members?.size ?: 0

    fun setHidden(hide: Boolean) {
        hidden = hide
    }

    override fun onBindViewHolder(holder: MemberRankViewHolder, position: Int) {
        members?.get(position)?.let {
            ImageLoader.loadImage(holder.binding.avatar, it.avatar_url, placeHolder = true)
            holder.binding.nickname?.text = it.nickname
            holder.binding.roseCount?.text = if (hidden) "" else if (it.rose_count > 0) "${it.rose_count}" else ""
            holder.binding.vipIcon?.visibility = if (it.is_vip) View.VISIBLE else View.GONE
            holder.binding.avatar?.setBackgroundResource(if (it.isMale()) R.drawable.sbj else R.drawable.sbh)
            // Age appears only when it is non-null and above zero, followed by the location if
            // that is not empty. Age 25 with location "X" gives "25岁 · X", age 0 gives just "X",
            // and neither gives an empty line.
            holder.binding.ageLocation?.text = "${if (!ValueUtils.isNull(it.age) && it.age > 0) "${it.age}岁 · " else ""}${if (ValueUtils.isEmpty(it.location)) "" else it.location}"
            when (position) {
                0 -> holder.binding.rankIcon?.setImageResource(R.drawable.ssz)
                1 -> holder.binding.rankIcon?.setImageResource(R.drawable.sta)
                2 -> holder.binding.rankIcon?.setImageResource(R.drawable.stb)
            }
            // Position 1 with 5 roses hides the number and shows the second medal. Position 4 with
            // 5 roses shows "5". Position 0 with no roses shows "-" and hides the medal, so the
            // icon set above is only visible on the first three rows that have roses.
            holder.binding.rankNumber?.text = if (it.rose_count > 0) "${position + 1}" else "-"
            holder.binding.rankNumber?.visibility = if (it.rose_count > 0 && position < 3) View.GONE else View.VISIBLE
            holder.binding.rankIcon?.visibility = if (position < 3 && it.rose_count > 0) View.VISIBLE else View.GONE

            holder.binding.root.setOnClickListener { v ->
                JumpUtils.openMemberDetailFromRoom(context, it.id, pageFrom, roomId, false, "")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberRankViewHolder = MemberRankViewHolder(MemberRankItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class MemberRankViewHolder(val binding: MemberRankItemBinding) : RecyclerView.ViewHolder(binding.root)
}
