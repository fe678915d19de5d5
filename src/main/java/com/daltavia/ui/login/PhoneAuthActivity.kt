/*
 * Binds a phone number to the account: hosts PhoneAuthOneKeyFragment, which offers the carrier's
 * one-tap binding. Opened by the launcher for a new female member without a verified phone, by
 * the bind_phone_number scheme and by member screens. The launch extras (page_from,
 * is_from_register, key_phone_auth_from, ...) go to the fragment as its arguments. The fragment's
 * fallback starts this screen again; declared singleTop, that start arrives here as a new intent and
 * opens the default page instead, the phone-and-code binding (NewLoginActivity in bind mode).
 */
package com.daltavia.ui.login

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ui.login.auth.PhoneAuthOneKeyFragment
import me.daltavia.R
import reception.AliPayRepository

class PhoneAuthActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.ui_screens_phone_auth_container })
        if (savedInstanceState == null) {
            val fragment = PhoneAuthOneKeyFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction()
                .replace(R.id.ui_screens_phone_auth_container, fragment)
                .commit()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        startActivity(Intent(this, NewLoginActivity::class.java).putExtra("page_wechat_bind_num", AliPayRepository.PHONE_BIND))
        finish()
    }
}
