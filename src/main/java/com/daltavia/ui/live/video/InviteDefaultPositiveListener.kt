/*
 * Accept button of the room-invite pop-up for every other invite (mic check, permissions, then
 * the room): hands the click to LiveInviteDialogActivity.positiveClick.
 */
package com.daltavia.ui.live.video

import android.view.View

class InviteDefaultPositiveListener(private val activity: LiveInviteDialogActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.positiveClick()
    }
}
