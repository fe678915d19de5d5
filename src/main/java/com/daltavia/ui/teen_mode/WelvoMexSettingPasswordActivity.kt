/*
 * The youth (teen) mode password screen. type tells what the password is for; TYPE_OPEN (1, from
 * the youth mode page) sets the password and turns youth mode on; TYPE_CLOSE (3, from the youth
 * cover) checks the password set when youth mode was opened and, when it matches, turns youth mode
 * off and tells the app (YouthModeManager). Either change reaches the home screen's youth cover as
 * a WelvoMexInfo event.
 */
package com.daltavia.ui.teen_mode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.event.EventBusManager
import com.daltavia.ui.teen_mode.bean.WelvoMexInfo
import com.daltavia.utils.PreferenceUtils
import welvomex.ActivityStack
import youth.YouthModeManager

class WelvoMexSettingPasswordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getIntExtra(EXTRA_TYPE, TYPE_CLOSE)
        val input = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            hint = "请输入密码"
        }
        val confirm = TextView(this).apply {
            text = "确定"
            setOnClickListener { onConfirm(type, input.text.toString()) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(confirm)
        })
    }

    private fun onConfirm(type: Int, password: String) {
        if (type == TYPE_OPEN) {
            // The password set here is the one that closes youth mode again.
            if (password.isEmpty()) return
            PreferenceUtils.putString(KEY_PASSWORD, password)
            ActivityStack.setWelvoMexOpen(true)
            EventBusManager.post(WelvoMexInfo().apply { is_youth_open = true })
            finish()
            return
        }
        if (type != TYPE_CLOSE) {
            finish()
            return
        }
        if (password.isNotEmpty() && password == PreferenceUtils.getString(this, KEY_PASSWORD)) {
            YouthModeManager.onYouthModeClosed(this)
            finish()
        } else {
            Toast.makeText(this, "密码错误", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val TYPE_OPEN = 1
        const val TYPE_CLOSE = 3
        private const val EXTRA_TYPE = "welvomex_password_type"
        private const val KEY_PASSWORD = "welvomex_password"

        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, WelvoMexSettingPasswordActivity::class.java).putExtra(EXTRA_TYPE, type))
        }
    }
}
