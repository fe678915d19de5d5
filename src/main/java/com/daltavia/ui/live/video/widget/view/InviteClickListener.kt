/*
 * Invites the member shown in the dialog to the given small team through the view model and
 * records a click label; unlike the other listeners here, it leaves the dialog open.
 */
package com.daltavia.ui.live.video.widget.view

import android.view.View
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.ui.live.group.model.SyriVelInfo
import live.syrivel.SyriVelViewModel

class InviteClickListener
(
    private val syriVelViewModel: SyriVelViewModel,
    private val team: SyriVelInfo,
    private val dialog: LiveMemberDetailDialog,
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        syriVelViewModel.inviteMember(team.id, dialog.mTargetId)
        dialog.mutualClickTemplate("邀请加入小队")
    }
}
