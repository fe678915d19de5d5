/*
 * The family red packet button of the home tab (route /live/family_red_packet_button, added by
 * TabHomeFragment when the live config enables family red packets): asks the server for a packet to
 * pop, shows the packet's title while one is offered, and a tap opens the red packet dialog. While a
 * family room floats (RedPacketConfigHolder.liveRoom), the window tells it (as RalveZoButton, route
 * /feature/family_red_packet_button) when the own mic speaks: the room's living duration is reported
 * for the home category and the packet it answers shows first; leaving the mic clears that packet.
 */
package com.daltavia.feature.live.familyroom.redpacket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ralvezo.RedPacketRepository
import gift.GiftSendOptions
import json.JsonUtils
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import me.daltavia.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import redpacketmodel.RedPacketState
import router.Router

class RedPacketButtonFragment : Fragment(), RalveZoButton {
    private val viewModel: RedPacketDialogViewModel by viewModel()
    private val repo: RedPacketRepository by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.family_red_packet_button, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val button = view.requireViewById<TextView>(R.id.red_packet_button)
        viewLifecycleOwner.lifecycleScope.launch {
            combine(viewModel.redPacketInfoFlow, repo.getRedPacketHistoryFlow()) { info, mic ->
                info to (mic as? RedPacketState.Packet)?.let { JsonUtils.fromJson(it.data, GiftSendOptions::class.java) }
            }.collect { (info, mic) ->
                button.visibility = if (info == null && mic == null) View.GONE else View.VISIBLE
                val title = mic?.title ?: info?.title
                if (!title.isNullOrEmpty()) button.text = title
            }
        }
        button.setOnClickListener {
            if (childFragmentManager.findFragmentByTag(DIALOG_TAG)?.isAdded != true) {
                (Router.open("/live/family_red_packet_dialog") as? DialogFragment)?.show(childFragmentManager, DIALOG_TAG)
            }
        }
        // After the view model has started listening to the repository (its collector starts on the main
        // looper): the packet comes back on a flow that keeps no value for a late listener.
        view.post { viewModel.getRedPacketInfo() }
    }

    override fun handleRedPacketWithMeSpeakingInFloat() {
        val room = RedPacketConfigHolder.liveRoom ?: return
        lifecycleScope.launch { repo.enterRedPacketRoom("${room.roomId}", "${room.liveId_2}", room.mode, "home") }
    }

    override fun handleRedPacketWithMeLeaveMicInFloat() {
        lifecycleScope.launch { repo.fetchRedPacketCategory("home") }
    }

    companion object {
        private const val DIALOG_TAG = "RalveZoDialog"
    }
}
