/*
 * The presenter's no-talk help (禁言求助): a bottom dialog listing who is on the room's mic, hidden
 * (ghost) members first; the presenter picks members with a tap and kicks them out of the room's
 * RTC channel. The room kind (roomType) and the channel come from the tool that opens it.
 */
package com.obrovan.core.liveroom.ui.invite.send

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.live.repo.LiveMemberOnMicRepo
import app.live.repo.LiveMemberOnMicRepoImpl
import app.liveroom.api2.GhostMicService
import app.network3.NetworkManager
import com.daltavia.ui.live.pk_live.dialog.BaseBottomDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.daltavia.R

class LiveMemberOnMicDialog : BaseBottomDialogFragment() {

    companion object {
        private const val ARG_ROOM_TYPE = "room_type"
        private const val ARG_CHANNEL_ID = "channel_id"

        /**
         * The values travel in the arguments bundle and are read back in onViewCreated, where a
         * missing one becomes an empty string.
         */
        fun newInstance(roomType: String, channelId: String): LiveMemberOnMicDialog = LiveMemberOnMicDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_ROOM_TYPE, roomType)
                putString(ARG_CHANNEL_ID, channelId)
            }
        }
    }

    /**
     * Created on first use with a GhostMicService from NetworkManager; both the member load and
     * the kick go through it.
     */
    private val repo: LiveMemberOnMicRepo by lazy { LiveMemberOnMicRepoImpl(NetworkManager.createService(GhostMicService::class.java)) }

    /**
     * Ids the presenter picked; the linked set keeps tap order and holds each id once, so the kick
     * sends them in the order chosen.
     */
    private val selected = LinkedHashSet<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_live_member_on_mic, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val roomType = arguments?.getString(ARG_ROOM_TYPE).orEmpty()
        val channelId = arguments?.getString(ARG_CHANNEL_ID).orEmpty()
        val list = view.requireViewById<LinearLayout>(R.id.ll_on_mic_members)
        val empty = view.requireViewById<TextView>(R.id.tv_on_mic_empty)
        val kick = view.requireViewById<TextView>(R.id.tv_on_mic_kick)
        kick.setOnClickListener {
            // With nothing picked the button does nothing.
            if (selected.isEmpty()) return@setOnClickListener
            // A copy, so taps made while the request runs do not change the ids being sent.
            val ids = selected.toList()
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs on the IO dispatcher; only a result of exactly true closes the dialog,
                // while false or null leaves it open.
                val kicked = withContext(Dispatchers.IO) { repo.kickChannel(roomType, channelId, ids, null) }
                // The fragment may have been detached while the request ran;
                // dismissAllowingStateLoss still closes it after its state was saved.
                if (kicked == true && isAdded) dismissAllowingStateLoss()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A null answer becomes an empty list, which shows the empty text.
            val members = withContext(Dispatchers.IO) { repo.getOnMicMember(roomType, null) }.orEmpty()
            empty.visibility = if (members.isEmpty()) View.VISIBLE else View.GONE
            members.forEach { member ->
                val id = member.id ?: return@forEach
                list.addView(TextView(requireContext()).apply {
                    // Falls back to the id when the member has no nickname.
                    text = member.nickname ?: id
                    setPadding(0, 12, 0, 12)
                    setTextColor(Color.WHITE)
                    setOnClickListener {
                        // Toggles the pick: remove returns false when the id was absent, so a
                        // first tap adds it and a second tap removes it.
                        if (!selected.remove(id)) selected.add(id)
                        isSelected = id in selected
                        // A picked row turns pink and an unpicked one white again.
                        setTextColor(if (isSelected) Color.parseColor("#FF5A7D") else Color.WHITE)
                    }
                })
            }
        }
    }
}
