/*
 * The SEI side of the metrics: counts the SEI messages of each remote user in the current room and
 * reports the first one of each user through the MetricCollector.
 */
package app.metric

import com.obrovan.mid.rtc.metric.MetricReporter
import com.obrovan.mid.rtc.metric.SeiMetricCollector

class MetricEventCollector(
    private val reporter: MetricReporter,
    private val collector: MetricCollector
) : SeiMetricCollector {
    private var roomId = ""
    private val counts = HashMap<String, Int>()

    override fun setRoomId(roomId: String) {
        this.roomId = roomId
    }

    override fun onRecvSei(userId: String, message: ByteArray?) {
        if (message == null || message.isEmpty()) return
        val count = (counts[userId] ?: 0) + 1
        counts[userId] = count
        if (count == 1 && reporter.isEnabled()) collector.reportSei(userId, roomId, count)
    }

    /** Frames of the local capture that went through the video frame observer since the last reset. */
    var processedFrames = 0
        private set

    override fun onFrameProcessed() {
        processedFrames++
    }

    override fun reset() {
        counts.clear()
        processedFrames = 0
    }

    fun countOf(userId: String): Int = counts[userId] ?: 0
}
