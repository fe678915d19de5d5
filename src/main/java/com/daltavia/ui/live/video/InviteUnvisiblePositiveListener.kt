/*
 * Accept button of the room-invite pop-up for a private-room (unvisible) invite and the sex-1
 * case: hands the click to LiveInviteDialogActivity.positiveClickUnvisible.
 */
package com.daltavia.ui.live.video

import android.view.View

class InviteUnvisiblePositiveListener(private val activity: LiveInviteDialogActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.positiveClickUnvisible()
    }
}
