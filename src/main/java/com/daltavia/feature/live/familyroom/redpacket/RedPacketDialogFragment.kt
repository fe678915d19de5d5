/*
 * The family red packet dialog (route /live/family_red_packet_dialog). Opened by the home tab with
 * the packet the server offered (argument data_str, its JSON), it hands that packet to the pop
 * repository; opened without one (from the red packet button), it asks the server for the packet.
 * It shows the sender's avatar and nickname, the title and the message as RedPacketDialogViewModel
 * reports them, and closes itself when the packet goes away.
 */
package com.daltavia.feature.live.familyroom.redpacket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import image.ImageLoader
import kotlinx.coroutines.launch
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class RedPacketDialogFragment : DialogFragment() {
    private val viewModel: RedPacketDialogViewModel by viewModel()

    /** Set once a packet has been shown, so a later empty state closes the dialog. */
    private var shown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.family_red_packet_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<View>(R.id.red_packet_close).setOnClickListener { dismissAllowingStateLoss() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.redPacketInfoFlow.collect { info ->
                if (info == null) {
                    if (shown) dismissAllowingStateLoss()
                    return@collect
                }
                shown = true
                ImageLoader.loadImage(view.requireViewById<ImageView>(R.id.red_packet_avatar), info.avatar, true)
                view.requireViewById<TextView>(R.id.red_packet_nickname).text = info.nickname.orEmpty()
                view.requireViewById<TextView>(R.id.red_packet_title).text = info.title.orEmpty()
                view.requireViewById<TextView>(R.id.red_packet_content).text = info.content.orEmpty()
            }
        }
        val dataStr = arguments?.getString("data_str")
        // After the view model has started listening to the repository (its collector starts on the main looper).
        view.post {
            if (dataStr.isNullOrEmpty()) viewModel.getRedPacketInfo() else viewModel.handleRedPacketDataSource(dataStr)
        }
    }
}
