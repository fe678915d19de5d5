/*
 * The find-stage countdown under a stage seat: startCountdown shows the view and counts the given
 * seconds down once a second, hiding itself at zero.
 */
package com.daltavia.feature.live.familyroom.stage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class FindStageCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var secondsLeft = 0
        private set

    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            if (secondsLeft <= 0) {
                visibility = View.GONE
            } else {
                text = "${secondsLeft}s"
                postDelayed(this, 1000L)
            }
        }
    }

    fun startCountdown(seconds: Int) {
        removeCallbacks(tick)
        secondsLeft = seconds
        text = "${seconds}s"
        visibility = View.VISIBLE
        postDelayed(tick, 1000L)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
