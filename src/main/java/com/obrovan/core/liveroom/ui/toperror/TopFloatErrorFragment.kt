/*
 * The bar at the top of a live room that shows its current connection error (TopFloatErrorState):
 * shown with the error text while there is one, gone otherwise; a tap is handed to the room (which
 * may reconnect). The argument getArgKey() tells whether the bar floats over the room's own status
 * bar area.
 */
package com.obrovan.core.liveroom.ui.toperror

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import toperror.TopFloatErrorState
import tracker.ActionTracker

class TopFloatErrorFragment : Fragment() {

    companion object {
        private const val ARG_FLOATING = "top_error_floating"

        @JvmStatic
        fun getArgKey(): String = ARG_FLOATING
    }

    private var textView: TextView? = null
    private var pending: TopFloatErrorState? = null
    private var onClick: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = TextView(inflater.context).apply {
            setBackgroundColor(Color.parseColor("#E6D84343"))
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            val pad = (8 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            visibility = View.GONE
            setOnClickListener { onClick?.invoke() }
        }
        textView = view
        show(pending)
        return view
    }

    override fun onDestroyView() {
        textView = null
        super.onDestroyView()
    }

    /** Shows state's text (or hides the bar for none) and records it for the room and live it came from. */
    fun handleErrorMsg(state: TopFloatErrorState?, roomId: String?, liveId: String?, scene: String?) {
        pending = state
        show(state)
        if (!state?.msg.isNullOrEmpty()) {
            ActionTracker.getInstance().track("/feature/live/top_error/show") {
                put("type", state?.type?.name ?: "")
                put("room_id", roomId ?: "")
                put("live_id", liveId ?: "")
                put("scene", scene ?: "")
            }
        }
    }

    fun setOnClickListener(listener: () -> Unit) {
        onClick = listener
    }

    private fun show(state: TopFloatErrorState?) {
        val view = textView ?: return
        val msg = state?.msg
        if (msg.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.text = msg
            view.visibility = View.VISIBLE
        }
    }
}
