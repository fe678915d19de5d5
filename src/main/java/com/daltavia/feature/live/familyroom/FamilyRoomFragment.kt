/*
 * The family room page of the live-room container. newInstance keeps the room id, live id, mode and
 * enter extension in the arguments. The page shows the room's stage, banner, chat area, game panel
 * and task float, and collects the room and family-union flows into dialogs and views while its
 * view exists (the collectors beside this file). The room itself is entered through the live
 * container's LiveRoomViewModel, whose events LiveRoomEventsCoroutine hands on; the back key asks
 * it to leave (FamilyExitCoroutine: minimize, or confirm the exit).
 */
package com.daltavia.feature.live.familyroom

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.daltavia.feature.live.familymanage.FamilyManageViewModel
import com.daltavia.feature.live.familyroom.operation.RoomButtonsViewModel
import com.daltavia.feature.live.familyroom.stage.FamilyRoomStageFragment
import com.obrovan.core.game.GameModule
import com.obrovan.core.liveroom.repo.bean.InviteConfig
import com.obrovan.core.liveroom.ui.chat.ui.ChatMsgFragment
import com.obrovan.data.live.bean.EnterRoomExt
import com.obrovan.data.live.bean.LiveRoom
import event.MicEvent
import event.MicStateEvent
import app.liveroom2.FamilyExitCoroutine
import com.daltavia.feature.live.matchroom.LiveRoomViewModelProducer
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import family.manage.FamilyRepo
import game.ui.GameViewModel
import liveroom.LiveRoomViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livestate.LiveStateHolder
import org.koin.java.KoinJavaComponent

class FamilyRoomFragment : Fragment() {

    companion object {
        const val TAG = "FamilyRoomFragment"

        fun newInstance(avatarId: Long, liveId: Long, mode: Int, enterRoomExt: EnterRoomExt?): FamilyRoomFragment =
            FamilyRoomFragment().apply {
                arguments = bundleOf("room_id" to avatarId, "live_id" to liveId, "mode" to mode, "arg_enter_room_ext" to enterRoomExt)
            }
    }

    lateinit var mBinding: FamilyRoomBinding
    val mRoomViewModel: FamilyRoomViewModel by viewModels()
    /** The room buttons: mic count switch, room lock and hall entry (Koin). */
    val roomButtons: RoomButtonsViewModel by viewModel()
    val familyManage: FamilyManageViewModel by viewModels {
        viewModelFactory { initializer { FamilyManageViewModel(KoinJavaComponent.get(FamilyRepo::class.java)) } }
    }

    /** The entered room (the live container activity's). */
    val liveRoomViewModel: LiveRoomViewModel by lazy {
        LiveRoomViewModelProducer(this, null, { requireActivity() }, null, { parametersOf() })() as LiveRoomViewModel
    }

    /** Whether the task reward float may show in a room that is neither a family nor a multi room. */
    var mShowTaskRewardUi = false

    /** Room mode the pay dialogs of this page charge for, and the mode the stage shows. */
    var paySceneMode = 0
        private set
    var stageMode = -1
        private set

    private val gameListener by lazy { FamilyRoomGameEventListener(this) }

    /** The started game's platform (its start message's source), which picks the game's view model. */
    private var gameSource = ""

    /** The room's game (Koin: GameModule's view model for the game's platform) and the view it shows. */
    private val gameViewModel: GameViewModel get() = getViewModel(qualifier = GameModule.gameQualifier(gameSource))
    private var gameView: View? = null
    private var gameViewJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FamilyRoomBinding.inflate(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        if (mRoomViewModel.liveRoom() == null && args != null) {
            val room = LiveRoom().apply {
                roomId = args.getLong("room_id")
                liveId = args.getLong("live_id")
                mode = args.getInt("mode")
            }
            mRoomViewModel.setRoom(room)
            if (savedInstanceState == null) {
                liveRoomViewModel.enterRoom(room.mode, room.roomId, room.liveId, args.getSerializable("arg_enter_room_ext") as? EnterRoomExt, room)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewLifecycleOwner.lifecycleScope.launch {
                    liveRoomViewModel.FamilyExitCoroutine(mRoomViewModel.liveRoom()?.let { LiveRoomUtils.isFamilyRoom(it) } == true, false)
                }
            }
        })
        mBinding.btnExitGame.setOnClickListener { removeGameFragment() }
        collectGameView()
        if (childFragmentManager.findFragmentByTag("ChatMsgFragment") == null) {
            childFragmentManager.beginTransaction()
                .replace(mBinding.chatContainer.id, ChatMsgFragment(), "ChatMsgFragment")
                .commitNowAllowingStateLoss()
        }
        val fragment = this
        viewLifecycleOwner.lifecycleScope.apply {
            launch { BannerTextCollector(fragment) }
            launch { ExitGameButtonCoroutine(fragment) }
            launch { ExitRoomDialogCoroutine(fragment) }
            launch { LeaveMicDialogCoroutine(fragment) }
            launch { FloatWindowCollector(fragment) }
            launch { GameEventCollector(fragment) }
            launch { GameStartCollector(fragment).step() }
            launch { RealNameDialogCollector(fragment) }
            launch { StageViewCoroutine(fragment) }
            launch { TaskLayoutCollector(fragment) }
            launch { RoomEnterCollector(fragment).step() }
            launch { RoomModeCollector(fragment).step() }
            launch { FamilyInviteCoroutine(fragment) }
            launch { FamilyManageFlowCollector(fragment).step() }
            launch { FamilyInfoMsgCollector(fragment).step() }
            launch { FamilyStateCollector(fragment).step() }
            launch { InviteResultCoroutine(fragment) }
            launch { InviteConfigCollector(fragment) }
            launch { TaskFlowCollector(fragment) }
            launch { LiveRoomEventsCoroutine(fragment) }
            launch { KtvPageCoroutine(fragment) }
            launch { RoomButtonsCollector(fragment) }
        }
    }

    override fun onDestroyView() {
        GameModule.removeGameEventListener(gameListener)
        super.onDestroyView()
    }

    fun setPaySceneMode(mode: Int) {
        paySceneMode = mode
    }

    /** Puts the stage page (seats) into the stage area once; it stays while the room is a family room. */
    fun initStageView(mode: Int) {
        stageMode = mode
        mBinding.layoutStage.visibility = View.VISIBLE
        if (childFragmentManager.findFragmentByTag(FamilyRoomStageFragment.TAG) == null) {
            childFragmentManager.beginTransaction()
                .replace(mBinding.stageContainer.id, FamilyRoomStageFragment(), FamilyRoomStageFragment.TAG)
                .commitNowAllowingStateLoss()
        }
    }

    /** Confirms leaving; an exit-room event leaves the room (server, IM chat room, RTC) and closes the room page. */
    fun showExitRoomDialog(event: MicStateEvent) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(event.content)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                if (event.isExitRoom) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        liveRoomViewModel.exitRoom("exit_confirm")
                        activity?.finish()
                    }
                }
            }
            .show()
    }

    /** Confirms leaving the mic; the member stays in the room. */
    fun showLeaveMicDialog(event: MicEvent) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(event.content)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> LiveStateHolder.setFamilyState(true, false) }
            .show()
    }

    /**
     * An invitation to a mic: free ones say so, others name the price; accepting asks for the invited mic (or
     * says that no mic is free), refusing blocks the room's later invites.
     */
    fun showReceiveInviteDialog(config: InviteConfig) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(if (config.free) "邀请你免费上麦" else "邀请你上麦（${config.balance}玫瑰）")
            .setNegativeButton("拒绝") { _, _ -> liveRoomViewModel.isInviteBlocked = true }
            .setPositiveButton("接受") { _, _ ->
                viewLifecycleOwner.lifecycleScope.launch { liveRoomViewModel.applyMic(config, false) }
            }
            .show()
    }

    /** Opens the game panel for a started game and listens to its events. */
    fun addGameFragment(gameId: String, gameRoomId: String, gameOwnerId: String, source: String) {
        FamilyRoomLog.logger().i(TAG, "addGameFragment gameId=$gameId room=$gameRoomId owner=$gameOwnerId source=$source")
        gameSource = source
        collectGameView()
        GameModule.addGameEventListener(gameListener)
        mBinding.gamePanel.visibility = View.VISIBLE
        gameViewModel.setGameContainer(mBinding.gamePanel)
        gameViewModel.enterRoom(activity, this, gameRoomId, gameId, null)
    }

    /** Watches the view model of the current game platform for the view to show. */
    private fun collectGameView() {
        gameViewJob?.cancel()
        gameViewJob = viewLifecycleOwner.lifecycleScope.launch {
            gameViewModel.gameViewState.collect { state -> if (state != null) showGameView(state.view) }
        }
    }

    /** Puts the loaded game's view into the game panel, or takes it out (null). */
    private fun showGameView(view: View?) {
        gameView?.let { mBinding.gamePanel.removeView(it) }
        gameView = view?.also { mBinding.gamePanel.addView(it, 0) }
    }

    fun removeGameFragment() {
        GameModule.removeGameEventListener(gameListener)
        gameViewModel.destroyGame()
        mBinding.gamePanel.visibility = View.GONE
        mRoomViewModel.onGameStart(null)
    }

    /** The room was closed: the stage and game give way to the closed notice. */
    fun addLiveClosedFragment() {
        removeGameFragment()
        mBinding.layoutStage.visibility = View.GONE
        mRoomViewModel.setBannerText("直播已结束")
    }
}
