/*
 * Invites friends to the app through the system share sheet. The live-room-exit variant is shown
 * after the member leaves a room, at most once a day (showWithCheck).
 */
package com.daltavia.ui.share

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavia.utils.PreferenceUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShareInviteDialog private constructor(
    private val activity: Activity,
    private val scene: String,
    private val message: String
) : Dialog(activity) {

    init {
        val pad = (20 * activity.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(activity).apply { text = message })
            addView(TextView(activity).apply {
                text = "分享给好友"
                setPadding(0, pad, 0, 0)
                setOnClickListener {
                    dismiss()
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
                    activity.startActivity(Intent.createChooser(send, "分享"))
                }
            })
        })
    }

    /** Shows the dialog unless it was already shown today for this scene. */
    fun showWithCheck() {
        val key = "share_invite_shown_$scene"
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        if (PreferenceUtils.getString(activity, key) == today || activity.isFinishing) return
        PreferenceUtils.putString(key, today)
        show()
    }

    companion object {
        @JvmStatic
        fun newOnLiveRoomExitDialog(activity: Activity?): ShareInviteDialog? =
            activity?.let { ShareInviteDialog(it, "live_room_exit", "刚才的直播很精彩，邀请好友一起来玩吧") }
    }
}
