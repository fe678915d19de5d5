/*
 * Invites the member into a seven-seat angel room, as a dialog-styled screen; opened with the
 * room from the live list or with the invite model.
 */
package com.daltavia.ui.live.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ui.live.video.bean.RecommendInviteModel
import com.daltavia.ui.live.video.bean.VideoRoom

/**
 * A dialog-styled screen started through show or showWithModel, each of which puts one
 * Serializable extra. onCreate reads both extras back and closes the screen when neither holds a
 * value.
 */
class LiveSevenInviteDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val room = intent.getSerializableExtra("video_room") as? VideoRoom
        val model = intent.getSerializableExtra("invite_model") as? RecommendInviteModel
        // A launch with neither extra, or with values of other types, ends the screen here.
        if (room == null && model == null) finish()
    }

    companion object {
        private fun start(context: Context, intent: Intent) {
            // A context that is not an Activity has no task to join, so the start needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun show(context: Context, room: VideoRoom?) {
            // A null room starts nothing, and showWithModel does the same for a null model.
            if (room == null) return
            start(context, Intent(context, LiveSevenInviteDialogActivity::class.java).putExtra("video_room", room))
        }

        @JvmStatic
        fun showWithModel(context: Context, model: RecommendInviteModel?) {
            if (model == null) return
            start(context, Intent(context, LiveSevenInviteDialogActivity::class.java).putExtra("invite_model", model))
        }
    }
}
