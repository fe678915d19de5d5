/*
 * The one-key sign-in sheet at the bottom of the login guide: the masked number, the agreement
 * checkbox and the sign-in button. The guide keeps its checkbox in step with its own privacy
 * consent through notifyPrivacyCheck; the button works only while the box is ticked.
 */
package com.daltavia.ui.login.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

class AutoLoginBottomDialog(
    context: Context,
    private val maskedNumber: String?,
    private val onLogin: () -> Unit
) : Dialog(context) {

    private var privacyChecked = false
    private var checkBox: CheckBox? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.BOTTOM)
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(android.graphics.Color.WHITE)
        }
        root.addView(TextView(context).apply {
            text = maskedNumber ?: ""
            textSize = 22f
            gravity = Gravity.CENTER
        })
        val box = CheckBox(context).apply {
            text = "我已阅读并同意用户协议和隐私政策"
            isChecked = privacyChecked
            setOnCheckedChangeListener { _, checked -> privacyChecked = checked }
        }
        checkBox = box
        root.addView(box)
        root.addView(Button(context).apply {
            text = "本机号码一键登录"
            setOnClickListener {
                if (privacyChecked) {
                    dismiss()
                    onLogin()
                }
            }
        })
        setContentView(root)
    }

    /** Sets the sheet's agreement box to the guide's consent. */
    fun notifyPrivacyCheck(checked: Boolean) {
        privacyChecked = checked
        checkBox?.isChecked = checked
    }
}
