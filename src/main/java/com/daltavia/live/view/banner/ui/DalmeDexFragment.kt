/*
 * The live room's activity strip (banner and card-play entries) above the chat. The room's ids come
 * from the arguments (cupid_id, live_id, room_id, mode); DalmeDexViewModel loads the banner, card
 * play, serious-gift and activity data, and each entry shows only while its page address is set: the
 * page (a banner web page, LiveWebFragment), which a tap opens with the room's ids.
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
import com.daltavia.live.view.banner.bean.BannerArgumentBean
import com.daltavia.live.view.banner.fragment.LiveWebFragment
import com.obrovan.core.liveroom.config.LiveV3Configuration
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

    /** The room page's room view model (in a room page only). */
    private var roomViewModel: Lazy<LiveRoomViewModel>? = null

    /** The room's presenter as the room page knows it when a request goes out, else the argument's. */
    val cupidId: String?
        get() = roomViewModel?.value?.presenter()?.id?.ifEmpty { null } ?: mPresenterId?.ifEmpty { null } ?: arguments?.getString(ARG_CUPID_ID)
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
            viewModel.observeBanner().collect { showPage(_binding?.mainView, it?.h5_url) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeCardPlay().collect { showPage(_binding?.cardPlayView, it?.h5_url) }
        }
        if (arguments?.getString(ARG_ROOM_ID) == null) {
            // In a room page: each room the room's view model enters loads the strip.
            roomViewModel = activityViewModel<LiveRoomViewModel>()
            initViewModelCoroutine(roomViewModel!!)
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

    /** The entry's page in its area while it has an address; the page opens (with the room's ids) on a tap. */
    private fun showPage(area: View?, url: String?) {
        area ?: return
        area.isVisible = !url.isNullOrEmpty()
        if (url.isNullOrEmpty()) return
        val page = LiveWebFragment().setData(LiveV3Configuration.DataBean().apply { container_url = url; skip_url = url }, roomArguments(), 1)
        childFragmentManager.beginTransaction().replace(area.id, page).commitAllowingStateLoss()
    }

    private fun roomArguments() = BannerArgumentBean().apply {
        cupidId = this@DalmeDexFragment.cupidId
        live_id = liveId
        room_id = mLiveRoomCache?.legacyRoomId?.ifEmpty { null } ?: roomId
        new_room_id = roomId
        chat_room_id = mLiveRoomCache?.imRoomId
        mode = this@DalmeDexFragment.mode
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
