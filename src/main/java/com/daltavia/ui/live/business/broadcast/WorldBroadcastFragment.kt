/*
 * The live room's world broadcast bar (route /live/live_world_broadcast), in the room page's effect
 * area. TalbeTraViewModel hands on the broadcasts that reach every room; the bar shows each one's
 * text for its duration (five seconds when it gives none), one after another. A broadcast with a
 * button and a gift box in another room offers to go there (the button opens that room).
 */
package com.daltavia.ui.live.business.broadcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import broadcast.TalbeTraViewModel
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.utils.LiveRouter
import com.obrovan.core.liveroom.ui.broadcast.bean.TalbeTraBroadCastBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WorldBroadcastFragment : Fragment() {

    val viewModel: TalbeTraViewModel by viewModel()
    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    lateinit var barView: View
        private set
    lateinit var textView: TextView
        private set
    lateinit var buttonView: TextView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        barView = inflater.inflate(R.layout.fragment_world_broadcast, container, false)
        textView = barView.requireViewById(R.id.world_broadcast_text)
        buttonView = barView.requireViewById(R.id.world_broadcast_btn)
        return barView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch { viewModel.broadcastFlow.collect { show(it) } }
    }

    private suspend fun show(bean: TalbeTraBroadCastBean) {
        textView.text = bean.content
        val roomId = bean.gift_box?.room_id
        val otherRoom = !roomId.isNullOrEmpty() && roomId != liveRoomViewModel.currentRoom?.roomId?.toString()
        if (bean.show_btn && otherRoom) {
            buttonView.text = bean.btn?.text ?: "去看看"
            buttonView.visibility = View.VISIBLE
            buttonView.setOnClickListener { LiveRouter.startVideoRoom(requireContext(), roomId, VideoRoomExt.build("world_broadcast")) }
        } else {
            buttonView.visibility = View.GONE
        }
        barView.visibility = View.VISIBLE
        delay((if (bean.duration > 0) bean.duration else DEFAULT_SECONDS) * 1000L)
        barView.visibility = View.GONE
    }

    companion object {
        const val DEFAULT_SECONDS = 5
    }
}
