/*
 * Runs a countdown that stops on the owner's onStop, continues from the remaining time on onStart,
 * and tears itself down on onDestroy. Pausing cancels the current CountDownTimer, and resuming
 * builds a fresh one for millisRemaining. The paused and destroyed flags keep callbacks from a
 * replaced or cancelled timer from changing state.
 */
package com.telnolio.playlink.utils

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import functions.Action

/**
 * Lifecycle-aware [CountDownTimer] which automatically pauses when in backgrounded.
 */
class LifecycleCountDownTimer(
    private val lifecycle: Lifecycle,
    millisInFuture: Long,
    private val countDownInterval: Long,
    private val onTimerTick: ((Long) -> Unit)? = null,
    private val onTimerFinish: Action<Unit>? = null,
) : DefaultLifecycleObserver {

    /**
     * Updated only on ticks, so resuming restarts from the last tick. For example, with 10000 ms
     * and a 1000 ms interval, a pause after 2500 ms resumes at about 8000.
     */
    private var millisRemaining: Long = millisInFuture
    private var paused = false
    private var destroyed = false

    private var timer: CountDownTimer? = null

    init {
        lifecycle.addObserver(this)
        start()
    }

    private fun destroy() {
        destroyed = true
        timer?.cancel()
        timer = null
        lifecycle.removeObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (paused && millisRemaining > 0) resume()
    }

    override fun onStop(owner: LifecycleOwner) {
        pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroy()
    }

    fun cancel() {
        destroy()
    }

    fun start() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            timer = createTimer(millisRemaining)
                .apply { start() }
        } else {
            paused = true
            timer = createTimer(millisRemaining)
        }
    }

    private fun createTimer(duration: Long): CountDownTimer = object : CountDownTimer(duration, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Stops stray ticks from overwriting millisRemaining after a pause or destroy.
            if (paused || destroyed) return
            millisRemaining = millisUntilFinished
            onTimerTick?.invoke(millisUntilFinished)
        }

        override fun onFinish() {
            // Zero remaining time makes onStart and resume skip restarting a finished countdown.
            if (destroyed) return
            millisRemaining = 0
            onTimerFinish?.invoke()
        }
    }

    fun pause() {
        if (paused) return
        paused = true
        timer?.cancel()
    }

    fun resume() {
        if (!paused || millisRemaining <= 0) return
        paused = false
        // Cancelling before replacing ensures only one timer runs.
        timer?.cancel()
        timer = createTimer(millisRemaining)
            .apply { start() }
    }
}
