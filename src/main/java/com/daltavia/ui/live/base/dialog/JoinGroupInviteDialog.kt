/*
 * The invitation to join a small team (route /live/join_group_invite_dialog): shows who invites
 * and the text; accepting opens the team's room.
 */
package com.daltavia.ui.live.base.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.daltavia.ui.live.base.bean.JoinGroupInviteData
import com.daltavia.ui.live.group.LiveGroupActivity

class JoinGroupInviteDialog : DialogFragment() {
    /**
     * This is a plain field, not stored in the fragment's arguments. show() sets it before the
     * dialog is shown.
     */
    var data: JoinGroupInviteData? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val invite = data
        // Join opens the team's room by small_team_id. The negative button has no listener, so it
        // only closes the dialog.
        return AlertDialog.Builder(requireContext())
            .setTitle(invite?.member?.nickname)
            .setMessage(invite?.desc)
            .setPositiveButton("加入") { _, _ ->
                LiveGroupActivity.show(requireContext(), invite?.syriVel?.small_team_id)
            }
            .setNegativeButton("取消", null)
            .create()
    }

    companion object {
        @JvmStatic
        fun show(manager: FragmentManager, data: JoinGroupInviteData) {
            // A fixed tag names the dialog in the fragment manager.
            JoinGroupInviteDialog().also { it.data = data }.show(manager, "JoinGroupInviteDialog")
        }
    }
}
