/*
 * The family-union invite dialogs of a family room (layout family_invite_dialog): asking the
 * inviter to confirm an invite, letting the invitee accept or refuse one (with the inviter's
 * avatar, nickname and family), and closing the invite dialog once the invite request has been
 * answered.
 */
package com.daltavia.feature.live.familymanage

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import image.ImageLoader
import me.daltavia.R

object AliPayRepository {

    private var inviteDialog: Dialog? = null

    /**
     * Asks whether to invite the named member; the confirm button runs onConfirm. The dialog stays
     * until the invite is answered (onInviteFinished) or cancelled.
     */
    fun showInviteDialog(context: Context, aliPayAccount: String, onConfirm: () -> Unit) {
        inviteDialog?.dismiss()
        inviteDialog = show(context, null, "邀请 $aliPayAccount 加入家族？", "取消", "邀请", {}, onConfirm, dismissOnConfirm = false)
            .also { d -> d.setOnDismissListener { if (inviteDialog === d) inviteDialog = null } }
    }

    /**
     * Shows who (fromNickName, avatar aliPayAccout) invites the user into which family (fromWxId);
     * refuse runs rejectAction, accept runs acceptAction.
     */
    fun showReplyDialog(
        context: Context,
        fromNickName: String,
        fromWxId: String,
        aliPayAccout: String,
        rejectAction: () -> Unit,
        acceptAction: () -> Unit,
    ) {
        show(context, aliPayAccout, "$fromNickName 邀请你加入家族 $fromWxId", "拒绝", "同意", rejectAction, acceptAction, dismissOnConfirm = true)
    }

    fun onInviteFinished() {
        inviteDialog?.dismiss()
        inviteDialog = null
    }

    private fun show(
        context: Context,
        avatarUrl: String?,
        content: String,
        cancelText: String,
        confirmText: String,
        onCancel: () -> Unit,
        onConfirm: () -> Unit,
        dismissOnConfirm: Boolean,
    ): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.family_invite_dialog, null)
        val dialog = Dialog(context)
        dialog.setContentView(view)
        if (!avatarUrl.isNullOrEmpty()) {
            val avatar = view.requireViewById<ImageView>(R.id.family_invite_avatar)
            avatar.visibility = View.VISIBLE
            ImageLoader.loadImage(avatar, avatarUrl, circle = true, placeHolder = true)
        }
        view.requireViewById<TextView>(R.id.family_invite_content).text = content
        view.requireViewById<TextView>(R.id.family_invite_cancel).apply {
            text = cancelText
            setOnClickListener {
                dialog.dismiss()
                onCancel()
            }
        }
        view.requireViewById<TextView>(R.id.family_invite_confirm).apply {
            text = confirmText
            setOnClickListener {
                if (dismissOnConfirm) dialog.dismiss()
                onConfirm()
            }
        }
        dialog.show()
        return dialog
    }
}
