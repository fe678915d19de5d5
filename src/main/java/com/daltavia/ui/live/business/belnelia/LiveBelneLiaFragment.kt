/*
 * The live room's bottom-tools bar (route /live/live_bottom_tools). It holds the message-input
 * fragment in its input bar and runs the jobs beside this class while its view lives: the room (or,
 * with ARG_PK_ROOM, the PK room) rebuilds the input bar and enters the bar's view model, chat-room
 * events and live cards reach the view model, the blind-box inlets refresh the bottom button, and
 * the room extension's background effect is applied to the guest area once.
 */
package com.daltavia.ui.live.business.belnelia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.daltavia.ui.live.pk_live.bean.LiveBlindBoxBean
import com.daltavia.utils.ImageLoader
import com.obrovan.core.liveroom.repo.bean.ReceiveLiveCardMsg
import com.obrovan.core.liveroom.repo.datasource.server.response.VideoRoomBaseExtendBean
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.launch
import ktv.Member2
import liveroom.LiveRoomViewModel
import me.daltavia.databinding.LiveBelneLiaFragmentBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveBelneLiaFragment : Fragment() {

    lateinit var binding: LiveBelneLiaFragmentBinding
        private set

    val viewModel: LiveBelneLiaViewModel by viewModel()

    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    var mLiveRoomMsgInputFragment: LiveRoomMsgInputFragment? = null

    var mLastBlindBoxBean: LiveBlindBoxBean? = null

    var mInitedEffectBgByExt = false

    var mBgEffectData: VideoRoomBaseExtendBean.BgResource? = null

    val liveRoom: LiveRoom?
        get() = liveRoomViewModel.currentRoom()

    val presenter: Member2
        get() = liveRoomViewModel.presenter()

    val fromGame: Boolean
        get() = arguments?.getBoolean(ARG_FROM_GAME) == true

    val fromLiveGame: Boolean
        get() = arguments?.getBoolean(ARG_FROM_LIVE_GAME) == true

    fun isMePresenter(): Boolean = liveRoomViewModel.isPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveBelneLiaFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLiveRoomMsgInputFragment = childFragmentManager.findFragmentByTag(TAG_MSG_INPUT) as? LiveRoomMsgInputFragment
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            if (arguments?.getBoolean(ARG_PK_ROOM) == true) PkEvviViaJob(this@LiveBelneLiaFragment).run()
            else LiveEvviViaJob(this@LiveBelneLiaFragment).run()
        }
        scope.launch { LiveRoomEventJob(this@LiveBelneLiaFragment).run() }
        scope.launch { LiveCardMsgJob(this@LiveBelneLiaFragment).run() }
        scope.launch { BlindBoxJob(this@LiveBelneLiaFragment).run() }
        scope.launch { EffectBackgroundJob(this@LiveBelneLiaFragment).run() }
    }

    /** Puts the message-input fragment into the input bar once, and hands it the last blind-box inlets. */
    fun initBottomInputView(room: LiveRoom) {
        if (mLiveRoomMsgInputFragment == null) {
            val input = LiveRoomMsgInputFragment()
            childFragmentManager.beginTransaction().add(binding.liveInputLl.id, input, TAG_MSG_INPUT).commitNowAllowingStateLoss()
            mLiveRoomMsgInputFragment = input
        }
        mLastBlindBoxBean?.let { mLiveRoomMsgInputFragment?.refreshBottomBtn(it, false) }
    }

    /** A live card given to this user changes what the blind box offers: its inlets are fetched again. */
    fun handleLiveCardMsg(msg: ReceiveLiveCardMsg) {
        if (msg.targetId.isNotEmpty() && msg.targetId == liveRoomViewModel.selfMember().id) viewModel.onEnter()
    }

    /** Shows the bought background effect (mBgEffectData) behind the guest area, or hides it. */
    fun setGuestBackground(show: Boolean, from: String) {
        val url = mBgEffectData?.url
        if (show && !url.isNullOrEmpty()) {
            binding.ivGuestBg.visibility = View.VISIBLE
            ImageLoader.getInstance().load(context, binding.ivGuestBg, url)
        } else {
            binding.ivGuestBg.visibility = View.GONE
        }
    }

    companion object {
        const val ARG_PK_ROOM = "arg_pk_room"
        const val ARG_FROM_GAME = "from_game"
        const val ARG_FROM_LIVE_GAME = "from_live_game"
        private const val TAG_MSG_INPUT = "live_room_msg_input"
    }
}
