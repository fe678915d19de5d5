/*
 * Handles the confirm dialog shown before sending a friend request from MemberDetailBaseFragment.
 * Cancelling does nothing, while confirming stores the dialog's checkbox state and then sends the
 * request through the fragment's addFriendManage with its GiftSendCallback.
 */
package com.daltavia.ui.member_detail

import android.content.Context
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.PreferenceUtils
import com.daltavia.view.common.CustomHintDialog
import kotlin.jvm.internal.Ref

class AddFriendDialogCallback(val context: Context, val dialogRef: Ref.ObjectRef<CustomHintDialog>,
                              val fragment:MemberDetailBaseFragment,
                              val member: V2Member, val pageName: String, val titleSource: String, val sceneType: String) : CustomHintDialog.CustomHintDialogCallback {
    override fun onNegativeBtnClick(dialog: CustomHintDialog) {

    }

    override fun onPositiveBtnClick(dialog: CustomHintDialog) {
        // dialogRef must already hold the dialog when the user confirms, or the non-null assertion
        // throws; the checkbox is saved before the request is made.
        PreferenceUtils.saveBoolean(context, "add_friend_no_show_spend_gift_dialog", dialogRef.element!!.getCheckBox().isChecked)
        fragment.addFriendManage?.addFriend(context, fragment.v3Configuration?.apply_friend_gift?.apply_friend_rose,
            member.toLiveMember(), pageName, member, titleSource, fragment.GiftSendCallback(),
            null, 0, sceneType)
    }

}
