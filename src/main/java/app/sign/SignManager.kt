/*
 * Coordinates request signing and the client key lifecycle behind one singleton. init builds
 * KeyGuard and KeyUploader, creates the client public key and calibrates time, then optionally
 * forces a refresh and starts a periodic refresh loop. Callback, blocking and periodic refreshes
 * all funnel into refreshKeyInternal, which uses a mutex plus a shared deferred so that concurrent
 * callers share one upload. Encryption and host or path checks go to KeyGuard, request signing
 * goes to SignRequestHelper, and every entry point that touches KeyGuard first checks the
 * initialized flag.
 */
package app.sign

import android.content.Context
import app.sign2.SignEvents
import app.sign2.SignLogger
import app.sign2.SignRequestHelper
import app.sign2.SignResult
import app.sign2.TimeSync
import com.obrovan.sign.internal.KeyGuard
import com.obrovan.sign.internal.RealSignRequest
import com.obrovan.sign.internal.request.KeyUploader
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import java.util.concurrent.atomic.AtomicBoolean

object SignManager {

    private const val TAG = "SignManager"

    /**
     * Assigned only in init; every public method that reads it checks isInitialized first and
     * returns a failure value otherwise.
     */
    private lateinit var keyGuard: KeyGuard
    private lateinit var keyUploader: KeyUploader

    /**
     * Set to true by the compare-and-set at the start of init, so a second init call logs and
     * returns without rebuilding anything.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Set to true in init only after keyGuard and keyUploader are assigned; isInitialized reads it.
     */
    @Volatile
    private var ready = false

    /**
     * Holds the result of the refresh currently running, or null when none is. It is set and
     * cleared only under the mutex, and is volatile so the unlocked read in refreshKeyInternal
     * sees the latest value.
     */
    @Volatile
    private var refreshJob: kotlinx.coroutines.CompletableDeferred<Boolean>? = null
    private val mutex = Mutex()
    private var periodicRefreshJob: Job? = null
    /**
     * SupervisorJob keeps a failing child, such as one refresh, from cancelling the periodic loop
     * or other launches, and Dispatchers.Default runs them off the caller's thread.
     */
    val scope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineName("security-sign"))
    }

    private lateinit var config: SignConfig

    fun init(context: Context, config: SignConfig) {
        if (!initialized.compareAndSet(false, true)) {
            SignLogger.debug(TAG, "init :: 重复初始化！ return")
            return
        }

        this.config = config

        SignLogger.setEnabled(config.debug)

        SignLogger.debug(TAG, "init :: 开始初始化")

        keyGuard = KeyGuard(context.applicationContext)
        keyUploader = KeyUploader(
            baseUrl = config.baseUrl,
            config = config,
            keyGuard = keyGuard
        )
        ready = true


        // 生成密钥
        keyGuard.getOrCreateClientPublicKey()

        // 校准时间
        TimeSync.now()

        // Forces a key exchange regardless of current validity; it runs asynchronously, so init
        // returns before the result is known.
        if (config.checkKeyImmediately) {
            SignLogger.debug(TAG, "init :: checkKeyImmediately, refresh key now")
            refreshKey(force = true) {
                SignLogger.debug(TAG, "init :: refresh key is success = $it")
            }
        }

        // The interval is in seconds and is read once here, so the loop keeps this value until it
        // is started again.
        val interval = keyGuard.getClientRefreshInterval()
        startPeriodicKeyRefresh(interval)
    }


    /**
     * 检查当前主机是否允许执行加密
     *
     * @param host 目标主机名
     * @return true 表示允许加密；false 表示不允许
     */
    fun isHostEncryptAllowed(host: String): Boolean {
        if (!isInitialized()) {
            SignLogger.error(TAG, "isHostEncryptAllowed :: SDK is not initialized")
            return false
        }

        return keyGuard.isHostAllowed(host)
    }

    /**
     * 检查 SignManager 是否已经初始化
     *
     * @return 初始化返回 true, 反之返回 false
     */
    fun isInitialized(): Boolean {
        return ready
    }

    /**
     * 检查给定的路径是否在免加签白名单中
     */
    fun isPathExempt(path: String): Boolean {
        if (!isInitialized()) {
            SignLogger.error(TAG, "isPathExempt :: SDK is not initialized")
            return false
        }
        return keyGuard.isExemptPath(path)
    }

    /**
     * Check if the request should be signed.
     */
    fun shouldSignRequest(request: Request): Boolean {
        return SignRequestHelper.shouldSign(request)
    }

    /**
     * 主动刷新密钥协商请求, 由内容调用方主动触发
     *
     * @param force          是否强制刷新（无视有效期）
     * @param callback       刷新结果回调
     * @param rejectedKeyVersion 刷新需要校验的密钥版本，若当前key已经刷新则会返回true，反之则正常刷新
     */
    fun refreshKey(
        force: Boolean = false,
        rejectedKeyVersion: String? = null,
        callback: (Boolean) -> Unit
    ) {
        // 未初始化时，直接抛出回调，并打印异常日志
        if (!isInitialized()) {
            SignLogger.error(TAG, "refreshKey :: SDK is not initialized")
            SignEvents.reportRefreshFailed("refreshKey :: SDK is not initialized")
            callback(false)
            return
        }

        // 已初始化则在子线程中，执行协程
        scope.launch {
            val result = refreshKeyInternal(force = force, rejectedKeyVersion)
            callback(result)
        }
    }

    /**
     * Returns true at once when a valid key exists and force is false; otherwise it either waits
     * on an in-flight refresh or runs one itself. The result is always the key exchange outcome,
     * and exceptions become false.
     */
    private suspend fun refreshKeyInternal(force: Boolean = false, rejectedKeyVersion: String? = null): Boolean {
        if (!force && keyGuard.isKeyValid()) {
            SignLogger.info(TAG, "refreshKeyInternal :: key is valid, skip")
            return true
        }

        // 复用已有刷新任务
        refreshJob?.let {
            SignLogger.info(TAG, "refreshKeyInternal :: joining existing refresh")
            return it.await()
        }

        // The return statements inside this inline lambda exit refreshKeyInternal directly, and
        // withLock still releases the mutex on the way out.
        return mutex.withLock {
            // Checked again under the lock, because a refresh may have started between the
            // unlocked check and acquiring the mutex.
            val joined = refreshJob
            if (joined != null) {
                SignLogger.info(TAG, "refreshKeyInternal :: joining existing refresh (in lock)")
                return joined.await()
            }

            // A caller that waited for the lock may find the previous holder already produced a
            // valid key, so no second upload is made.
            if (!force && keyGuard.isKeyValid()) {
                SignLogger.info(TAG, "refreshKeyInternal :: key became valid while waiting for lock")
                return true
            }

            // Published before any network work so later callers join this attempt instead of
            // queuing their own.
            val deferred = kotlinx.coroutines.CompletableDeferred<Boolean>()
            refreshJob = deferred

            try {
                // Example: a request rejected under key version "v1" arrives after another caller
                // already switched to a valid "v2"; the check below sees "v2" differs from "v1"
                // and returns true without uploading again.
                val currentKeyVersion = keyGuard.getKeyVersion()
                SignLogger.info(TAG, "refreshKeyInternal :: start refreshing key, rejectedKeyVersion=$rejectedKeyVersion, currentKeyVersion=$currentKeyVersion")
                // 由于同时命中的异常请求可能会携带旧的key version，可能会触发多次刷新key请求
                // 如果进入时key已经不同了，则直接让其命中
                // 例如：
                // 1、从A和B两个接口，同时命中解签异常，都触发了刷新key流程
                // 2、A接口抢到了锁，执行刷新流程
                // 3、B接口需要等待A接口的锁，此时如果已经刷新key完成了 则直接让其返回刷新成功
                if (rejectedKeyVersion != null && keyGuard.isKeyValid()
                    && keyGuard.getKeyVersion() != rejectedKeyVersion
                ) {
                    SignLogger.info(TAG, "refreshKeyInternal :: key already refreshed, rejectedKeyVersion=$rejectedKeyVersion, currentKeyVersion=$currentKeyVersion")
                    SignEvents.reportRefreshKey("refreshKeyInternal :: key already refreshed, return true, rejectedKeyVersion=$rejectedKeyVersion, currentKeyVersion=$currentKeyVersion")
                    deferred.complete(true)
                    return true
                }
                val clientPublicKey = keyGuard.getOrCreateClientPublicKey()

                // An empty public key fails immediately with no network call.
                if (clientPublicKey.isNotEmpty()) {
                    val result = keyUploader.exchangePublicKey(clientPublicKey)

                    // The exchange result's own validity check decides success; the same boolean
                    // goes to every waiter and to the caller.
                    val isValid = result.isValid()

                    if (isValid) {
                        SignLogger.info(TAG, "refreshKeyInternal :: success, keyVersion=${result.keyVersion}")
                        SignEvents.reportRefreshKey("refreshKeyInternal :: success")
                    } else {
                        // The server time appears only in the local log; the reported event
                        // carries just the key length and version.
                        val extraMessage = "refreshKeyInternal :: fail, " +
                                "keyLen=${result.key?.length ?: 0}, " +
                                "keyVersion=${result.keyVersion}, " +
                                "serverTime=${result.serverTime}"

                        SignLogger.error(TAG, extraMessage)

                        SignEvents.reportRefreshKey(
                            "refreshKeyInternal :: fail, " +
                                    "keyLen=${result.key?.length ?: 0}, " +
                                    "keyVersion=${result.keyVersion}"
                        )
                    }

                    // Completing the deferred wakes every caller awaiting it, with the same value
                    // this call returns.
                    deferred.complete(isValid)

                    return isValid
                } else {
                    SignLogger.error(TAG, "refreshKeyInternal :: public key is empty")
                    SignEvents.reportRefreshKey("refreshKeyInternal :: public key is empty, return false")
                    SignEvents.reportEmptyClientKey()
                    deferred.complete(false)
                    return false
                }
            } catch (e: Exception) {
                // Any exception from KeyGuard or KeyUploader is reported and turned into false,
                // and waiters are released with false too.
                SignLogger.error(TAG, "refreshKeyInternal :: error = $e")
                SignEvents.reportRefreshException(e)
                deferred.complete(false)
                return false
            } finally {
                // Runs after the deferred is completed on every path, so the next call that needs
                // a refresh starts a new attempt instead of reusing a finished one.
                refreshJob = null
            }
        }

    }


    /**
     * 主动刷新密钥协商请求(同步阻塞方式), 由内容调用方主动触发
     *
     * @param force          是否强制刷新（无视有效期）
     * @param rejectedKeyVersion 刷新需要校验的密钥版本，若当前key已经刷新则会返回true，反之则正常刷新
     * @return Boolean       刷新结果
     */
    fun refreshKeySync(force: Boolean, rejectedKeyVersion: String?): Boolean {
        if (!isInitialized()) {
            SignLogger.error(
                TAG,
                "refreshKeySync :: SDK is not initialized"
            )
            SignEvents.reportRefreshFailed("refreshKeySync :: SDK is not initialized")
            return false
        }

        // Blocks the calling thread until the refresh, including any network exchange or wait on
        // another refresh, finishes.
        return runBlocking {
            refreshKeyInternal(
                force = force,
                rejectedKeyVersion
            )
        }
    }

    /**
     * 加密请求参数
     * @param data 原始加密数据
     * @return Pair<RealSignRequest?, SignResponse> 左侧表示成功的加密请求，不可用则为null; 右侧表示加签的结果数据信息
     */
    fun encrypt(data: SignRequest): Pair<RealSignRequest?, SignResponse> {
        if (!isInitialized()) {
            SignLogger.error(TAG, "encrypt :: SDK is not initialized")
            SignEvents.reportEncryptSkipped("encrypt, sdk not initialized, skip, url=${data.path}")
            // The left side is null when no signed request is available; the empty response is the
            // value given back when the SDK is not initialized.
            return Pair(null, SignResponse.EMPTY)
        }

        SignLogger.info(TAG, "encrypt :: origin data = $data")

        return keyGuard.sign(data)
    }

    /**
     * Sign the request.
     */
    fun signRequest(request: Request, resign: Boolean): SignResult {
        return SignRequestHelper.sign(request, resign)
    }

    /**
     * 监听加签SDK的相关事件处理
     *
     * @param eventListener 事件监听器
     */
    fun registerEventListener(eventListener: SignEventSink) {
        SignEvents.setListener(eventListener)
    }

    /**
     * 设置业务用户ID，空字符串表示未登入
     *
     * @param memberId 用户ID, 空字符串表示未登入
     */
    fun setMemberId(memberId: String) {
        // Writes onto the same config object that init stored and handed to KeyUploader.
        this.config.memberId = memberId
    }

    /**
     * 启动定期密钥更新任务
     */
    private fun startPeriodicKeyRefresh(intervalSeconds: Int) {
        // Cancelling the previous loop keeps only one periodic refresher running.
        periodicRefreshJob?.cancel()
        // TODO: 刷新间隔如果<=0怎么处理?
        periodicRefreshJob = scope.launch {
            // The first refresh waits a full interval, so 3600 seconds means 3,600,000 ms before
            // the first forced refresh.
            delay(intervalSeconds * 1000L)
            while (true) {
                SignEvents.reportRefreshKey("startPeriodicKeyRefresh :: triggered, interval=${intervalSeconds}s")
                // Forced on every tick even if the key is still valid. The result is ignored and
                // the loop continues until the job is cancelled.
                refreshKeyInternal(force = true, rejectedKeyVersion = null)
                delay(intervalSeconds * 1000L)
            }
        }
    }
}
