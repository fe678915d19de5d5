/*
 * Handles the two buttons of the invisibility confirmation dialog, choosing its action by the
 * current text of the view's invisibility label.
 */
package com.galtenix.member_detail.view

import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.me.bean.V2Member

class VestInvisibleDialogListener(private val view: VestMemberDetailBaseInfoView, private val member: V2Member?) : CustomTextHintDialog.ClickListener {
    /**
     * The negative button changes nothing and only logs a declined click with whichever label text
     * is shown.
     */
    override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
        if (view.view?.let { with(view) { it.textInvisible } }?.text == view.INVISIBLE_TEXT) {
            view.sendInvibleClikEvent(false, view.INVISIBLE_TEXT)
        } else {
            view.sendInvibleClikEvent(false, view.NOT_INVISIBLE_TEXT)
        }

    }

    /**
     * The positive button adds the member to the invisible list when the label reads
     * INVISIBLE_TEXT and removes them otherwise; a null member passes a null id.
     */
    override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
        if (view.view?.let { with(view) { it.textInvisible } }?.text == view.INVISIBLE_TEXT) {
            view.addInvisibleUser(member?.id)
            view.sendInvibleClikEvent(true, view.INVISIBLE_TEXT)
        } else {
            view.deleteInvisibleUser(member?.id)
            view.sendInvibleClikEvent(true, view.NOT_INVISIBLE_TEXT)
        }
    }
}
