package com.daltavia.ui.login

import app.delegate.ActivityStateChecker
import activitystack.ActivityUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.utils.PreferenceUtils
import me.daltavia.R
import util.DateUtils
import java.util.Date

/**
 * Tells the user that the account was logged in elsewhere, showing the kick-out time stored in
 * preferences. The dialog cannot be cancelled, the back key is swallowed, and its only button
 * clears the kick-out state through ActivityUtils before finishing. The launch method starts the
 * screen in a new task, or brings an existing instance to the front.
 */
class NimKickoutActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nim_kickout)
        // The flag is cleared and committed as soon as the screen opens, so it is reset even
        // before the user confirms the dialog.
        PreferenceUtils.putBoolean(this, "netease_im_kick_out", false)
        PreferenceUtils.commit()
        // When no kick-out time is stored, the default is the current time formatted as yyyy-MM-dd
        // HH:mm:ss.
        val alertTime = PreferenceUtils.getString(this, "netease_im_kick_out_time", DateUtils.format(Date(), "yyyy-MM-dd HH:mm:ss"))
        CustomTextHintDialog(this)
            .setTitleText("强制退出提示")
            .setContentText("你的账号于" + alertTime + "在其他地方登录。如非本人操作，建议联系客服！")
            .setSingleBtText("确定")
            .setIsCancelable(false)
            .setOnClickListener(object : CustomTextHintDialog.ClickListener {
                override fun onNegativeClick(dialog: CustomTextHintDialog) {
                }

                // Clearing the kick-out state has to happen before finish(), while this activity
                // is still a valid context.
                override fun onPositiveClick(dialog: CustomTextHintDialog) {
                    ActivityUtils.setKickoutState(this@NimKickoutActivity, false)
                    finish()
                }
            })
            .show()
    }

    /**
     * Consuming the back key, together with the non-cancelable dialog, leaves the positive button
     * as the only way to leave this screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context. If an instance is
         * already open, REORDER_TO_FRONT brings it forward instead of stacking another copy.
         */
        fun launch(context: Context) {
            val intent = Intent(context, NimKickoutActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (ActivityStateChecker.findActivity(NimKickoutActivity::class.java) != null) {
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
