/*
 * Tells the viewer that the member whose profile is open is live right now (the live status's short
 * description, e.g. "交友中"), with a title naming the occasion; confirm goes to the room through
 * the callback, cancel just closes.
 */
package com.daltavia.ui.base.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.ui.me.bean.V2Member
import me.daltavia.R

class LivingHintDialog(
    context: Context,
    private val member: V2Member,
    private val liveStatus: LiveStatus?,
    private val title: String?,
    private val callback: Callback?
) : Dialog(context) {

    interface Callback {
        fun onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.living_hint_dialog)
        findViewById<TextView>(R.id.living_hint_title)?.text = title
        findViewById<TextView>(R.id.living_hint_desc)?.text =
            listOfNotNull(member.nickname, liveStatus?.simple_desc ?: liveStatus?.desc).joinToString(" ")
        findViewById<TextView>(R.id.living_hint_cancel)?.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.living_hint_confirm)?.setOnClickListener {
            dismiss()
            callback?.onConfirm()
        }
    }
}
