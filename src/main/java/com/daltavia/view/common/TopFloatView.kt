/*
 * The strip at the top of the main screen that briefly shows a new message, a follow or a hint,
 * then hides itself after a few seconds. A message from a quiet conversation (noPopup) is skipped.
 */
package com.daltavia.view.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.daltavia.ui.me.bean.V2Member
import com.obrovan.data.message.db.table.MessageEntity

class TopFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val textView = TextView(context).apply {
        setTextColor(Color.WHITE)
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }
    private val hideRunnable = Runnable { visibility = View.GONE }

    init {
        setBackgroundColor(Color.parseColor("#E6323232"))
        addView(textView)
        visibility = View.GONE
    }

    fun showHint(hint: String?) {
        if (hint.isNullOrEmpty()) return
        show(hint)
    }

    fun showFollow(follower: V2Member?, silent: Boolean) {
        follower ?: return
        show("${follower.nickname ?: ""} 关注了你")
    }

    fun showMsg(message: MessageEntity?, title: String?, noPopup: Boolean) {
        if (message == null || noPopup || message.no_popup) return
        val prefix = if (title.isNullOrEmpty()) "" else "$title: "
        show(prefix + (message.content ?: ""))
    }

    private fun show(text: String) {
        textView.text = text
        visibility = View.VISIBLE
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, SHOW_MILLIS)
    }

    companion object {
        private const val SHOW_MILLIS = 3000L
    }
}
