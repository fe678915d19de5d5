/*
 * The matching (three-person video) room page of the live-room container. newInstance keeps the room's
 * mode, live id, room id, enter extension and open mode in the arguments; with no room yet the open mode
 * is the mode. While its view exists the page collects the room's game, leave-room, effect-tip,
 * live-link and seat (beauty) flows (the jobs and collectors beside this file).
 */
package com.daltavia.feature.live.matchroom

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.obrovan.data.live.bean.EnterRoomExt
import com.obrovan.data.live.bean.LiveRoom
import event.MicStateEvent
import kotlinx.coroutines.launch
import me.daltavia.R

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
    }

    val viewModel: MatchRoomViewModel by viewModels()
    lateinit var binding: Binding

    /** Whether the own member is on a live link, as last handled. */
    var misOnLiveLink = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_match_room, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        if (viewModel.liveRoomState.value == null && args != null) {
            viewModel.liveRoomState.value = LiveRoom().apply {
                roomId = args.getLong("room_id")
                liveId = args.getLong("live_id")
                mode = args.getInt("mode")
            }
        }
        val fragment = this
        viewLifecycleOwner.lifecycleScope.apply {
            launch { with(EffectBroadcastTipJob(fragment)) { start() } }
            launch { with(ExitGameDialogJob(fragment)) { start() } }
            launch { with(GameSettleJob(fragment)) { start() } }
            launch { with(GameStartJob(fragment)) { start() } }
            launch { with(LeaveRoomConfirmJob(fragment)) { start() } }
            launch { with(LiveLinkStateJob(fragment)) { start() } }
            launch { viewModel.micSeats.collect(RoomBeautyCollector(fragment)) }
        }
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

    /** Confirms leaving; an exit-room event closes the room page. */
    fun handleLeaveRoomConfirm(event: MicStateEvent) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(event.content)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> if (event.isExitRoom) activity?.finish() }
            .show()
    }

    /** The own link window beside the seats shows while the member is on a live link. */
    fun cutLiveLinkState() {
        binding.liveLinkAnchor.visibility = if (misOnLiveLink) View.VISIBLE else View.INVISIBLE
    }
}
