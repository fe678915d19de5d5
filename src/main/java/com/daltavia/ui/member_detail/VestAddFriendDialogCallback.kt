/*
 * Same confirm-dialog handling as AddFriendDialogCallback, but bound to
 * VestMemberDetailBaseFragment, whose addFriendManage, v3Configuration and FriendRequestCallback
 * are used instead.
 */
package com.daltavia.ui.member_detail

import android.content.Context
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.PreferenceUtils
import com.daltavia.view.common.CustomHintDialog
import kotlin.jvm.internal.Ref

class VestAddFriendDialogCallback(val context: Context, val dialogRef: Ref.ObjectRef<CustomHintDialog>,
                              val fragment:VestMemberDetailBaseFragment,
                              val member: V2Member, val pageNameRef: Ref.ObjectRef<String>,
                              val titleSourceRef: Ref.ObjectRef<String>,
                                  val sceneTypeRef: Ref.ObjectRef<String>) :
    CustomHintDialog.CustomHintDialogCallback {
    override fun onNegativeBtnClick(dialog: CustomHintDialog) {

    }

    override fun onPositiveBtnClick(dialog: CustomHintDialog) {
        // Writes the same preference key as AddFriendDialogCallback, so the checkbox choice is
        // shared between both detail fragments.
        PreferenceUtils.saveBoolean(
            context,
            "add_friend_no_show_spend_gift_dialog",
            dialogRef.element!!.getCheckBox().isChecked
        )
        // The string refs are read at click time, so values put into them after construction are
        // the ones sent; nothing happens if addFriendManage is null.
        fragment.addFriendManage?.addFriend(
            context, fragment.getV3Configuration()?.apply_friend_gift?.apply_friend_rose,
            member.toLiveMember(), pageNameRef.element, member, titleSourceRef.element,
            fragment.FriendRequestCallback(), null, 0, sceneTypeRef.element
        )
    }
}
