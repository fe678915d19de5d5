/*
 * Handles the two buttons of the invisibility confirm dialog. Both read the view's
 * invisible-toggle label to tell which state is shown, and both report the click. Only the
 * positive button changes state, by adding or removing the member.
 */
package com.galtenix.member_detail.view

import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.me.bean.V2Member

class InvisibleDialogCallback(private val view: MiYouMemberDetailBaseInfoVestView, private val member: V2Member?) : CustomTextHintDialog.ClickListener {
    /**
     * The negative click changes nothing; it only logs false with whichever label is shown.
     */
    override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
        val content = view.view?.let { with(view) { it.textInvisible } }
        if( content?.text == view.INVISIBLE_TEXT){
            view.sendInvibleClikEvent(false,view.INVISIBLE_TEXT)
        }else{
            view?.sendInvibleClikEvent(false,view.NOT_INVISIBLE_TEXT)
        }

    }
    override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
        val content = view.view?.let { with(view) { it.textInvisible } }

        // When the label equals INVISIBLE_TEXT, the member id is added. Any other label, or a null
        // view or label, takes the delete branch instead.
        if( content?.text == view.INVISIBLE_TEXT){
            view.addInvisibleUser(member?.id)
            view!!.sendInvibleClikEvent(true,view.INVISIBLE_TEXT)
        }else{
            view!!.deleteInvisibleUser(member?.id)
            view.sendInvibleClikEvent(true,view.NOT_INVISIBLE_TEXT)
        }
    }
}
