/*
 * Tells a member on the mic of a one-to-one call that their roses are running out: a countdown
 * (refreshContent sets the seconds left), the page's subtitle, and two buttons, recharge and
 * cancel. The listener hears which was pressed (true: recharge); recharge also opens the rose
 * page with the page, member and live the dialog was made for.
 */
package com.daltavia.ui.live.call.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import router.Router

class VideoCallCountDownDialog(
    context: Context?,
    private val pageFrom: String?,
    private val memberId: String?,
    private val liveId: String?,
    subTitle: String?
) : Dialog(context ?: throw IllegalArgumentException("no context")) {

    private val contentView = TextView(this.context)
    private var listener: ((Boolean) -> Unit)? = null

    init {
        val layout = LinearLayout(this.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        layout.addView(TextView(this.context).apply { text = "玫瑰不足" })
        layout.addView(contentView)
        layout.addView(TextView(this.context).apply { text = subTitle ?: "" })
        layout.addView(TextView(this.context).apply {
            text = "去充值"
            setOnClickListener { onButton(true) }
        })
        layout.addView(TextView(this.context).apply {
            text = "取消"
            setOnClickListener { onButton(false) }
        })
        setContentView(layout)
    }

    /** [seconds]: how long the call can go on. */
    fun refreshContent(seconds: String?) {
        contentView.text = "${seconds ?: ""}秒后将自动下麦"
    }

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    private fun onButton(recharge: Boolean) {
        listener?.invoke(recharge)
        if (recharge) {
            Router.build("/pay/buy_rose")
                .withParam("page_from", pageFrom)
                .withParam("target_id", memberId)
                .withParam("live_id", liveId)
                .navigate(context)
        }
        dismiss()
    }
}
