/*
 * The live room's activity strip (banner and card-play entries) above the chat. The room's ids come
 * from the arguments (cupid_id, live_id, room_id, mode); DalmeDexViewModel loads the banner, card
 * play, serious-gift and activity data, and each entry shows only while its page address is set.
 * Hall rooms (union, family) show neither. In a room page (no room id in the arguments) every room
 * the room's LiveRoomViewModel enters loads them in turn (InitViewModelCoroutine); with the room in
 * the arguments the banner, the serious gift and the activities load once, a little after start.
 */
package com.daltavia.live.view.banner.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.errors.RoomMode
import com.obrovan.data.live.bean.LiveRoom
import dalmedex.DalmeDexViewModel
import kotlinx.coroutines.launch
import me.daltavia.R
import liveroom.LiveRoomViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DalmeDexFragment : Fragment() {

    /** The strip's two entry areas. */
    class Views(val root: View) {
        val mainView: View = root.requireViewById(R.id.dalme_dex_main_view)
        val cardPlayView: View = root.requireViewById(R.id.dalme_dex_card_play_view)
    }

    val TAG: String = DalmeDexFragment::class.java.simpleName

    val viewModel: DalmeDexViewModel by viewModel()

    var _binding: Views? = null

    /** The last room the room view model sent, and its presenter. */
    var mLiveRoomCache: LiveRoom? = null
    var mPresenterId: String? = null

    /** The serious gift is asked for once per page. */
    var seriousGiftHasRequest = false

    val cupidId: String?
        get() = mPresenterId ?: arguments?.getString(ARG_CUPID_ID)
    val liveId: String?
        get() = mLiveRoomCache?.liveId?.toString() ?: arguments?.getString(ARG_LIVE_ID)
    val roomId: String?
        get() = mLiveRoomCache?.roomId?.toString() ?: arguments?.getString(ARG_ROOM_ID)
    val mode: String?
        get() = mLiveRoomCache?.mode?.toString() ?: arguments?.getString(ARG_MODE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = Views(inflater.inflate(R.layout.fragment_dalme_dex, container, false))
        _binding = views
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeBanner().collect { _binding?.mainView?.isVisible = !it?.h5_url.isNullOrEmpty() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeCardPlay().collect { _binding?.cardPlayView?.isVisible = !it?.h5_url.isNullOrEmpty() }
        }
        if (arguments?.getString(ARG_ROOM_ID) == null) {
            // In a room page: each room the room's view model enters loads the strip.
            initViewModelCoroutine(activityViewModel<LiveRoomViewModel>())
            return
        }
        val roomMode = mode?.toIntOrNull()
        if (roomMode != RoomMode.UNION_HALL.value && roomMode != RoomMode.FAMILY_HALL.value) {
            cupidRequestDelayCoroutine()
        }
        seriousGiftFallbackCoroutine()
        roomCheckCoroutine()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    fun loadBanner() {
        viewModel.loadBannerData(cupidId, liveId, roomId, mode)
    }

    /** Card play runs in every room but the union and family halls. */
    fun isAllowShowCardPlay(mode: Int): Boolean = mode != RoomMode.UNION_HALL.value && mode != RoomMode.FAMILY_HALL.value

    fun showCardPlay(room: LiveRoom) {
        viewModel.loadCardPlay(cupidId, room.liveId.toString(), room.roomId.toString(), room.mode.toString())
    }

    companion object {
        const val ARG_CUPID_ID = "cupid_id"
        const val ARG_LIVE_ID = "live_id"
        const val ARG_ROOM_ID = "room_id"
        const val ARG_MODE = "mode"
    }
}
