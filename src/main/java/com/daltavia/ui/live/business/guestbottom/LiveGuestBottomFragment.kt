/*
 * The live room's bottom bar for guests (route /live/live_guest_bottom), shown by the room page while
 * the member is not on a live link. The chat field asks the room's chat for its input
 * (EventShowEditText); "申请上麦" applies for the next free mic of the room's media kind; "礼物" opens the
 * gift panel (/live/live_gift) in the room page's gift area; the presenter also gets "工具", the
 * more-tools panel (/live/live_more_tools) in the same area.
 */
package com.daltavia.ui.live.business.guestbottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.daltavia.event.EventBusManager
import com.obrovan.core.liveroom.repo.bean.InviteConfig
import com.obrovan.core.liveroom.ui.chat.event.EventShowEditText
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import kotlinx.coroutines.launch
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import router.Router
import toast.ToastUtil

class LiveGuestBottomFragment : Fragment() {

    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.daltavia_view_guest_bottom, container, false)
        root.requireViewById<View>(R.id.guest_bottom_chat).setOnClickListener { EventBusManager.post(EventShowEditText("")) }
        root.requireViewById<View>(R.id.guest_bottom_apply).setOnClickListener { applyMic() }
        root.requireViewById<View>(R.id.guest_bottom_gift).setOnClickListener { openGiftPanel(this, null) }
        root.requireViewById<View>(R.id.guest_bottom_tools).setOnClickListener { openPanel(this, "/live/live_more_tools", null) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tools = view.requireViewById<View>(R.id.guest_bottom_tools)
        viewLifecycleOwner.lifecycleScope.launch {
            liveRoomViewModel.micSeatListFlow().collect { tools.visibility = if (liveRoomViewModel.isPresenterIn(it)) View.VISIBLE else View.GONE }
        }
    }

    fun applyMic() {
        val room = liveRoomViewModel.currentRoom ?: return
        val micType = if (LiveRoomUtils.isAudioMode(room)) "audio" else "video"
        val config = InviteConfig(room, liveRoomViewModel.selfMember().id, "", micType, 0, false).apply { selectNextMic = true }
        viewLifecycleOwner.lifecycleScope.launch {
            if (liveRoomViewModel.applyMic(config, false)) ToastUtil.show("已申请上麦")
        }
    }

    companion object {
        /**
         * Puts the gift panel, for [targetId] (null: the presenter), into the gift area of the room
         * page that holds [bar]; a panel already open is replaced.
         */
        fun openGiftPanel(bar: Fragment, targetId: String?) = openPanel(bar, "/live/live_gift", targetId)

        /** Puts the panel of [route] into the panel area of the room page that holds [bar]. */
        fun openPanel(bar: Fragment, route: String, targetId: String?) {
            val panel = Router.build(route).withParam("target_id", targetId).navigate() as? Fragment ?: return
            bar.parentFragmentManager.beginTransaction().replace(R.id.room_gift_container, panel, route).commitAllowingStateLoss()
        }
    }
}
