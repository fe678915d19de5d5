/*
 * The room's brarinex piece (route /live/live_brarinex), in the room page's effect area.
 * LiveBrarinexViewModel hears the room's IM messages: a brarinex invite shows who invites and their
 * text, and the member accepts or declines it (operateLoveRoomBrarinex, action 1 or 2); an accepted
 * invite answers with the love room, which opens in the live container. A brarinex gift between two
 * members plays its effect (the view model posts it), and the love room it hands over for the own
 * member opens the same way.
 */
package com.daltavia.ui.live.business.brarinex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.api.ApiService
import app.network3.NetworkManager
import brarinex.LiveBrarinexViewModel
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.video.bean.BrarinexInviteBean
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.utils.LiveRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastUtil

class LiveBrarinexFragment : Fragment() {

    val viewModel: LiveBrarinexViewModel by viewModel()
    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    lateinit var inviteView: View
        private set
    lateinit var textView: TextView
        private set

    /** The invite shown. */
    var invite: BrarinexInviteBean? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        inviteView = inflater.inflate(R.layout.live_brarinex_fragment, container, false)
        textView = inviteView.requireViewById(R.id.brarinex_invite_text)
        inviteView.requireViewById<View>(R.id.brarinex_invite_accept).setOnClickListener { answer(ACCEPT) }
        inviteView.requireViewById<View>(R.id.brarinex_invite_refuse).setOnClickListener { answer(REFUSE) }
        return inviteView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            viewModel.brarinexInviteFlow.collect { bean ->
                invite = bean
                textView.text = "${bean.member.nickname.orEmpty()}：${bean.content ?: "邀请你一起私奔"}"
                inviteView.visibility = View.VISIBLE
            }
        }
        scope.launch { viewModel.melveRenRoomFlow.collect { openLoveRoom(it) } }
    }

    private fun answer(action: Int) {
        val bean = invite ?: return
        inviteView.visibility = View.GONE
        invite = null
        val roomId = liveRoomViewModel.currentRoom?.roomId?.toString()
        viewLifecycleOwner.lifecycleScope.launch {
            val answer = withContext(Dispatchers.IO) {
                runCatching {
                    NetworkManager.createService(ApiService::class.java)
                        .operateLoveRoomBrarinex(bean.member.id, roomId, action, bean.brarinexFrom).execute().body()
                }.getOrNull()
            }
            when {
                answer == null -> ToastUtil.show("网络异常，请稍后再试")
                answer.code != 0 -> ToastUtil.show(answer.error)
                action == ACCEPT -> answer.data?.let { openLoveRoom(it) }
            }
        }
    }

    private fun openLoveRoom(room: MelveRenRoom?) {
        val roomId = room?.room_id ?: return
        val status = LiveStatus().apply { scene_id = roomId; mode = room.mode?.toIntOrNull() }
        LiveRouter.enterLiveRoom(requireContext(), status, VideoRoomExt.build(FROM))
    }

    companion object {
        const val ACCEPT = 1
        const val REFUSE = 2
        const val FROM = "love_video_brarinex"
    }
}
