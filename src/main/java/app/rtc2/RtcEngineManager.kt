/*
 * Lazily builds and caches one TRTC-backed engine from the stored config, wiring shared metric
 * collectors and RtcState into it. setConfig must run before getEngine. The engine's release
 * callback clears the cache, so the next getEngine builds a new engine.
 */
package app.rtc2

import android.annotation.SuppressLint
import android.content.Context
import app.engine.EngineConfig
import app.metric.MetricCollector
import app.metric.MetricEventCollector
import app.rtc.RtcEventDispatcher
import app.rtc.RtcEngine2
import app.rtc.RtcMarker
import com.obrovan.mid.rtc.metric.MetricReporter
import com.obrovan.mid.rtc.metric.MetricSource
import com.tencent.trtc.TRTCCloud
import video.EngineType

object RtcEngineManager : RtcMarker {
	private var config: EngineConfig? = null

	@SuppressLint("StaticFieldLeak")
	private var engine: RtcEngineImpl? = null

	private fun createEngine(context: Context, config: EngineConfig): RtcEngineImpl {
		val metricCollector = MetricCollector(MetricSource(EngineType.TRTC))
		val eventCollector = MetricEventCollector(MetricReporter, metricCollector)
		val rtcEngine = RtcEngineImpl(
			context,
			config,
			RtcState,
			metricCollector,
			TrtcEventAdapter(eventHandler = RtcEventDispatcher.handler, stateProvider = RtcState, metricCollector = metricCollector, seiMetricCollector = eventCollector),
			eventCollector
		) {
			release()
		}
		rtcEngine.configure(1, 20)
		TRTCCloud.setConsoleEnabled(config.isDebug)
		return rtcEngine
	}

	override fun release() {
		engine = null
	}

	/**
	 * Throws IllegalStateException if no config has been set. The first caller's context is
	 * captured, and later contexts are ignored while the engine stays cached.
	 */
	override fun getEngine(context: Context): RtcEngine2 {
		val config = this.config ?: error("Engine not initialized")
		if (engine == null) {
			engine = createEngine(context, config)
		}
		return engine!!
	}

	override fun setConfig(config: EngineConfig) {
		this.config = config
	}
}
