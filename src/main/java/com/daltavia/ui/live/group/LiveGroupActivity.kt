/*
 * The small-team (live group) chat room screen, opened with the team id.
 */
package com.daltavia.ui.live.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import contract.ILiveGroupManager

class LiveGroupActivity : AppCompatActivity() {
    var teamId: String? = null
        private set

    /** The manager of the team room shown here (ActivityStateChecker.inSyriVelMic reads its team). */
    var liveGroupManager: ILiveGroupManager? = null

    /** The invitation dialog the room shows now, if any (ActivityStateChecker.isSyriVelDialogShowing). */
    var inviteDialog: android.app.Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        teamId = intent.getStringExtra("small_team_id")
    }

    companion object {
        @JvmStatic
        fun show(context: Context, teamId: String?) {
            val intent = Intent(context, LiveGroupActivity::class.java).putExtra("small_team_id", teamId)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
