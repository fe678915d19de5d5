/*
 * Puts the room's own pages into the match room page once its view exists: each is asked of the router
 * by its route and added to its area of the page (top bar, top message, effects), with the activity
 * strip (DalmeDexFragment) beside them. The bottom area holds the guest bar, or the link guest bar
 * while the own member is on a live link (showBottomBar, from cutLiveLinkState). Once the room is
 * known to be an audio room, its audio seats (/live/live_audio_view) fill the seat area; a video room
 * shows each video seat (/live/live_video_view) with the member on it, and its topic, which an audio room hides (followRoom).
 */
package com.daltavia.feature.live.matchroom

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.daltavia.ui.live.business.videoview.LiveRtcVideoFragment
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.combine
import ktv.MicSeat2
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import com.daltavia.live.view.banner.ui.DalmeDexFragment
import me.daltavia.R
import router.Router

internal class RoomPagesJob(private val fragment: LiveMatchRoomFragment) {

    fun start() {
        val manager = fragment.childFragmentManager
        if (manager.findFragmentByTag(BANNER_TAG) != null) return
        val transaction = manager.beginTransaction()
        PAGES.forEach { (route, container) ->
            (Router.getFragment(route) as? Fragment)?.let { transaction.add(container, it, route) }
        }
        transaction.add(R.id.room_banner_container, DalmeDexFragment(), BANNER_TAG)
        transaction.commitNowAllowingStateLoss()
        showBottomBar(fragment.misOnLiveLink)
    }

    /** The guest bar, or on a live link the link guest bar; the bar already shown stays. */
    fun showBottomBar(onLiveLink: Boolean) {
        val route = if (onLiveLink) LINK_BOTTOM else GUEST_BOTTOM
        val manager = fragment.childFragmentManager
        if (manager.findFragmentByTag(route) != null) return
        val bar = Router.getFragment(route) as? Fragment ?: return
        manager.beginTransaction().replace(R.id.room_bottom_container, bar, route).commitNowAllowingStateLoss()
    }

    suspend fun followRoom() {
        val vm = fragment.viewModel
        vm.liveRoomState.combine(vm.micSeatListFlow()) { room, seats -> room to seats }.collect { (room, seats) ->
            if (room == null) return@collect
            if (!LiveRoomUtils.isAudioMode(room)) return@collect showVideoRoom(room, seats)
            fragment.view?.requireViewById<TextView>(R.id.match_room_topic)?.visibility = View.GONE
            val manager = fragment.childFragmentManager
            if (manager.findFragmentByTag(AUDIO_VIEW) != null) return@collect
            val audio = Router.getFragment(AUDIO_VIEW) as? Fragment ?: return@collect
            manager.beginTransaction().replace(R.id.match_audio_container, audio, AUDIO_VIEW).commitNowAllowingStateLoss()
        }
    }

    /** The video seats, one seat view each (made once a seat, in seat order), and the room's topic. */
    private fun showVideoRoom(room: LiveRoom, seats: List<MicSeat2>) {
        val root = fragment.view ?: return
        root.requireViewById<TextView>(R.id.match_room_topic).apply {
            text = room.topic.orEmpty()
            visibility = if (room.topic.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        val area = root.requireViewById<LinearLayout>(R.id.match_video_container)
        val manager = fragment.childFragmentManager
        seats.filter { it.seatInfo.type == "video" }.sortedBy { it.seatInfo.seatId }.forEach { seat ->
            val tag = "$VIDEO_VIEW#${seat.seatInfo.seatId}"
            val view = manager.findFragmentByTag(tag) as? LiveRtcVideoFragment ?: (Router.getFragment(VIDEO_VIEW) as? LiveRtcVideoFragment)?.also {
                val cell = FrameLayout(root.context).apply { id = View.generateViewId() }
                area.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                manager.beginTransaction().add(cell.id, it, tag).commitNowAllowingStateLoss()
            } ?: return
            view.showSeat(room, fragment.viewModel.presenter(), seat)
        }
    }

    companion object {
        const val AUDIO_VIEW = "/live/live_audio_view"
        const val VIDEO_VIEW = "/live/live_video_view"
        const val BANNER_TAG = "dalme_dex"
        const val GUEST_BOTTOM = "/live/live_guest_bottom"
        const val LINK_BOTTOM = "/live/live_link_guest_bottom"

        /** Each page's route and the area it goes to, in the order they are added. */
        val PAGES = listOf(
            "/live/live_guest_top" to R.id.room_top_container,
            "/live/live_top_msg" to R.id.room_top_msg_container,
            "/live/live_wreath" to R.id.room_effects_container,
            "/live/live_special_effects" to R.id.room_effects_container,
            "/live/live_top_effects" to R.id.room_effects_container,
            "/live/live_world_broadcast" to R.id.room_effects_container,
            "/live/live_relationship" to R.id.room_effects_container,
            "/live/live_empty_check" to R.id.room_effects_container,
            "/live/live_brarinex" to R.id.room_effects_container,
            "/live/live_today_task" to R.id.room_side_container,
            "/live/flow_card_entrance" to R.id.room_side_container,
            "/live/flow_card_countdown" to R.id.room_side_container,
        )
    }
}
