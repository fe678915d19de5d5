/*
 * The presenter's pop-up that flow cards (人气卡) were received in the room (FlowCardTool, on a
 * received-card message): the card's title and description and a button that closes it; cancelable
 * tells whether a tap outside closes it too.
 */
package com.daltavia.ui.live.business.flowcard

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import density.DensityUtils

class GetThreeRoomTrafficCardDialog(context: Context, cancelable: Boolean, desc: String?, title: String?) : Dialog(context) {

    init {
        setCancelable(cancelable)
        val padding = DensityUtils.dp(16)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = title; textSize = 17f; gravity = Gravity.CENTER })
            addView(TextView(context).apply { text = desc; gravity = Gravity.CENTER })
            addView(TextView(context).apply {
                text = "知道了"; gravity = Gravity.CENTER
                setOnClickListener { dismiss() }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp(44)))
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
