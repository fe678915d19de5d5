/*
 * Agora metadata observer of the video stream: sends nothing and hands each received metadata
 * packet to the SEI collector under the sender's uid.
 */
package app.metric

import com.obrovan.mid.rtc.metric.SeiMetricCollector
import io.agora.rtc2.IMetadataObserver

class SeiMetricRelay(private val collector: SeiMetricCollector) : IMetadataObserver {
    override fun getMaxMetadataSize(): Int = 1024

    override fun onReadyToSendMetadata(timeStampMs: Long, sourceType: Int): ByteArray? = null

    override fun onMetadataReceived(buffer: ByteArray?, uid: Int, timeStampMs: Long) {
        collector.onRecvSei(uid.toString(), buffer)
    }
}
