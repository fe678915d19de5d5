/*
 * A card at the top of the screen for a room invite that the member chose not to see as a centred
 * pop-up: the invite's message (or who invites), an accept button that opens the room the way the
 * pop-up does, and an auto-close after a few seconds.
 */
package com.daltavia.ui.live.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.live.video.bean.VideoRoomMsg
import com.daltavia.utils.LiveRouter
import liveenter.LiveEnterType
import me.daltavia.R

class TopNotificationActivity : AppCompatActivity() {

    /** What the card announces; the room invites are the only kind shown here. */
    enum class NotificationType { BLIND_DATE_INVITE }

    private val handler = Handler(Looper.getMainLooper())
    private val closeRunnable = Runnable { if (!isFinishing) finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = intent.getSerializableExtra(EXTRA_MESSAGE) as? VideoRoomMsg
        val room = message?.videoRoom
        if (room == null || room.room_id.isNullOrEmpty()) {
            finish()
            return
        }
        setContentView(R.layout.activity_top_notification)
        window.setGravity(Gravity.TOP)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val text = message.videoInviteMsg?.message
        findViewById<TextView>(R.id.top_notification_title)?.text =
            if (text.isNullOrEmpty()) getString(R.string.top_notification_invite, room.member?.nickname ?: "") else text
        findViewById<TextView>(R.id.top_notification_accept)?.setOnClickListener {
            LiveRouter.startVideoRoom(this, room, VideoRoomExt.build(LiveEnterType.LiveEnterTypeValue.INVITE_DIALOG.value))
            finish()
        }
        handler.postDelayed(closeRunnable, SHOW_MILLIS)
    }

    override fun onDestroy() {
        handler.removeCallbacks(closeRunnable)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_MESSAGE = "videoRoomMsg"
        const val EXTRA_TYPE = "notificationType"
        const val EXTRA_MODEL = "model"
        private const val SHOW_MILLIS = 8_000L

        @JvmStatic
        fun show(context: Context, message: VideoRoomMsg, type: NotificationType, model: Int) {
            val intent = Intent(context, TopNotificationActivity::class.java)
                .putExtra(EXTRA_MESSAGE, message)
                .putExtra(EXTRA_TYPE, type.name)
                .putExtra(EXTRA_MODEL, model)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
