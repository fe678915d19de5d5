/*
 * The room's flow-card countdown (route /live/flow_card_countdown), beside the seats: when the
 * server starts the countdown to the next flow card (flow_card_countdown, its length in seconds), it
 * shows the time left and a bar of the share still to wait, and hides when the time is up. A host
 * or member change on the mics stops it.
 */
package com.daltavia.ui.live.business.flowcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import flowcard.FlowCardViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveFlowCardCountFragment : Fragment() {

    val viewModel: FlowCardViewModel by viewModel()
    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    lateinit var countView: View
        private set
    lateinit var textView: TextView
        private set
    lateinit var progressView: ProgressBar
        private set

    private var countJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        countView = inflater.inflate(R.layout.live_room_flow_card_countdown_view, container, false)
        textView = countView.requireViewById(R.id.flow_card_count_text)
        progressView = countView.requireViewById(R.id.flow_card_count_progress)
        return countView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            viewModel.flowCardCountdownFlow.collect { countdown ->
                val total = countdown.expire_time ?: 0L
                if (total > 0) {
                    countJob?.cancel()
                    countJob = scope.launch { count(total) }
                }
            }
        }
        scope.launch {
            // Who is on the mics: the first list is the room's own, a later change stops the countdown.
            liveRoomViewModel.micSeatsFlow.map { seats -> seats.map { it.member.id } }.distinctUntilChanged().drop(1).collect { stop() }
        }
    }

    private suspend fun count(total: Long) {
        countView.visibility = View.VISIBLE
        for (left in total downTo 1) {
            textView.text = "${LiveFlowCardEntranceFragment.formatCountdown(left)} 后获得人气卡"
            progressView.progress = (left * 100 / total).toInt()
            delay(1000)
        }
        countView.visibility = View.GONE
    }

    private fun stop() {
        countJob?.cancel()
        countView.visibility = View.GONE
    }
}
