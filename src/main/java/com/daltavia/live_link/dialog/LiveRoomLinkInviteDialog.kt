/*
 * Another room's link invite: who invites and why; accepting or refusing answers the invite
 * (LiveLinkViewModel.dealInvite).
 */
package com.daltavia.live_link.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.daltavia.live_link.bean.LiveLinkInviteBean
import livelink.LiveLinkViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LiveRoomLinkInviteDialog : DialogFragment() {

    companion object {
        /**
         * The invite goes into the arguments as a Serializable, so the dialog keeps the same
         * invite when its fragment is recreated.
         */
        fun newInstance(bean: LiveLinkInviteBean): LiveRoomLinkInviteDialog? =
            LiveRoomLinkInviteDialog().apply { arguments = bundleOf("invite" to bean) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Requires the arguments written by newInstance; otherwise requireArguments throws or the
        // cast fails.
        val invite = requireArguments().getSerializable("invite") as LiveLinkInviteBean
        // The view model is fetched from the parent fragment's scope, so the dialog must be shown
        // as a child fragment; requireParentFragment throws otherwise.
        val viewModel = requireParentFragment().getViewModel<LiveLinkViewModel>()
        // Both buttons answer the same invite, false to refuse and true to accept. Dismissing the
        // dialog any other way sends no answer.
        return AlertDialog.Builder(requireContext())
            .setTitle(invite.nickname + " 邀请你连屏")
            .setMessage(invite.content)
            .setNegativeButton("拒绝") { _, _ -> viewModel.dealInvite(invite, false) }
            .setPositiveButton("接受") { _, _ -> viewModel.dealInvite(invite, true) }
            .create()
    }
}
