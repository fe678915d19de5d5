/*
 * The private video room's timer overlay (route /live/live_private_timer): the exclusive room
 * ("hut") entry by role (presenter: hang-up button, guest: buy button), the rose count, the new-male
 * reward label, and the hang-up row that moves aside for a reward chest task (HangUpLayoutMarginCollector). The collectors beside
 * this class feed it from the room, hut, reward-chest and private-stage flows.
 */
package com.daltavia.ui.live.business.timerview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.obrovan.core.liveroom.repo.bean.ReceiveLiveCardMsg
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.rewardchest.RewardChestTaskViewModel
import liveroom.LiveRoomViewModel
import me.daltavia.databinding.DaltaviaViewVideoTimerBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import stage.PrivateRoomUiViewModel

class LivePrivateTimerFragment : Fragment() {

    var mBinding: DaltaviaViewVideoTimerBinding? = null
        private set

    val viewModel: LivePrivateTimerViewModel by viewModel()

    /** The reward chest task of the room, shown while its pair is on mic (the hang-up row moves aside for it). */
    val matchTask: RewardChestTaskViewModel by viewModel()

    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    val privateRoomUiViewModel: PrivateRoomUiViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DaltaviaViewVideoTimerBinding.inflate(inflater, container, false).also { mBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { with(HutViewCollectLambda(this@LivePrivateTimerFragment)) { invoke() } }
        scope.launch { with(LiveRoomListCollectLambda(this@LivePrivateTimerFragment)) { invoke() } }
        scope.launch { with(LiveRoomCardCollectLambda(this@LivePrivateTimerFragment)) { invoke() } }
        scope.launch { with(ViewModelRewardCollectLambda(this@LivePrivateTimerFragment)) { invoke() } }
        scope.launch { with(PrivateRoomStateCollectLambda(this@LivePrivateTimerFragment)) { invoke() } }
        scope.launch { with(MatchTaskRewardCollectLambda(this@LivePrivateTimerFragment)) { invoke() } }
        scope.launch { liveRoomViewModel.liveRoom.first { it != null }?.let { viewModel.loadHut(it.liveId.toString()) } }
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    fun isMePresenter(): Boolean = liveRoomViewModel.isPresenter()

    private fun isMeOnGuestSeat(): Boolean = !isMePresenter() && liveRoomViewModel.isSelfOnMic()

    /** The presenter can hang the room up as an exclusive room while one is set. */
    fun handlePresenterView() {
        val b = mBinding ?: return
        if (!isMePresenter()) return
        b.conHutUp.visibility = View.VISIBLE
        b.hangHutUpBtn.visibility = View.VISIBLE
        b.buyHutBtn.visibility = View.GONE
    }

    /** A guest on mic may buy the exclusive room. */
    fun handleGuestView() {
        val b = mBinding ?: return
        if (!isMeOnGuestSeat()) return
        b.conHutUp.visibility = View.VISIBLE
        b.hangHutUpBtn.visibility = View.GONE
        b.buyHutBtn.visibility = View.VISIBLE
    }

    /** Audience members see no exclusive-room entry. */
    fun handleDefaultView() {
        val b = mBinding ?: return
        if (isMePresenter() || isMeOnGuestSeat()) return
        b.conHutUp.visibility = View.GONE
    }

    /** A live card changes the room's paid time: the exclusive room is fetched again. */
    fun handleLiveCardMsg(msg: ReceiveLiveCardMsg?) {
        msg ?: return
        liveRoomViewModel.currentRoom()?.let { viewModel.loadHut(it.liveId.toString()) }
    }

    fun handleRoseCountMsg(count: Int) {
        mBinding?.myRoseCounts?.text = count.toString()
    }
}
