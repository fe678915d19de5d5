/*
 * The app's RTC service entry: config holds the settings the engine layer reads (vendor app ids,
 * APM reporting, the audio scenario per device model, the karaoke music centre ids); settings come
 * from the server's config through update(). getInstance gives the IRtcService for a room's
 * vendor code ("which"), one shared service at a time: asking for another vendor ends the current
 * one first.
 */
package com.daltavia.core.rtc

import android.content.Context
import app.rtc.mid.MidRtcEngine
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.core.rtc.service.RtcServiceImpl
import rtc.RtcEventListener
import rtc.support.VideoVendor

object RtcService {
    /** The application context the RTC layer and its masks work with. */
    @JvmStatic
    fun getContext(): Context = com.obrovan.core.common.utils.AppContextHolder.get()

    /** Where the RTC engine writes its logs, for a log upload. */
    @JvmStatic
    fun getLogDirsPath(context: Context): List<String> = listOf(java.io.File(context.filesDir, "rtc_log").absolutePath)


    private var shared: IRtcService? = null

    @JvmStatic
    @Synchronized
    fun getInstance(context: Context, type: String, enableBaseRtc: Boolean = false): IRtcService {
        shared?.let { if (it.serviceType == type) return it }
        destroy()
        val vendor = VideoVendor.fromValue(type)
        val relay = RtcServiceImpl.Relay()
        val engine = MidRtcEngine(config.agoraAppId, config.tencentAppId, vendor, relay)
        return RtcServiceImpl(type, engine, relay).also { shared = it }
    }

    @JvmStatic
    fun getSharedInstance(): IRtcService? = shared

    @JvmStatic
    @Synchronized
    fun destroy(reason: String? = null) {
        val current = shared ?: return
        shared = null
        current.destroy()
    }

    @Volatile
    var config: Config = Config()
        private set

    fun update(config: Config) {
        this.config = config
    }

    data class Config(
        private val apmConfig: ApmConfig = ApmConfig(),
        private val audioConfig: AudioConfig = AudioConfig(),
        val agoraAppId: String = "",
        val tencentAppId: String = "",
        val mccAppId: String = "",
        val mccAppSecret: String = "",
        val ktvAppId: String = ""
    ) {
        fun getApmConfig(): ApmConfig = apmConfig
        fun getAudioConfig(): AudioConfig = audioConfig
    }

    /** APM reporting: collector host, on/off, sample rate (percent) and report interval (s). */
    data class ApmConfig(
        val host: String = "",
        val enable: Boolean = true,
        val sampleRate: Double = 100.0,
        val interval: Long = 60L
    )

    data class AudioConfig(private val scenarioConfig: ScenarioConfig = ScenarioConfig()) {
        fun getScenarioConfig(): ScenarioConfig = scenarioConfig
    }

    /** The audio scenario to use instead of the caller's on the listed (lower-case) device models. */
    data class ScenarioConfig(private val scenario: Int = 0, private val models: List<String> = emptyList()) {
        fun getCustomScenario(): Int = scenario
        fun customScenario(): Int = scenario
        fun getWhiteList(): List<String> = models
        fun whiteList(): List<String> = models
    }

    /** The account token the RTC layer signs in with; the home screen hands it over once the member is known. */
    @Volatile
    var token: String? = null
        private set

    @JvmStatic
    fun login(accountToken: String?) {
        token = accountToken
    }
}
