/*
 * The single-button prompts that server answers ask for. showPhoneAuthPage opens the phone binding
 * page (PhoneAuthActivity) for a member who must verify a phone number first.
 */
package com.daltavia.view.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.daltavia.ui.login.PhoneAuthActivity

open class CustomSingleButtonDialog {

    companion object {
        @JvmStatic
        fun showPhoneAuthPage(context: Context) {
            val intent = Intent(context, PhoneAuthActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
