/*
 * The audio seats of a live room (route /live/live_audio_view), which the room page shows in its seat
 * area when the room is an audio room (the video seats are /live/live_video_view). Each seat of the
 * room view model's seat list is a cell: the member's name (or an empty seat), a closed-mic mark and
 * a speaking mark; a tap on a taken seat opens that member's card (/live/live_info_card).
 */
package com.daltavia.ui.live.business.videoview

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ktv.MicSeat2
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import router.Router

class LiveRtcAudioFragment : Fragment() {

    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    lateinit var seatsView: LinearLayout
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        seatsView = inflater.inflate(R.layout.live_rtc_audio_fragment, container, false) as LinearLayout
        return seatsView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch { liveRoomViewModel.micSeatListFlow().collect { showSeats(it) } }
    }

    private fun showSeats(seats: List<MicSeat2>) {
        seatsView.removeAllViews()
        seats.forEach { seat ->
            seatsView.addView(TextView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                setPadding(6, 12, 6, 12)
                setTextColor(if (seat.seatInfo.speaking) Color.parseColor("#FF7CFC9A") else Color.WHITE)
                text = seatText(seat)
                if (seat.member.id.isNotEmpty()) setOnClickListener { showCard(seat) }
            })
        }
    }

    /** "name", "name · 闭麦" for a closed mic, "空麦位" for an empty seat. */
    fun seatText(seat: MicSeat2): String = when {
        seat.member.id.isEmpty() -> "空麦位"
        seat.seatInfo.muted -> "${seat.member.nickname.ifEmpty { seat.member.id }} · 闭麦"
        else -> seat.member.nickname.ifEmpty { seat.member.id }
    }

    private fun showCard(seat: MicSeat2) {
        val room = liveRoomViewModel.currentRoom
        val card = Router.build("/live/live_info_card")
            .withParam("target_id", seat.member.id)
            .withParam("room_id", room?.roomId?.toString())
            .withParam("live_id", room?.liveId?.toString())
            .navigate() as? DialogFragment ?: return
        card.show(childFragmentManager, "live_info_card")
    }
}
