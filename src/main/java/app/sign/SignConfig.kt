package app.sign

/**
 * SDK 初始化配置
 */
data class SignConfig(
    val appName: String,
    val appVersion: String,
    val deviceId: String,//设备唯⼀标识
    var memberId: String,
    val baseUrl: String,

    /** 初始化时是否立即检查 Key 状态 */
    val checkKeyImmediately: Boolean = true,
    /** 后台重试检查间隔（毫秒），默认3秒 */
    val backgroundRetryIntervalMs: Long = 3_000L,
    /** OkHttp 内置 Client 的请求超时，默认10秒 */
    val okHttpClientTimeoutMs: Long = 10_000L,

    // ── 对冲请求参数 ──────────────────────────────────────────────
    /**
     * 对冲请求路数（含主请求）。
     */
    val maxHedgedRequests: Int = 3,
    /**
     * 每路对冲请求之间的延迟（毫秒）。
     */
    val hedgeDelayMs: Long = 800L,
    val debug: Boolean = true
)
