/*
 * Adapter for the members that can be invited to a PK or a link-up. It keeps the beans in its own
 * list, which updateData replaces or appends to. It also records where the first normal and first
 * recommended items start, so those rows can be marked as section starts. Invite taps go to the
 * AliPayRepo listener and are tracked under an event name that depends on PK mode, and item taps
 * open the member's detail page.
 */
package com.daltavia.ui.live.pk_live.adapter

import pkinvite.AliPayRepo
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.route.JumpUtils
import com.daltavia.ui.live.pk_live.bean.PKLaunchBean
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.pk_live.bean.PkLiveRoomUtils
import me.daltavia.R
import logging.Logger2
import zj.SensorsTracker

class PkLaunchListAdapter(
    private val context: Context,
    videoRoom: PkLiveRoom?
) : RecyclerView.Adapter<PkLaunchViewHolder>() {

    private val liveRoom = videoRoom
    private val logTag = PkLaunchListAdapter::class.java.simpleName
    private val launchBeans = ArrayList<PKLaunchBean>()
    /**
     * Index in launchBeans of the first item that is not recommended, and its recommended
     * counterpart below; -1 means none has been seen since the last clear.
     */
    private var normalStartIndex = -1
    private var recommendStartIndex = -1
    private var listener: AliPayRepo? = null
    private var isPkMode: Boolean = false
    private var hideRecommend: Boolean = false

    override fun getItemCount(): Int {
        return launchBeans.size
    }

    override fun onBindViewHolder(holder: PkLaunchViewHolder, position: Int) {
        val itemData = launchBeans[position]
        // The holder's inPkMode is taken from hideRecommend, not from isPkMode.
        holder.setInPkMode(hideRecommend)
        holder.setAudioMode(liveRoom?.let { PkLiveRoomUtils.isAudioRoom(it) } ?: false)
        holder.bindPkLaunch(
            bean = itemData,
            showTitle = position == normalStartIndex || position == recommendStartIndex,
            isPK = isPkMode,
            action = { memberId, index ->
                listener?.onInvite(memberId, index)
                SensorsTracker.trackEvent(
                    event = if (isPkMode) "发起pk_邀请pk" else "发起连线_邀请连线"
                )
            },
            onClickItem = { memberId ->
                JumpUtils.openMemberDetailFromRoom(
                    context,
                    memberId,
                    liveRoom?.let { PkLiveRoomUtils.roomSource(it) },
                    liveRoom?.room_id,
                    false,
                    ""
                )
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PkLaunchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pk_launch, parent, false)
        return PkLaunchViewHolder(view)
    }

    /**
     * isClear empties the list and resets both indices; otherwise data is appended, and an index
     * is filled only if it is still -1. The offset is index plus launchBeans.size because data has
     * not been added yet. For example, with 5 recommended items already held and a normal item at
     * index 2 of the new data, normalStartIndex becomes 7.
     */
    fun updateData(data: ArrayList<PKLaunchBean>?, isClear: Boolean) {
        if (isClear) {
            launchBeans.clear()
            normalStartIndex = -1
            recommendStartIndex = -1
        }

        data?.forEachIndexed { index, pkLaunchBean ->
            if (!hideRecommend) {
                // An is_recommend of null counts as a normal item.
                if (normalStartIndex == -1 && pkLaunchBean.is_recommend != true) {
                    normalStartIndex = index + launchBeans.size
                }

                if (recommendStartIndex == -1 && pkLaunchBean.is_recommend == true) {
                    recommendStartIndex = index + launchBeans.size
                }
            }
        }

        if (!data.isNullOrEmpty()) {
            launchBeans.addAll(data)
        }

        // Refreshes the whole list after every update, including a clear with null data, which
        // empties the view.
        notifyDataSetChanged()
        Logger2.debug(logTag, "data size = ${launchBeans.size}")
    }

    fun setListener(listener: AliPayRepo?) {
        this.listener = listener
    }

    fun setPKMode(pkMode: Boolean) {
        isPkMode = pkMode
    }

    /**
     * Only affects later updateData calls and binds; indices already recorded are not recomputed.
     */
    fun hideRecommend(hideRecommend: Boolean) {
        this.hideRecommend = hideRecommend
    }
}
