/*
 * Small dialogs the rooms show on RTC events. onMicRestore tells a member who was moved from the
 * audience onto the mic that their microphone is live again.
 */
package com.daltavia.utils

import android.app.Activity
import android.app.AlertDialog
import com.daltavia.ui.live.love_video.bean.MelveRenRoom

object DialogUtils {

    @JvmStatic
    fun onMicRestore(activity: Activity?, room: MelveRenRoom?) {
        if (activity == null || activity.isFinishing || room == null) return
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setMessage("你已上麦，麦克风已恢复")
                .setPositiveButton("知道了", null)
                .show()
        }
    }
}
