/*
 * The room's flow-card entrance (route /live/flow_card_entrance), beside the seats while the room
 * allows props (the permission state's allowedProps). Its title is "人气卡", or the time a used card
 * still works (the flow-card effect); the countdown's and the invalid card's bubble texts show beside
 * it for five seconds. A tap opens the flow-card page (H5Urls.getFlowCardUrl) over the room.
 */
package com.daltavia.ui.live.business.flowcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import flowcard.FlowCardViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import webview2.H5Urls

class LiveFlowCardEntranceFragment : Fragment() {

    val viewModel: FlowCardViewModel by viewModel()
    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    lateinit var entranceView: View
        private set
    lateinit var titleView: TextView
        private set
    lateinit var bubbleView: TextView
        private set

    private var effectJob: Job? = null
    private var bubbleJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        entranceView = inflater.inflate(R.layout.live_room_flow_card_entrance_view, container, false)
        titleView = entranceView.requireViewById(R.id.flow_card_title)
        bubbleView = entranceView.requireViewById(R.id.flow_card_bubble)
        entranceView.setOnClickListener { TransparentWebViewActivity.start(requireContext(), H5Urls.getFlowCardUrl()) }
        return entranceView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            liveRoomViewModel.permissionControlFlow.collect { entranceView.visibility = if (it.allowedProps) View.VISIBLE else View.GONE }
        }
        scope.launch {
            viewModel.flowCardEffectFlow.collect { effect ->
                val left = ((effect.expire_time ?: 0L) * 1000 - System.currentTimeMillis()) / 1000
                if (left > 0) {
                    effectJob?.cancel()
                    effectJob = scope.launch { runEffect(left) }
                }
            }
        }
        scope.launch {
            viewModel.flowCardCountdownFlow.collect { if (it.is_show_bubble && !it.bubble_desc.isNullOrEmpty()) showBubble(it.bubble_desc) }
        }
        scope.launch {
            viewModel.invalidFlowCardMatchingFlow.collect { if (!it.bubble_desc.isNullOrEmpty()) showBubble(it.bubble_desc) }
        }
    }

    /** The title counts the card's remaining seconds down, then is "人气卡" again. */
    private suspend fun runEffect(seconds: Long) {
        for (left in seconds downTo 1) {
            titleView.text = formatCountdown(left)
            delay(1000)
        }
        titleView.text = DEFAULT_TITLE
    }

    private fun showBubble(text: String) {
        bubbleView.text = text
        bubbleView.visibility = View.VISIBLE
        bubbleJob?.cancel()
        bubbleJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(BUBBLE_MILLIS)
            bubbleView.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_TITLE = "人气卡"
        const val BUBBLE_MILLIS = 5_000L

        /** "mm:ss", for example 90 seconds as "01:30". */
        fun formatCountdown(seconds: Long): String = "%02d:%02d".format(seconds / 60, seconds % 60)
    }
}
