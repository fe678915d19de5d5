/*
 * Runs a one-second countdown on a java.util.Timer and, once it runs out, posts a callback to the
 * supplied Handler. prepareCountdown cancels any earlier countdown and builds a fresh Timer and
 * task. After 2000 ms on the handler, it starts counting only if the app is not visible.
 * startCountdown does nothing without a prepared timer or while already counting. A null Handler
 * means the countdown is never started and the callback is never posted.
 */
package live.syrivel

import android.os.Handler
import app.delegate.ActivityStateChecker
import com.daltavia.utils.LogUtils2
import java.util.Timer
import java.util.TimerTask

class FinishCountdownManager(val mHandler: Handler?) {
    private val tag = "FinishVideoManager"

    /** 倒计时结束的最大时间 */
    private val maxSeconds = 120

    /** 倒计时的已经经过的时间 */
    private var elapsedSeconds = 0

    /** 倒计时是否正在进行 */
    private var isCounting = false

    /** 倒计时任务 */
    private var countdownTask: TimerTask? = null

    /** 倒计时计时器 */
    private var countdownTimer: Timer? = null

    /** 回调 */
    private var callback: CountdownCallback? = null

    interface CountdownCallback {
        fun run()
    }

    /** 取消倒计时 */
    fun cancelCountdown() {
        elapsedSeconds = 0
        isCounting = false
        countdownTimer?.cancel()
        countdownTask?.cancel()
        countdownTimer = null
        countdownTask = null
        LogUtils2.debug(tag, "摄像头异常，结束关播，----> 取消倒计时 :: ")
    }

    /** 创建一个新的TimerTask */
    private fun createCountdownTask(): TimerTask {
        return object : TimerTask() {
            /**
             * Ticks begin 1 s after scheduling and repeat every second. Ticks 1 to 120 raise
             * elapsedSeconds to 120. From the 121st tick, about 123 s after prepareCountdown,
             * every tick posts the callback again until cancelCountdown runs.
             */
            override fun run() {
                when {
                    elapsedSeconds < maxSeconds -> {
                        elapsedSeconds += 1
                        LogUtils2.debug(tag, "摄像头异常，结束关播，执行倒计时 :: $elapsedSeconds")
                    }
                    else -> {
                        mHandler?.post {
                            callback?.run()
                        }
                    }
                }
            }
        }
    }

    /** 准备定时器 */
    private fun prepareTimer() {
        if (countdownTimer == null) {
            countdownTimer = Timer()
        }
        if (countdownTask == null) {
            countdownTask = createCountdownTask()
        }
    }

    /** 开始倒计时 */
    fun startCountdown() {
        if (countdownTimer != null && !isCounting) {
            isCounting = true
            LogUtils2.debug(tag, "摄像头异常，结束关播，-----> 开始倒计时 ::")
            countdownTimer?.schedule(countdownTask, 1000, 1000)
        }
    }

    /** 设置倒计时回调 */
    fun setCallback(t: CountdownCallback) {
        callback = t
    }

    fun prepareCountdown() {
        LogUtils2.debug(tag, "摄像头异常，结束关播，-----> 开始准备倒计时 ::")
        // Cancelling first matters because a cancelled Timer or TimerTask cannot be scheduled
        // again. cancelCountdown also nulls both, so prepareTimer creates new ones.
        cancelCountdown()
        prepareTimer()
        mHandler?.postDelayed({ startCountdownDeferred() }, 2000)
    }

    /** 延迟启动倒计时 */
    private fun startCountdownDeferred() {
        if (!ActivityStateChecker.isAppVisibleFor(ActivityStateChecker.appContext)) {
            startCountdown()
        }
    }
}
