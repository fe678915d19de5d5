/*
 * Button callbacks for the already-bound invite code dialog; the positive click only calls the
 * base handler.
 */
package com.daltavia.ui.login

import com.daltavia.ui.base.view.CustomTextDialog

class BoundInviteCodeDialogListener : CustomTextDialog.ButtonCallbackAdapter() {

    override fun onPositiveClick(dialog: CustomTextDialog) {
        super.onPositiveClick(dialog)
    }
}
