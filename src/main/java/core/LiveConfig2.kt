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

    /** The same switch, under the name the family stage repositories read it by. */
    fun isLocalData(): Boolean = useLocalDataSource

    /** The same switch, under the name the red packet repository reads it by (V3 rooms keep their data locally). */
    fun isLiveV3(): Boolean = useLocalDataSource

    /** The same switch, under the names the single-team and box-broadcast repositories read it by. */
    fun isLocalDataSource(): Boolean = useLocalDataSource

    fun isLocalMode(): Boolean = useLocalDataSource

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
    // Room RTC switches: debug logs, the stuck-report interval (s), encoder settings kept for role
    // changes, and whether a join first checks the engine's current channel.
    var isDebugEnabled: Boolean = false
    var stuckIntervalSeconds: Int = 10
    var isUseNewApi: Boolean = false
    var checkCurrChannelId: Boolean = true

    // Room repository switches: debug logs, the three-meeting member rebuild, whether the server's
    // encoder settings are ignored, and the roses an audience voice seat costs (0: free).
    var isDebug: Boolean = false
    var isThreeMeeting: Boolean = false
    var ignoreServerEncoderConfig: Boolean = false
    var chargeAmount: Int = 0
    val processorConfig = ProcessorConfig()

    /**
     * The beauty processor per room kind ("three_video", "three_video_party", ...), as the picture
     * collect configuration (rtc_collect_picture_config_new) gives it through RtcPictureProcessor,
     * and the beauty switch (no configuration names it: off).
     */
    class ProcessorConfig(var beauty: Boolean = false) {
        fun mapFor(type: String): String = rtc.picture.RtcPictureProcessor.getProcessorType(type)
        fun beautyEnabled(): Boolean = beauty
    }

    /** Replay mode: room state is read back from the local repository, as with the local data source. */
    val enableRePlay: Boolean
        get() = useLocalDataSource

    /** How many chat messages may wait between the chat message flow and the room's chat list. */
    private var chatMsgBufferSize: Int = 64

    fun getChatMsgBufferSize(): Int = chatMsgBufferSize

    /** Private rooms use the male beauty profile for male members. */
    fun isPrivateRoomGender(): Boolean = app.account.AccountInfoManager.getMember()?.isMale() == true

    object Settings {
        @JvmStatic
        fun getInstance(): LiveConfig2 = config
    }

    companion object {
        @get:JvmName("configValue")
        val config = LiveConfig2()

        @JvmStatic
        fun getConfig(): LiveConfig2 = config

        @JvmStatic
        fun get(): LiveConfig2 = config

        @JvmStatic
        fun getInstance(): LiveConfig2 = config

        @JvmStatic
        fun current(): LiveConfig2 = config

        @JvmStatic
        fun inst(): LiveConfig2 = config

        /** Applies the settings a live container reads (BaseLiveRoomActivity from remote flags). */
        @JvmStatic
        fun initialize(block: LiveConfig2.() -> Unit) {
            config.block()
        }
    }
}
