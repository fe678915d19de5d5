/*
 * The youth (teen) mode page (route /feature/privacy/teen_mode, the settings' youth mode entry):
 * shows whether youth mode is on - the state its opener knows (route parameter is_youth_open, else
 * the stored one), then the server's (GET /v3/rc/youth/info) - and its button opens the password
 * page that turns youth mode on, or off again with the password set then.
 */
package com.daltavia.ui.teen_mode

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import me.daltavia.R
import router.Router
import welvomex.ActivityStack

class WelvoMexDetailActivity : AppCompatActivity() {
    /** Route parameter (WelvoMexDetailActivityInjection): the state the opener knows. */
    var isYouthOpen: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        setContentView(R.layout.activity_welvomex_detail)
        show(isYouthOpen ?: ActivityStack.isWelvoMexOpen(this))
        ActivityStack.checkWelvoMex(this) { info ->
            if (info != null) runOnUiThread { show(info.is_youth_open) }
        }
    }

    private var left = false

    override fun onPause() {
        super.onPause()
        left = true
    }

    override fun onResume() {
        super.onResume()
        // Back from the password page, which stores the new state.
        if (left) show(ActivityStack.isWelvoMexOpen(this))
    }

    private fun show(open: Boolean) {
        isYouthOpen = open
        requireViewById<TextView>(R.id.welvomex_state).text = if (open) "青少年模式已开启" else "青少年模式未开启"
        requireViewById<TextView>(R.id.welvomex_action).apply {
            text = if (open) "关闭青少年模式" else "开启青少年模式"
            setOnClickListener {
                WelvoMexSettingPasswordActivity.start(this@WelvoMexDetailActivity,
                    if (open) WelvoMexSettingPasswordActivity.TYPE_CLOSE else WelvoMexSettingPasswordActivity.TYPE_OPEN)
            }
        }
    }
}
