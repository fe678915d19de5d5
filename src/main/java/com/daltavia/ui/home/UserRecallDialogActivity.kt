/*
 * The recall offer for a returning member shown as a dialog-styled screen; the web-view scheme
 * opens it with the returning member's uid from the recall link.
 */
package com.daltavia.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class UserRecallDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("uid") ?: ""
    }

    companion object {
        /** Opens the recall offer for the returning member uid (from the web-url scheme's recall link). */
        @JvmStatic
        fun show(activity: Activity, uid: String) {
            activity.startActivity(Intent(activity, UserRecallDialogActivity::class.java).putExtra("uid", uid))
        }
    }
}
