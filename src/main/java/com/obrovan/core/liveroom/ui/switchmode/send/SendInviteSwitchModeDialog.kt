/*
 * The presenter's invite into the private (exclusive) room (ToPrivateTool): the question the tool
 * words from the mic seats, and a confirm that asks the server to switch the room from its mode to
 * the target mode (the guests on the mic then get the invite); cancel closes it.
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
import app.live.repo.SwitchModeRepo
import com.obrovan.core.liveroom.repo.bean.InviteToPrivateControlMsg
import density.DensityUtils
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SendInviteSwitchModeDialog : DialogFragment() {

    companion object {
        fun newInstance(data: InviteToPrivateControlMsg): SendInviteSwitchModeDialog =
            SendInviteSwitchModeDialog().apply {
                arguments = Bundle().apply {
                    putString("room_id", data.roomId); putString("live_id", data.liveId); putInt("mode", data.mode)
                    putInt("to_mode", data.toMode); putString("content", data.content)
                }
            }
    }

    private val switchModeRepo: SwitchModeRepo by inject()

    /** The invite as the arguments carry it. */
    private val data: InviteToPrivateControlMsg
        get() = InviteToPrivateControlMsg(arguments?.getString("room_id"), arguments?.getString("live_id"), arguments?.getInt("mode") ?: 0).apply {
            toMode = arguments?.getInt("to_mode") ?: 0
            content = arguments?.getString("content")
        }

    /** The question shown (the tool's content). */
    lateinit var contentView: TextView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = DensityUtils.dp(16)
        contentView = TextView(context).apply { text = data.content; textSize = 16f; gravity = Gravity.CENTER }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(contentView)
            addView(LinearLayout(context).apply {
                addView(TextView(context).apply {
                    text = "取消"; gravity = Gravity.CENTER
                    setOnClickListener { dismissAllowingStateLoss() }
                }, LinearLayout.LayoutParams(0, DensityUtils.dp(44), 1f))
                addView(TextView(context).apply {
                    text = "确定"; gravity = Gravity.CENTER
                    setOnClickListener { confirm() }
                }, LinearLayout.LayoutParams(0, DensityUtils.dp(44), 1f))
            })
        }
    }

    private fun confirm() {
        val invite = data
        lifecycleScope.launch {
            runCatching {
                switchModeRepo.switchRoomMode(invite.mode, invite.toMode, invite.roomId ?: "", invite.liveId ?: "", 0)
            }
            if (isAdded) dismissAllowingStateLoss()
        }
    }
}
