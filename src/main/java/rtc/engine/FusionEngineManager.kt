/*
 * Keeps one process-wide FusionRtcEngine: createEngine builds it on the first call and returns the
 * same instance afterward, and destroy releases and forgets it so that the next createEngine
 * builds a fresh one. Event handlers and metric strings are passed to their dispatcher and
 * reporter objects.
 */
package rtc.engine

import android.annotation.SuppressLint
import android.content.Context
import app.engine.EngineConfig
import app.log.FusionLog
import app.rtc.RtcEngine2
import app.rtc.RtcEventDispatcher
import app.rtc.RtcEventHandler
import com.obrovan.mid.rtc.metric.MetricReporter

object FusionEngineManager {
    private val TAG = javaClass.simpleName

    @SuppressLint("StaticFieldLeak")
    private var engine: FusionRtcEngine? = null

    @Synchronized
    fun createEngine(context: Context, config: EngineConfig): RtcEngine2 {
        FusionLog.logger.d(TAG, "createEngine, config: $config")
        if (engine == null) {
            engine = FusionRtcEngine(context, config)
        }
        // Later calls return the existing engine and ignore their context and config, which are
        // only logged.
        return engine!!
    }

    fun destroy() {
        FusionLog.logger.d(TAG, "destroy")
        engine?.destroy()
        engine = null
    }

    fun addEventHandler(handler: RtcEventHandler) {
        RtcEventDispatcher.addHandler(handler)
    }

    fun reportMetric(data: String) {
        MetricReporter.report(data)
    }
}
