/*
 * A guest's invite into the private (exclusive) room (ToPrivateTool shows one for each
 * invite_to_private control message): agreeing applies for the switch to the private video room
 * (action 5, the server answers "申请已发送"); refusing closes it.
 */
package com.obrovan.core.liveroom.ui.switchmode.receive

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
import com.obrovan.core.liveroom.repo.bean.InviteToPrivateControlMsg
import density.DensityUtils
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Shown for one invite at a time. Everything it needs travels in its arguments, so the fragment
 * manager can rebuild it from them.
 */
class ReceiveSwitchModeDialog : DialogFragment() {

    companion object {
        /**
         * Copies the control message field by field into a Bundle. A null roomId, liveId or
         * content is stored as null.
         */
        fun newInstance(msg: InviteToPrivateControlMsg): ReceiveSwitchModeDialog =
            ReceiveSwitchModeDialog().apply {
                arguments = Bundle().apply {
                    putString("room_id", msg.roomId); putString("live_id", msg.liveId); putInt("mode", msg.mode)
                    putInt("to_mode", msg.toMode); putString("content", msg.content)
                }
            }
    }

    /**
     * Resolved from Koin on first use, which happens in agree.
     */
    private val switchModeRepo: SwitchModeRepo by inject()

    /** The invite as the arguments carry it. */
    private val msg: InviteToPrivateControlMsg
        get() = InviteToPrivateControlMsg(arguments?.getString("room_id"), arguments?.getString("live_id"), arguments?.getInt("mode") ?: 0).apply {
            // A missing key reads as 0 from getInt. 0 here later means no target mode was sent.
            toMode = arguments?.getInt("to_mode") ?: 0
            content = arguments?.getString("content")
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = DensityUtils.dp(16)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                // Falls back to a default invite text when the message carried no content.
                text = msg.content ?: "主持人邀请你进入专属直播间"; textSize = 16f; gravity = Gravity.CENTER
            })
            // The two buttons each get zero width and weight 1, so they split the row evenly at 44
            // dp high.
            addView(LinearLayout(context).apply {
                addView(TextView(context).apply {
                    // Refusing only closes the dialog; nothing is sent to the server.
                    text = "拒绝"; gravity = Gravity.CENTER
                    setOnClickListener { dismissAllowingStateLoss() }
                }, LinearLayout.LayoutParams(0, DensityUtils.dp(44), 1f))
                addView(TextView(context).apply {
                    text = "同意"; gravity = Gravity.CENTER
                    setOnClickListener { agree() }
                }, LinearLayout.LayoutParams(0, DensityUtils.dp(44), 1f))
            })
        }
    }

    private fun agree() {
        val invite = msg
        // Example: a message with toMode 0 switches to THREE_VIDEO_PRIVATE's value. Any non-zero
        // toMode, such as one sent by the presenter's tool, is used as sent.
        val toMode = if (invite.toMode != 0) invite.toMode else RoomMode.THREE_VIDEO_PRIVATE.value
        lifecycleScope.launch {
            // A null room or live id is passed as an empty string. runCatching catches a failed
            // request, so the code goes on to close the dialog either way.
            runCatching { switchModeRepo.switchRoomMode(invite.mode, toMode, invite.roomId ?: "", invite.liveId ?: "", 5) }
            // Skips dismissing when the dialog was already removed while the request ran.
            if (isAdded) dismissAllowingStateLoss()
        }
    }
}
