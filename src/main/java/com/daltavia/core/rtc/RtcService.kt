/*
 * The app's RTC service entry: config holds the settings the engine layer reads (APM reporting,
 * the audio scenario per device model, the karaoke music centre ids). Settings come from the
 * server's config through update().
 */
package com.daltavia.core.rtc

object RtcService {

    @Volatile
    var config: Config = Config()
        private set

    fun update(config: Config) {
        this.config = config
    }

    data class Config(
        private val apmConfig: ApmConfig = ApmConfig(),
        private val audioConfig: AudioConfig = AudioConfig(),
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
