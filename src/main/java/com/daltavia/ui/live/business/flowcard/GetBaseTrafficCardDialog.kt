/*
 * The presenter's pop-up that a base flow card (人气卡) was received (FlowCardTool): the card's
 * title, its description and how long it lasts (card = description, title, seconds), and a button
 * that closes it.
 */
package com.daltavia.ui.live.business.flowcard

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import density.DensityUtils
import flowcard.TimeFormatter

class GetBaseTrafficCardDialog(context: Context, card: Triple<String?, String?, Long>) : Dialog(context) {

    init {
        val (desc, title, seconds) = card
        val padding = DensityUtils.dp(16)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = title; textSize = 17f; gravity = Gravity.CENTER })
            addView(TextView(context).apply { text = desc; gravity = Gravity.CENTER })
            addView(TextView(context).apply {
                text = "有效期 " + TimeFormatter.formatCountdown(seconds); gravity = Gravity.CENTER
                visibility = if (seconds > 0) View.VISIBLE else View.GONE
            })
            addView(TextView(context).apply {
                text = "知道了"; gravity = Gravity.CENTER
                setOnClickListener { dismiss() }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp(44)))
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
