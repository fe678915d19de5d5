/*
 * Reads the durations of one drawn frame (android.view.FrameMetrics), in nanoseconds.
 */
package metrics

import android.os.Build
import android.view.FrameMetrics
import androidx.annotation.RequiresApi

class FrameMetricsWrapper private constructor(private val metrics: FrameMetrics) {

    @RequiresApi(Build.VERSION_CODES.N)
    fun getMetric(id: Int): Long = metrics.getMetric(id)

    companion object {
        @JvmStatic
        fun wrap(metrics: FrameMetrics): FrameMetricsWrapper = FrameMetricsWrapper(metrics)
    }
}
