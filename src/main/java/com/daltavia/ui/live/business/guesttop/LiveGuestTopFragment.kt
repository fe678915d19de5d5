/*
 * The live room's top bar (route /live/live_guest_top), shown by the room page above the seats: the
 * presenter's avatar and name (the room view model's host summary), the online count from the room's
 * extension, and the close button, which goes back like the back key (the room asks before leaving).
 * A tap on the avatar opens the presenter's member card (/live/live_info_card).
 */
package com.daltavia.ui.live.business.guesttop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.daltavia.utils.ImageLoader
import kotlinx.coroutines.launch
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import router.Router

class LiveGuestTopFragment : Fragment() {

    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    lateinit var avatarView: ImageView
        private set
    lateinit var nameView: TextView
        private set
    lateinit var onlineView: TextView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.daltavia_view_guest_top, container, false)
        avatarView = root.requireViewById(R.id.guest_top_avatar)
        nameView = root.requireViewById(R.id.guest_top_name)
        onlineView = root.requireViewById(R.id.guest_top_online)
        root.requireViewById<View>(R.id.guest_top_close).setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        avatarView.setOnClickListener { showPresenterCard() }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            liveRoomViewModel.micSeatListFlow().collect { seats ->
                val host = seats.firstOrNull { it.seatInfo.isHost }?.member ?: return@collect
                nameView.text = host.nickname
                ImageLoader.getInstance().load(context, avatarView, host.avatar)
            }
        }
        scope.launch { liveRoomViewModel.onlineNumFlow.collect { onlineView.text = "${it}人" } }
    }

    private fun showPresenterCard() {
        val presenterId = liveRoomViewModel.presenter().id.ifEmpty { return }
        val room = liveRoomViewModel.currentRoom
        val card = Router.build("/live/live_info_card")
            .withParam("target_id", presenterId)
            .withParam("room_id", room?.roomId?.toString())
            .withParam("live_id", room?.liveId?.toString())
            .navigate() as? DialogFragment ?: return
        card.show(childFragmentManager, "live_info_card")
    }
}
