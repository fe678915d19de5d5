/*
 * Tells the user that a function is limited with this member (FunctionLimitManager), with the
 * kind of limit; one button closes it.
 */
package com.daltavia.ui.message.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A null limitType is allowed and produces the plain message.
 */
class FunctionLimitDialog(context: Context, private val limitType: String?) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16dp is converted to pixels. It is used as the padding around the content and as the gap
        // above the close text.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(context).apply {
            gravity = Gravity.CENTER
            // A null or empty limitType shows the plain message. Otherwise the type is appended in
            // full-width parentheses.
            text = if (limitType.isNullOrEmpty()) "该功能暂不可用" else "该功能暂不可用（$limitType）"
        })
        content.addView(TextView(context).apply {
            gravity = Gravity.CENTER
            text = "知道了"
            setPadding(0, padding, 0, 0)
            // This text view is the only button. A tap dismisses the dialog.
            setOnClickListener { dismiss() }
        })
        // The content is built in code, so there is no layout resource to keep in step.
        setContentView(content)
    }
}
