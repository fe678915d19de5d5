/*
 * Lists the gag (mute) durations a room manager can pick for a member. A pick closes the dialog and
 * reports the option's index to a Listener and its length in seconds to a GagListener.
 */
package com.daltavia.ui.live.base.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class GagDialog(context: Context) : Dialog(context) {

    /** Gets the picked option's index. */
    interface Listener {
        fun onSelect(which: Int)
    }

    /** Gets the picked option's gag length in seconds. */
    interface GagListener {
        fun onGagSelected(value: Int)
    }

    private var listener: Listener? = null
    private var gagListener: GagListener? = null

    fun setListener(listener: Listener?): GagDialog = apply { this.listener = listener }

    fun setGagListener(listener: GagListener?): GagDialog = apply { gagListener = listener }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        OPTIONS.forEachIndexed { index, (label, seconds) ->
            list.addView(TextView(context).apply {
                text = label
                gravity = Gravity.CENTER
                setPadding(0, 32, 0, 32)
                setOnClickListener { select(index) }
            })
        }
        setContentView(list)
    }

    /** Closes the dialog and reports option [index]. */
    fun select(index: Int) {
        dismiss()
        listener?.onSelect(index)
        gagListener?.onGagSelected(OPTIONS[index].second)
    }

    companion object {
        /** Label and length in seconds of each gag option, in the order shown. */
        val OPTIONS = listOf("禁言5分钟" to 300, "禁言1小时" to 3600, "禁言24小时" to 86400)
    }
}
