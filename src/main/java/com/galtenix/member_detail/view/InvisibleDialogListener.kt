/*
 * Handles the two buttons of the invisibility confirmation dialog. Both buttons read the owning
 * view's invisibility label to decide which text to report. Only the positive button changes the
 * member's invisible state.
 */
package com.galtenix.member_detail.view

import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.me.bean.V2Member

/**
 * 隐身对话框监听
 *
 */
internal class InvisibleDialogListener(
    private val vestView: QianYuMemberDetailBaseInfoVestView,
    private val member: V2Member?
) : CustomTextHintDialog.ClickListener {
    public override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
        // If the view or its label is null, the comparison is false, so the else branch reports
        // NOT_INVISIBLE_TEXT.
        if (vestView.view?.let { vestView.getTextInvisible(it) }?.getText() == vestView.INVISIBLE_TEXT) {
            vestView.sendInvibleClikEvent(false, vestView.INVISIBLE_TEXT)
        } else {
            vestView.sendInvibleClikEvent(false, vestView.NOT_INVISIBLE_TEXT)
        }
    }

    public override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
        if (vestView.view?.let { vestView.getTextInvisible(it) }?.getText() == vestView.INVISIBLE_TEXT) {
            // When the label reads INVISIBLE_TEXT, the member is added as invisible; otherwise it
            // is deleted. This button reports the event with true.
            vestView.addInvisibleUser(member?.id)
            vestView.sendInvibleClikEvent(true, vestView.INVISIBLE_TEXT)
        } else {
            vestView.deleteInvisibleUser(member?.id)
            vestView.sendInvibleClikEvent(true, vestView.NOT_INVISIBLE_TEXT)
        }
    }
}
