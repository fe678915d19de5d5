/*
 * Caches one AgoraEngine for the whole process and builds it lazily from a stored EngineConfig.
 * setEngineConfig must run before getEngine, which otherwise throws. getEngine rebuilds the engine
 * when the cached one was destroyed or lost its native handle, and the engine's onDestroy callback
 * clears the cache through resetEngine.
 */
package rtc.agora

import android.annotation.SuppressLint
import android.content.Context
import com.obrovan.mid.rtc.metric.MetricSource
import com.obrovan.mid.rtc.metric.MetricReporter
import app.metric.MetricCollector
import app.metric.MetricEventCollector
import app.metric.SeiMetricRelay
import app.rtc.LogSink
import app.rtc.RtcEngine2
import app.rtc.RtcMarker
import app.engine.EngineConfig
import video.EngineType

object AgoraEngineFactory : RtcMarker {

    private var engineConfig: EngineConfig? = null

    /**
     * The singleton holds an engine that keeps a Context, which this suppression covers.
     */
    @SuppressLint("StaticFieldLeak")
    private var engine: AgoraEngine? = null

    /**
     * Builds a fresh metrics chain for each engine. The collector feeds a MetricReporter, and the
     * SEI relay wraps that reporter to act as the metadata observer. The event handler gets the
     * same collector and reporter. The result is not stored here; only getEngine caches it.
     */
    fun createEngine(context: Context, config: EngineConfig): AgoraEngine {
        val metricCollector = MetricCollector(MetricSource(EngineType.AGORA))
        val seiMetricRelay = MetricEventCollector(MetricReporter, metricCollector)
        val seiMetricCollector = SeiMetricRelay(seiMetricRelay)
        return AgoraEngine(
            context = context,
            engineConfig = config,
            listener = AgoraEventHandler(LogSink, metricCollector, seiMetricRelay),
            metadataObserver = seiMetricCollector,
            metricCollector = metricCollector,
            seiMetricCollector = seiMetricRelay,
            onDestroy = { resetEngine() }
        )
    }

    fun resetEngine() {
        engine = null
    }

    override fun getEngine(context: Context): RtcEngine2 {
        if (engineConfig == null) {
            throw IllegalStateException("Engine not initialized")
        }
        // A destroyed instance reports an invalid handle, so it is dropped here and replaced
        // below.
        if (engine != null && engine?.isNativeHandleInvalid() == true) {
            engine = null
        }
        if (engine == null) {
            engine = createEngine(context, engineConfig!!)
        }
        return engine!!
    }

    fun setEngineConfig(config: EngineConfig) {
        engineConfig = config
    }

    override fun setConfig(config: EngineConfig) = setEngineConfig(config)

    override fun release() = resetEngine()

}
