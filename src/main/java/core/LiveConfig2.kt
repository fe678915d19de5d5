/*
 * Live-room switches; the CDN stream is on unless turned off.
 */
package core

class LiveConfig2 {
    var cdnEnabled: Boolean = true

    fun isCdnEnabled(): Boolean = cdnEnabled

    /** Live rooms read their room from the container's own data (true) or from LiveStateHolder. */
    private var useLocalDataSource: Boolean = false

    fun isUseLocalDataSource(): Boolean = useLocalDataSource

    fun setUseLocalDataSource(use: Boolean) {
        useLocalDataSource = use
    }

    /** Whether the RTC encoder settings from the module config are applied (ConfigLoader sets it). */
    private var enableEncoderConfig: Boolean = false

    fun isEnableEncoderConfig(): Boolean = enableEncoderConfig

    fun setEnableEncoderConfig(enable: Boolean) {
        enableEncoderConfig = enable
    }

    /** The settings entry ConfigLoader uses: the same shared instance. */
    object Settings {
        @JvmStatic
        fun getInstance(): LiveConfig2 = config
    }

    companion object {
        private val config = LiveConfig2()

        @JvmStatic
        fun getConfig(): LiveConfig2 = config

        @JvmStatic
        fun getInstance(): LiveConfig2 = config

        /** Applies the settings a live container reads (BaseLiveRoomActivity from remote flags). */
        @JvmStatic
        fun initialize(block: LiveConfig2.() -> Unit) {
            config.block()
        }
    }
}
