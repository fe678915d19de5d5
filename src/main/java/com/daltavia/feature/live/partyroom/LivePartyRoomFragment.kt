/*
 * The party (three-meeting) room page of the live-room container. newInstance keeps the room's mode, live
 * id, room id, enter extension and open mode in the arguments; with no room yet the open mode is the mode.
 * The page shows the room's background theme, its audio (mic) area and the game panel, and collects the
 * room's flows (the coroutines beside this file) while its view exists. A page with a room enters it
 * through the live container's LiveRoomViewModel, whose events collectLiveRoomEvents hands on; the back
 * key asks it to leave (FamilyExitCoroutine's confirmation).
 */
package com.daltavia.feature.live.partyroom

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.liveroom2.FamilyExitCoroutine
import com.daltavia.feature.live.matchroom.LiveRoomViewModelProducer
import com.obrovan.core.liveroom.repo.datasource.server.response.BackgroundThemeBean
import com.obrovan.data.live.bean.EnterRoomExt
import event.MicStateEvent
import imageutil.ImageViewLoader
import kotlinx.coroutines.launch
import liveroom.LiveRoomViewModel
import org.koin.core.parameter.parametersOf
import me.daltavia.R

class LivePartyRoomFragment : Fragment() {

    companion object {
        fun newInstance(mode: Int, liveId: Long, avatarId: Long, enterRoomExt: EnterRoomExt?, openMode: Int): LivePartyRoomFragment =
            LivePartyRoomFragment().apply {
                arguments = bundleOf("mode" to mode, "live_id" to liveId, "room_id" to avatarId, "enter_room_ext" to enterRoomExt, "open_mode" to openMode)
            }

        fun newInstance(openMode: Int, enterRoomExt: EnterRoomExt?): LivePartyRoomFragment = newInstance(openMode, 0L, 0L, enterRoomExt, openMode)
    }

    val viewModel: PartyRoomViewModel by viewModels()

    /** The entered room (the live container activity's). */
    val liveRoomViewModel: LiveRoomViewModel by lazy {
        LiveRoomViewModelProducer(this, null, { requireActivity() }, null, { parametersOf() })() as LiveRoomViewModel
    }

    /** Set once the mic area's background theme has been applied from the room's extended state. */
    var mInitedAudioEffectBg = false

    /** The background theme shown behind the room (the room's extended state, then its theme messages). */
    var backgroundTheme: BackgroundThemeBean? = null
        private set

    private var background: ImageView? = null
    private var audioContainer: FrameLayout? = null
    private var gamePanel: FrameLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_party_room, container, false)
        background = root.requireViewById(R.id.party_room_bg)
        audioContainer = root.requireViewById(R.id.party_audio_container)
        gamePanel = root.requireViewById(R.id.party_game_panel)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            viewModel.roomId = it.getLong("room_id")
            viewModel.liveId = it.getLong("live_id")
            viewModel.mode = it.getInt("mode")
            if (savedInstanceState == null && viewModel.roomId != 0L) {
                liveRoomViewModel.enterRoom(viewModel.mode, viewModel.roomId, viewModel.liveId, it.getSerializable("enter_room_ext") as? EnterRoomExt)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewLifecycleOwner.lifecycleScope.launch { liveRoomViewModel.FamilyExitCoroutine(false, false) }
            }
        })
        viewLifecycleOwner.lifecycleScope.apply {
            launch { collectVideoRoomExtEvents() }
            launch { collectBackgroundTheme() }
            launch { collectExitGameDialog() }
            launch { collectGameSettle() }
            launch { collectGameStart() }
            launch { collectMicStateEvents() }
            launch { collectStringEvents() }
            launch { collectLiveRoomEvents() }
        }
    }

    /** Shows the theme's picture behind the room. */
    fun handleAudioBackgroundEffect(theme: BackgroundThemeBean?) {
        mInitedAudioEffectBg = true
        backgroundTheme = theme
        ImageViewLoader.loadImage(background, theme?.bgUrl)
    }

    /** Opens the game panel for a started game. */
    fun addGameFragment(gameId: String, gameRoomId: String, gameOwnerId: String, source: String) {
        gamePanel?.visibility = View.VISIBLE
    }

    /** A full-screen game hides the audio area. */
    fun removeAudioFragment() {
        audioContainer?.visibility = View.GONE
    }

    /** Asks before leaving the game; confirming closes the game panel and brings the audio area back. */
    fun showExitGameHintDialog() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage("确定退出游戏吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("退出") { _, _ ->
                viewModel.liveGameStartFlow.value = null
                gamePanel?.visibility = View.GONE
                audioContainer?.visibility = View.VISIBLE
            }
            .show()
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
}
