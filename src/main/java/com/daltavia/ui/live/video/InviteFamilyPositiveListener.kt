/*
 * Accept button of the room-invite pop-up for a family-room invite (straight into the room):
 * hands the click to LiveInviteDialogActivity.handleFamilyRoomAccept.
 */
package com.daltavia.ui.live.video

import android.view.View

class InviteFamilyPositiveListener(private val activity: LiveInviteDialogActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.handleFamilyRoomAccept()
    }
}
