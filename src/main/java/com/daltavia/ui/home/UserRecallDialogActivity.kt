/*
 * The recall offer for a returning member shown as a dialog-styled screen; the web-view scheme
 * opens it with the recall page's url.
 */
package com.daltavia.ui.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class UserRecallDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("url") ?: ""
    }
}
