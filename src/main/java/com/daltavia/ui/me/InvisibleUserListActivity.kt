/*
 * The invisibility page that the me tab opens for a member whose invisible privilege is active.
 * It only shows its title: the list of members the user stays invisible to has no source in this
 * code.
 */
package com.daltavia.ui.me

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class InvisibleUserListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "隐身管理" })
    }
}
