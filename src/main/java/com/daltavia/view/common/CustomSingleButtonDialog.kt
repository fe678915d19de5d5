/*
 * The single-button prompts that server answers ask for. showPhoneAuthPage opens the phone binding
 * page (PhoneAuthActivity) for a member who must verify a phone number first; showPhoneAuthDialog
 * asks for it first.
 */
package com.daltavia.view.common

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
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

        /**
         * Shows [desc] with one button that opens the phone binding page; [from] names the page
         * that asks. Returns the shown dialog so the caller can follow its dismissal.
         */
        @JvmStatic
        fun showPhoneAuthDialog(context: Context, desc: String?, from: String?): Dialog =
            AlertDialog.Builder(context)
                .setMessage(desc)
                .setPositiveButton("去认证") { _, _ -> showPhoneAuthPage(context) }
                .show()
    }
}
