/*
 * The guests who applied for the private (exclusive) room (ToPrivateTool opens it when the applied
 * list is not empty): the first page of applicants of the room held (LiveRoomHolder) for its
 * presenter; tapping one switches the room to the private video room with that guest.
 */
package com.obrovan.core.liveroom.ui.switchmode.send

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.errors.RoomMode
import app.live.repo.SwitchModeRepo
import app.liveroom.service.LiveRoomHolder
import density.DensityUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Takes no arguments. It reads the room and its presenter from LiveRoomHolder each time it needs
 * them.
 */
class ApplyedSwitchModeListDialog : DialogFragment() {

    companion object {
        fun newInstance(): ApplyedSwitchModeListDialog = ApplyedSwitchModeListDialog()
    }

    private val switchModeRepo: SwitchModeRepo by inject()

    /** One row per applicant. */
    lateinit var memberList: LinearLayout
        /**
         * Assigned in onCreateView; reading it before then throws.
         */
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = DensityUtils.dp(16)
        // Built before the root layout so that onViewCreated can append one row per applicant to
        // it.
        memberList = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = "申请进入专属直播间"; textSize = 16f; gravity = Gravity.CENTER })
            addView(memberList)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a held room, or without a member-list flow from the repository, the dialog keeps
        // only its title.
        val room = LiveRoomHolder.getLiveRoom() ?: return
        val flow = switchModeRepo.getMemberListFlow() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // The child collector is started before the applied-list request is made. first()
            // takes only the first non-null list, so later emissions add no rows.
            launch {
                flow.filterNotNull().first().forEach { member ->
                    memberList.addView(TextView(requireContext()).apply {
                        // Falls back to the member id when the nickname is null.
                        text = member.nickname ?: member.id
                        setPadding(0, DensityUtils.dp(10), 0, DensityUtils.dp(10))
                        setOnClickListener { invite(member.id) }
                    })
                }
            }
            // Asks for page 1 of applicants. It keys by the legacy room id when present, else by
            // roomId as text, and passes the held presenter's id. runCatching catches a failure
            // here.
            runCatching { switchModeRepo.getApplyedList(room.legacyRoomId ?: room.roomId.toString(), LiveRoomHolder.getPresenter()?.id, null, null, 1) }
        }
    }

    private fun invite(memberId: String?) {
        val room = LiveRoomHolder.getLiveRoom() ?: return
        // Uses the fragment's lifecycleScope rather than the view's, so the switch is not
        // cancelled just because the view is destroyed.
        lifecycleScope.launch {
            runCatching {
                // Switches from the room's current mode to THREE_VIDEO_PRIVATE with the tapped
                // member. Afterwards the dialog closes whether or not the call succeeded.
                switchModeRepo.switchMode(room.mode, RoomMode.THREE_VIDEO_PRIVATE.value, room.legacyRoomId ?: room.roomId.toString(),
                    room.liveId.toString(), 0, memberId)
            }
            if (isAdded) dismissAllowingStateLoss()
        }
    }
}
