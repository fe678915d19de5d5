/*
 * The family-union invite dialogs of a family room: asking the inviter to confirm an invite,
 * letting the invitee accept or refuse one, and closing the invite dialog once the invite request
 * has been answered.
 */
package com.daltavia.feature.live.familymanage

import android.app.AlertDialog
import android.content.Context

object AliPayRepository {

    private var inviteDialog: AlertDialog? = null

    /**
     * Asks whether to invite the named member; the confirm button runs onConfirm.
     */
    fun showInviteDialog(context: Context, aliPayAccount: String, onConfirm: () -> Unit) {
        inviteDialog?.dismiss()
        inviteDialog = AlertDialog.Builder(context)
            .setTitle("家族邀请")
            .setMessage("邀请 $aliPayAccount 加入家族？")
            .setNegativeButton("取消", null)
            .setPositiveButton("邀请") { _, _ -> onConfirm() }
            .show()
    }

    /**
     * Shows who invites the user into which family; refuse runs rejectAction, accept runs
     * acceptAction. aliPayAccout (the sender's avatar address) is not shown by this plain dialog.
     */
    fun showReplyDialog(
        context: Context,
        fromNickName: String,
        fromWxId: String,
        aliPayAccout: String,
        rejectAction: () -> Unit,
        acceptAction: () -> Unit,
    ) {
        AlertDialog.Builder(context)
            .setTitle("家族邀请")
            .setMessage("$fromNickName 邀请你加入家族 $fromWxId")
            .setNegativeButton("拒绝") { _, _ -> rejectAction() }
            .setPositiveButton("同意") { _, _ -> acceptAction() }
            .show()
    }

    fun onInviteFinished() {
        inviteDialog?.dismiss()
        inviteDialog = null
    }
}
