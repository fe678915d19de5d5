/*
 * Shows the friend-moments entry row with a red dot when the latest friend moment id exceeds the
 * id last stored as read. On tap it stores that id, refreshes the row and opens
 * MomentFriendActivity.
 */
package com.daltavia.business.moment.ui.adapter

import trackparams.TrackEventParams
import common.AppLogger
import common.ResourceIds.MOMENT_FRIEND_ENTRY_LAYOUT
import databinding.MomentFriendEntryBinding
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.ui.activity.MomentFriendActivity
import com.daltavia.feature.moment.common.bean.MomentFriendStatus
import storage.StorageManager
import ui.recycler.adapter.ItemType

/**
 * @Description：好友动态入口
 */
class MomentFriendEntryDelegate(data: MomentFriendStatus) : ItemType<MomentFriendStatus, RecyclerView.ViewHolder>(data) {

    override fun getLayoutId() = MOMENT_FRIEND_ENTRY_LAYOUT

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = MomentFriendEntryBinding.bind(holder.itemView)
        val lastRead = StorageManager.getPrimaryStore().getLong("moment_friend_red_dot", 0)
        val latestId = t?.latest_id ?: 0L

        // A missing latest_id counts as 0, so with nothing stored, which also reads as 0, the dot
        // stays hidden.
        binding.redDot.visibility = if (latestId > lastRead) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
            AppLogger.track(TrackEventParams("好友动态"))
            val context: Context = it.context
            // Storing the id before notifyChanged makes the rebind read it back as equal, which
            // hides the dot.
            StorageManager.getPrimaryStore().putLong("moment_friend_red_dot", t?.latest_id)
            notifyChanged()
            context.startActivity(Intent(context, MomentFriendActivity::class.java))
        }
    }
}
