/*
 * Asks for an invite code during registration: a title, the code field and the cancel and confirm
 * buttons. Confirm hands the trimmed code to the listener and closes the dialog (an empty code
 * keeps it open); cancel closes it.
 */
package com.daltavia.ui.login.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

class InputInviteCodeDialog(
    context: Context,
    private val listener: InputInviteCodeListener?
) : Dialog(context) {

    interface InputInviteCodeListener {
        fun onPositiveBtnClick(invitedCode: String)

        fun onCancelBtnClick()
    }

    /** The same listener under the name the vest registration screens use. */
    interface InviteCodeListener : InputInviteCodeListener

    /** The code field, there once the dialog has been shown. */
    var etInviteCode: EditText? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.WHITE)
        }
        root.addView(TextView(context).apply {
            text = "填写邀请码"
            textSize = 18f
            setTextColor(Color.parseColor("#FF222222"))
            gravity = Gravity.CENTER
        })
        val input = EditText(context).apply {
            hint = "请输入邀请码"
            inputType = InputType.TYPE_CLASS_TEXT
            setSingleLine()
        }
        etInviteCode = input
        root.addView(input)
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        buttons.addView(Button(context).apply {
            text = "取消"
            setOnClickListener {
                listener?.onCancelBtnClick()
                dismiss()
            }
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(Button(context).apply {
            text = "确定"
            setOnClickListener {
                val code = input.text?.toString()?.trim().orEmpty()
                if (code.isNotEmpty()) {
                    listener?.onPositiveBtnClick(code)
                    dismiss()
                }
            }
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)
        setContentView(root)
    }
}
