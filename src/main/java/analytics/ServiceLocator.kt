/*
 * Where analytics code finds its event sender, and where the Sensors SDK is started and configured:
 * initialize builds the SDK options from a SensorsConfigBuilder and starts the SDK, config applies a
 * later change (the signed-in member's distinct id), get looks a service up in service.ServiceLocator.
 */
package analytics

import android.content.Context
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import reporting.DataMode
import java.util.concurrent.atomic.AtomicBoolean

object ServiceLocator {
    /** Sends built events to the analytics tracker (SensorsTracker), properties as given. */
    class Sender {
        fun send(event: EventBuilder) {
            zj.SensorsTracker.track(event.eventName, HashMap(event.properties))
        }
    }

    private val sender = Sender()

    @JvmStatic
    fun getEventSender(): Sender = sender

    /**
     * The SDK settings. The auto-tracked event types (app start/end, page view, click, fragment
     * page view) only take effect while auto tracking is enabled.
     */
    class SensorsConfigBuilder {
        internal var debugEnabled = false
        internal var autoTrackEnabled = false
        internal var serverUrl = ""
        internal var defaultProperties: JSONObject? = null
        internal var crashTracking = false
        internal var autoTrackTypes = 0
        internal var autoTrackFragment = false
        internal var logEnabled = false
        internal var dataMode: DataMode? = null
        internal var jsBridge = false
        internal var heatMap = false
        internal var dataServerUrl: String? = null
        internal var distinctId: String? = null

        fun setDebugEnabled(enabled: Boolean) { debugEnabled = enabled }
        fun setAutoTrackEnabled(enabled: Boolean) { autoTrackEnabled = enabled }
        fun setServerUrl(url: String) { serverUrl = url }
        fun setDefaultProperties(properties: JSONObject) { defaultProperties = properties }
        fun setAppCrashTracking(enabled: Boolean) { crashTracking = enabled }
        fun setAutoTrackAppStart(enabled: Boolean) = autoTrack(SensorsDataAPI.AutoTrackEventType.APP_START, enabled)
        fun setAutoTrackAppEnd(enabled: Boolean) = autoTrack(SensorsDataAPI.AutoTrackEventType.APP_END, enabled)
        fun setAutoTrackPageView(enabled: Boolean) = autoTrack(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN, enabled)
        fun setAutoTrackClick(enabled: Boolean) = autoTrack(SensorsDataAPI.AutoTrackEventType.APP_CLICK, enabled)
        fun setAutoTrackFragment(enabled: Boolean) { autoTrackFragment = enabled }
        fun setLogEnabled(enabled: Boolean) { logEnabled = enabled }
        fun setDataMode(mode: DataMode) { dataMode = mode }
        fun setEnableJsBridge(enabled: Boolean) { jsBridge = enabled }
        fun setEnableHeatMap(enabled: Boolean) { heatMap = enabled }
        /** The data server the SDK takes its remote settings from. */
        fun setDataServerUrl(url: String) { dataServerUrl = url }
        fun setDistinctId(id: String) { distinctId = id }

        private fun autoTrack(type: SensorsDataAPI.AutoTrackEventType, enabled: Boolean) {
            autoTrackTypes = if (enabled) autoTrackTypes or type.eventValue else autoTrackTypes and type.eventValue.inv()
        }

        internal fun options(): SAConfigOptions {
            val options = SAConfigOptions(serverUrl)
                .setAutoTrackEventType(if (autoTrackEnabled) autoTrackTypes else 0)
                .enableLog(logEnabled)
                .enableJavaScriptBridge(jsBridge)
                .enableHeatMap(heatMap)
            if (crashTracking) options.enableTrackAppCrash()
            if (!debugEnabled) options.disableDebugAssistant()
            dataMode?.let { options.setNetworkTypePolicy(it.networkTypes) }
            dataServerUrl?.let { options.setRemoteConfigUrl(it) }
            return options
        }
    }

    private val started = AtomicBoolean(false)

    /**
     * Starts the Sensors SDK with the built settings (once a process: the SDK is process-wide); the
     * default properties go with every event.
     */
    @JvmStatic
    fun initialize(context: Context, block: SensorsConfigBuilder.() -> Unit) {
        if (!started.compareAndSet(false, true)) return
        val builder = SensorsConfigBuilder().apply(block)
        SensorsDataAPI.startWithConfigOptions(context, builder.options())
        val sdk = SensorsDataAPI.sharedInstance()
        if (builder.autoTrackEnabled && builder.autoTrackFragment) sdk.trackFragmentAppViewScreen()
        builder.defaultProperties?.let { sdk.registerSuperProperties(it) }
        applyChange(builder)
    }

    /** Applies a change to the running SDK: a distinct id logs the member in (and events carry it). */
    @JvmStatic
    fun config(block: SensorsConfigBuilder.() -> Unit) = applyChange(SensorsConfigBuilder().apply(block))

    private fun applyChange(builder: SensorsConfigBuilder) {
        builder.distinctId?.takeIf { it.isNotEmpty() }?.let {
            SensorsDataAPI.sharedInstance().login(it)
            service.ServiceLocator.getIdentity().setDistinctId(it)
        }
    }

    @JvmStatic
    fun <T : Any> get(type: Class<T>): T? = service.ServiceLocator.get(type)
}
