/*
 * Wraps an Android CountDownTimer so that the inner timer holds its tick and finish callbacks only
 * through weak references. The outer object keeps strong references in its own fields, so the
 * callbacks stay alive while it is reachable. cancel stops the timer and clears those fields.
 * start returns the same object for chaining, and after cancel it does nothing because the timer
 * reference is null.
 */
package app.live.util

import android.os.CountDownTimer
import app.function.Action
import java.lang.ref.WeakReference

/**
 * 弱引用计数器，避免内存泄漏
 * @param millisInFuture 倒计时总时间（毫秒）
 * @param countDownInterval 倒计时间隔（毫秒）
 * @param onTickCallback 倒计时间隔回调
 * @param onFinishCallback 倒计时完成回调
 */
class WeakCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private var onTickCallback: ((Long) -> Unit)?,
    private var onFinishCallback: Action<Unit>?,
) {
    private var timer: WeakCountDownTimerImpl? = null

    init {
        timer = WeakCountDownTimerImpl(
            millisInFuture, countDownInterval,
            onTickCallback,
            onFinishCallback
        )
    }

    /**
     * 启动计时器
     */
    fun start(): WeakCountDownTimer {
        timer?.start()
        return this
    }

    /**
     * 取消定时器
     */
    fun cancel() {
        timer?.cancel()
        timer = null
        onFinishCallback = null
        onTickCallback = null
    }

    /**
     * 弱引用倒计时实现类
     */
    class WeakCountDownTimerImpl(
        millisInFuture: Long,
        countDownInterval: Long,
        onTick: ((Long) -> Unit)?,
        onFinish: Action<Unit>?,
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        private val tickCallbackRef = WeakReference(onTick)
        private val finishCallbackRef = WeakReference(onFinish)

        override fun onFinish() {
            finishCallbackRef.get()?.invoke()
        }

        override fun onTick(millisUntilFinished: Long) {
            tickCallbackRef.get()?.invoke(millisUntilFinished)
        }
    }
}
