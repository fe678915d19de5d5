/*
 * The recall screen for a returning member; opened by the home screen with the server's
 * user_recall_bean.
 */
package com.daltavia.ui.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ui.login.bean.UserRecallBean

class UserRecallActivity : AppCompatActivity() {
    var recallBean: UserRecallBean? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recallBean = intent.getSerializableExtra("user_recall_bean") as? UserRecallBean
    }
}
