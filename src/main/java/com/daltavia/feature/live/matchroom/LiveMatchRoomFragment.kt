/*
 * The matching (three-person video / audio) room page of the live-room container. newInstance keeps
 * the room's mode, live id, room id, enter extension and open mode in the arguments; with no room yet
 * the open mode is the mode. The page runs on the room's LiveRoomViewModel (the activity's, through
 * LiveRoomViewModelProducer) and enters the room with it once its view exists. While its view exists
 * the page collects the room's game, leave-room, effect-tip, live-link and seat (beauty) flows (the
 * jobs and collectors beside this file); the back key asks before leaving (FamilyExitCoroutine).
 * The chat area (ChatMsgFragment) follows the room; once entered, the friend-bind countdown starts,
 * and a member of a private room who holds no seat gets the guest invite (PrivateBlindDateHelper);
 * the room's mic invites ask the member (showInviteDialog).
 */
package com.daltavia.feature.live.matchroom

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.liveroom2.FamilyExitCoroutine
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import app.chat.RelationFreeBindManager
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.utils.PreferenceUtils
import com.obrovan.core.liveroom.ui.chat.bean.ChatMsgModel
import com.obrovan.core.liveroom.ui.chat.ui.ChatMsgFragment
import com.daltavia.ui.live.video.bean.VideoRoom
import com.obrovan.core.liveroom.repo.bean.InviteConfig
import com.obrovan.data.live.bean.EnterRoomExt
import com.obrovan.data.live.bean.LiveRoom
import live.syrivel.PrivateBlindDateHelper
import event.MicStateEvent
import kotlinx.coroutines.launch
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.koin.core.parameter.parametersOf

class LiveMatchRoomFragment : Fragment() {

    companion object {
        fun newInstance(mode: Int, liveId: Long, avatarId: Long, enterRoomExt: EnterRoomExt?, openMode: Int): LiveMatchRoomFragment =
            LiveMatchRoomFragment().apply {
                arguments = bundleOf("mode" to mode, "live_id" to liveId, "room_id" to avatarId, "enter_room_ext" to enterRoomExt, "open_mode" to openMode)
            }

        fun newInstance(openMode: Int, enterRoomExt: EnterRoomExt?): LiveMatchRoomFragment = newInstance(openMode, 0L, 0L, enterRoomExt, openMode)
    }

    /** The views the collectors move: the live-link area and the presenter task float. */
    class Binding(val root: View) {
        val liveLinkContainer: FrameLayout = root.requireViewById(R.id.live_link_container)
        val livePresenterTaskContainer: FrameLayout = root.requireViewById(R.id.live_presenter_task_container)
        val audioContainer: FrameLayout = root.requireViewById(R.id.match_audio_container)
        val gamePanel: FrameLayout = root.requireViewById(R.id.match_game_panel)
        val liveLinkAnchor: View = root.requireViewById(R.id.live_link_anchor)
        val chatContainer: FrameLayout = root.requireViewById(R.id.match_chat_container)
    }

    val viewModel: LiveRoomViewModel by lazy {
        LiveRoomViewModelProducer(this, null, { requireActivity() }, null, { parametersOf() })() as LiveRoomViewModel
    }
    lateinit var binding: Binding

    /** Whether the own member is on a live link, as last handled. */
    var misOnLiveLink = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_match_room, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        if (args != null && savedInstanceState == null) {
            val ext = args.getSerializable("enter_room_ext") as? EnterRoomExt
            val room = LiveRoom().apply { roomId = args.getLong("room_id"); liveId = args.getLong("live_id"); mode = args.getInt("mode") }
            viewModel.enterRoom(room.mode, room.roomId, room.liveId, ext, room)
        }
        if (childFragmentManager.findFragmentByTag("ChatMsgFragment") == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.chatContainer.id, ChatMsgFragment(), "ChatMsgFragment")
                .commitNowAllowingStateLoss()
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewLifecycleOwner.lifecycleScope.launch {
                    if (viewModel.liveGameStartFlow.value != null) {
                        viewModel.requestExitGame()
                    } else {
                        viewModel.FamilyExitCoroutine(viewModel.currentRoom?.let { LiveRoomUtils.isFamilyRoom(it) } == true, false)
                    }
                }
            }
        })
        val fragment = this
        RoomPagesJob(fragment).start()
        viewLifecycleOwner.lifecycleScope.apply {
            launch { with(EffectBroadcastTipJob(fragment)) { start() } }
            launch { with(ExitGameDialogJob(fragment)) { start() } }
            launch { with(GameSettleJob(fragment)) { start() } }
            launch { with(GameStartJob(fragment)) { start() } }
            launch { with(LeaveRoomConfirmJob(fragment)) { start() } }
            launch { with(LiveLinkStateJob(fragment)) { start() } }
            launch { viewModel.micSeatsFlow.collect(RoomBeautyCollector(fragment)) }
            launch { viewModel.minimizeRoomFlow.collect { activity?.finish() } }
            launch { viewModel.liveRoomState.collect { room -> room?.let { bindChat(it) } } }
            // Once entered, the room asks after a while whether to bind as friends (cancelled when the container closes).
            launch { viewModel.enterRoomFlow.collect { RelationFreeBindManager.startCountdown(requireContext(), it.roomId.toString(), it.mode) } }
            // Mic invites (the presenter's, the room's own) ask the member; declining stops the room's own invites.
            launch { viewModel.inviteDialog.collect { showInviteDialog(it) } }
            // A member in a private room who holds no seat is invited to go on the mic as a guest.
            launch {
                viewModel.wrapper.collect { reason ->
                    if (reason == "private_room_not_on_stage") {
                        val room = viewModel.currentRoom ?: return@collect
                        val videoRoom = (activity as? BaseLiveRoomActivity)?.getThreeVideoRoom() ?: VideoRoom().apply {
                            room_id = room.legacyRoomId?.ifEmpty { null } ?: room.roomId.toString()
                            new_room_id = room.roomId.toString()
                            mode = room.mode
                            recom_id = room.recomId
                        }
                        PrivateBlindDateHelper.instance.enter(context, videoRoom, "live_room", false, null)
                    }
                }
            }
            launch { RoomPagesJob(fragment).followRoom() }
        }
    }

    /** The chat area follows the room: its ids, mode, presenter and notices (and whether it was re-entered from the float). */
    private fun bindChat(room: LiveRoom) {
        val chat = childFragmentManager.findFragmentByTag("ChatMsgFragment") as? ChatMsgFragment ?: return
        binding.chatContainer.visibility = if (room.isChatVisible) View.VISIBLE else View.GONE
        chat.setChatMsgModel(
            ChatMsgModel(
                noticeList = PreferenceUtils.getConfiguration(context)?.configurationAdded?.room_notice,
                roomId = room.legacyRoomId?.ifEmpty { null } ?: room.roomId.toString(),
                imRoomId = room.imRoomId,
                liveId = room.liveId.toString(),
                mode = room.mode.toString(),
                memberId = viewModel.currentMember().id,
                isBackRoom = viewModel.enterRoomExt?.isFloatReenterRoom == true,
                presenterId = viewModel.presenter().id.ifEmpty { room.presenterId },
                newRoomId = room.roomId.toString(),
                isNewLiveRoom = true,
            )
        )
    }

    /** Asks whether to go on the invited mic; yes applies for it, no blocks the room's own invites. */
    fun showInviteDialog(config: InviteConfig) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(if (config.micType == "audio") "邀请你语音上麦" else "邀请你视频上麦")
            .setNegativeButton("暂不") { _, _ -> viewModel.isInviteBlocked = true }
            .setPositiveButton("上麦") { _, _ -> viewLifecycleOwner.lifecycleScope.launch { viewModel.applyMic(config, false) } }
            .show()
    }

    /** Tells how long the broadcast effect runs and how long it stays valid. */
    fun showEffectBroadcastTipDialog(text: String) {
        val context = context ?: return
        AlertDialog.Builder(context).setMessage(text).setPositiveButton("知道了", null).show()
    }

    /** Asks before leaving the game; confirming closes the game panel and brings the seats back. */
    fun showExitGameHintDialog() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage("确定退出游戏吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("退出") { _, _ ->
                viewModel.liveGameStartFlow.value = null
                binding.gamePanel.visibility = View.GONE
                binding.audioContainer.visibility = View.VISIBLE
            }
            .show()
    }

    /** Opens the game panel for a started game. */
    fun addGameFragment(gameId: String, gameRoomId: String, gameOwnerId: String, source: String) {
        binding.gamePanel.visibility = View.VISIBLE
    }

    /** A full-screen game hides the seat area. */
    fun removeAudioFragment() {
        binding.audioContainer.visibility = View.GONE
    }

    /** Confirms leaving; an exit-room event leaves the room and closes the room page. */
    fun handleLeaveRoomConfirm(event: MicStateEvent) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(event.content)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                if (event.isExitRoom) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.exitRoom("exit_confirm")
                        activity?.finish()
                    }
                }
            }
            .show()
    }

    /** The own link window beside the seats shows while the member is on a live link. */
    fun cutLiveLinkState() {
        binding.liveLinkAnchor.visibility = if (misOnLiveLink) View.VISIBLE else View.INVISIBLE
        RoomPagesJob(this).showBottomBar(misOnLiveLink)
    }
}
