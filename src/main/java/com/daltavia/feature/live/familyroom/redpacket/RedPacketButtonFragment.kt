/*
 * The family red packet button of the home tab (route /live/family_red_packet_button, added by
 * TabHomeFragment when the live config enables family red packets): asks the server for a packet to
 * pop, shows the packet's title while one is offered, and a tap opens the red packet dialog.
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
import kotlinx.coroutines.launch
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.Router

class RedPacketButtonFragment : Fragment() {
    private val viewModel: RedPacketDialogViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.family_red_packet_button, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val button = view.requireViewById<TextView>(R.id.red_packet_button)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.redPacketInfoFlow.collect { info ->
                button.visibility = if (info == null) View.GONE else View.VISIBLE
                if (!info?.title.isNullOrEmpty()) button.text = info?.title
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

    companion object {
        private const val DIALOG_TAG = "RalveZoDialog"
    }
}
