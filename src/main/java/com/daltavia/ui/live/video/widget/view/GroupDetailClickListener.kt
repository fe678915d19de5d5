/*
 * Opens the group detail screen for the given small team when tapped, then records a click label
 * through the dialog and closes the dialog.
 */
package com.daltavia.ui.live.video.widget.view

import android.content.Intent
import android.view.View
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.ui.live.group.GroupDetailActivity
import com.daltavia.ui.live.group.model.SyriVelInfo

class GroupDetailClickListener
(
    private val dialog: LiveMemberDetailDialog,
    private val team: SyriVelInfo,
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val intent = Intent(dialog.context, GroupDetailActivity::class.java)
        // The team id is passed as a string extra under the key "small_team_id".
        intent.putExtra("small_team_id", team.id.toString())
        dialog.context?.startActivity(intent)
        dialog.mutualClickTemplate("TA的小队_" + dialog.liveRoleSensor)
        dialog.dismiss()
    }
}
