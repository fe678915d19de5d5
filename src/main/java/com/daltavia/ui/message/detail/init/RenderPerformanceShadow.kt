/*
 * Watches the message screen's frame timings and records the first frame's layout-measure and draw
 * times into BubbleTraceStats, then reports them and stops watching. onCreate calls
 * startFrameMetrics. That method starts a dedicated HandlerThread and registers a window
 * frame-metrics listener whose callbacks run on that thread's looper. The thread is kept in
 * frameThread so that both the listener and onDestroy can quit it. The listener exists only on API
 * 24 and above; on older devices no metrics are collected.
 */
package com.daltavia.ui.message.detail.init

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.view.FrameMetrics
import android.view.Window
import androidx.lifecycle.LifecycleOwner
import com.daltavia.ui.message.MessageLoggerHolder
import com.daltavia.ui.message.detail.BaseMessageUI
import com.daltavia.ui.message.detail.BaseShadow
import metrics.FrameMetricsWrapper
import app.chat.BubbleTraceStats

/**
 * Render performance shadow, which is used to monitor the render performance of Messages UI.
 */
class RenderPerformanceShadow(host: BaseMessageUI) : BaseShadow<BaseMessageUI>(host) {

    /**
     * Must run after the host activity has a window, since it attaches the listener to
     * activity.window. The timing values are read and logged on every frame, but they are saved
     * only in the one-time block below.
     */
    private fun startFrameMetrics() {
        MessageLoggerHolder.logger().i(tag, "RenderPerformanceShadow init :: ")

        // Frame metrics are delivered on a dedicated background thread
        frameThread = HandlerThread("RenderPerformanceShadow_FrameMetrics").apply {
            start()
        }
        // The handler is null only if the thread has no looper, and in that case no listener is
        // registered at all.
        val handler = frameThread?.looper?.let {
            Handler(it)
        }

        handler?.apply {
            // Below API 24 the branch yields null, which apply discards, so nothing happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //   API [24...]
                val listener = Window.OnFrameMetricsAvailableListener { window, frameMetrics, dropCountSinceLastInvocation ->
                    val androidXMetrics = FrameMetricsWrapper.wrap(frameMetrics)
                    val drawTime = androidXMetrics.getMetric(FrameMetrics.DRAW_DURATION)
                    MessageLoggerHolder.logger().i(
                        tag,
                        "DRAW_DURATION : $drawTime"
                    )
                    val layoutMeasureTime = androidXMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION)
                    MessageLoggerHolder.logger().i(
                        tag,
                        "LAYOUT_MEASURE_DURATION : $layoutMeasureTime"
                    )
                    MessageLoggerHolder.logger().i(
                        tag,
                        "SWAP_BUFFERS_DURATION : " + androidXMetrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION)
                    )
                    // Record the first frame's timings once, then stop the listener thread
                    BubbleTraceStats.apply {
                        // This block runs only while isFirstDrawDone() is true. Calling
                        // setFirstDrawDone(false) inside it makes later frames skip it, so each
                        // time the flag is set, only one frame's timings are stored.
                        if (isFirstDrawDone()) {
                            setFirstMeasureTime(layoutMeasureTime)
                            setFirstDrawTime(drawTime)
                            setTotalEndTime(System.currentTimeMillis())
                            setDataLoaded(true)
                            setTrackEnabled(false)
                            setFirstDrawDone(false)
                            flush()
                            reportTimings()

                            // Removing the listener (on the main thread, as onDestroy does) and
                            // quitting the looper end delivery of any further frame callbacks once
                            // the first frame has been captured.
                            activity.runOnUiThread {
                                frameListener?.let { window.removeOnFrameMetricsAvailableListener(it) }
                                frameListener = null
                            }
                            frameThread?.quit()
                        }
                    }
                }
                frameListener = listener
                activity.window.addOnFrameMetricsAvailableListener(listener, handler)
            } else null
        }
    }

    val tag = this::class.java.simpleName

    /**
     * This is null until onCreate runs, and it is shared so that onDestroy can stop the thread
     * even if no first frame was ever recorded.
     */
    var frameThread: HandlerThread? = null

    private var frameListener: Window.OnFrameMetricsAvailableListener? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        startFrameMetrics()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Stops the metrics thread when the screen is destroyed, so it does not outlive the host.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            frameListener?.let { activity.window.removeOnFrameMetricsAvailableListener(it) }
            frameListener = null
        }
        frameThread?.quit()

    }

    companion object
}
