/*
 * The live room's bottom bar for a guest on a live link (route /live/live_link_guest_bottom), which the
 * room page shows instead of the guest bar while the own member holds a seat: the own mic switch
 * (its text follows the seat's mute state), leaving the mic, and the gift panel.
 */
package com.daltavia.ui.live.business.guestbottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LiveLinkGuestBottomFragment : Fragment() {

    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    lateinit var micView: TextView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.daltavia_view_guest_link_bottom, container, false)
        micView = root.requireViewById(R.id.guest_link_mic)
        micView.setOnClickListener { switchMic() }
        root.requireViewById<View>(R.id.guest_link_leave).setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { liveRoomViewModel.stopMic(false, true) }
        }
        root.requireViewById<View>(R.id.guest_link_gift).setOnClickListener { LiveGuestBottomFragment.openGiftPanel(this, null) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            liveRoomViewModel.micSeatListFlow().collect { micView.text = if (liveRoomViewModel.isMicOpened()) "闭麦" else "开麦" }
        }
    }

    /** Closes an open own mic, or opens a closed one. */
    fun switchMic() {
        val selfId = liveRoomViewModel.selfMember().id
        val mute = liveRoomViewModel.isMicOpened()
        viewLifecycleOwner.lifecycleScope.launch {
            liveRoomViewModel.muteMic(selfId, mute, false, "link_guest_bottom")
            micView.text = if (liveRoomViewModel.isMicOpened()) "闭麦" else "开麦"
        }
    }
}
