/*
 * The float window of a 1v1 call in progress: holds the call (floatBean), shows and hides, and
 * counts down the seconds until it hides itself (autoHideCountdown) while it is shown.
 */
package com.daltavia.ui.live.love_video.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.daltavia.ui.live.love_video.bean.LoveCallFloatBean

abstract class BaseCallFloatView(context: Context) : FrameLayout(context) {
    var floatBean: LoveCallFloatBean? = null

    /** Seconds left before the window hides itself. */
    var autoHideCountdown: Long = 30L

    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (autoHideCountdown <= 0) {
                hide()
                return
            }
            autoHideCountdown--
            handler.postDelayed(this, 1000)
        }
    }

    /** Shows the call (bean) in the view. */
    abstract fun render(bean: LoveCallFloatBean?)

    open fun show() {
        visibility = VISIBLE
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, 1000)
    }

    open fun hide() {
        visibility = GONE
        handler.removeCallbacks(tick)
    }

    /** Stops the countdown; cancel tells whether the call itself is given up with the window. */
    open fun destroy(cancel: Boolean) {
        handler.removeCallbacks(tick)
        if (cancel) floatBean = null
    }
}
