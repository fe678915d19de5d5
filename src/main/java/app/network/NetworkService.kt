/*
 * Singleton that holds the network configuration, a weak reference to the context, the listener
 * list and a cached thread pool. configure or initialize stores the context and config, resets the
 * resolver factory and NetworkManager, then queues a host test on the pool; that test resolves the base
 * host four times and keeps the tagged candidate hosts that pass AddressFilter in
 * availableHostsByTag. The report methods return at once and hand each event to the pool, where
 * the matching notify method walks the listeners. initialize must run first, since the host test
 * dereferences appContext with !!.
 */
package app.network

import android.content.Context
import cache.Resettable
import app.network3.NetworkManager
import config.NetworkConfig
import db.AliPayRepo
import detail.RewardViewModel
import httpdns.HttpDnsResolver
import errors.NetworkError
import filter.AddressFilter
import filter.AddressFilterCache
import java.lang.ref.WeakReference
import netconfig.ConfigBuilder
import netconfig.FeatureConfigBuilder
import java.net.InetAddress
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger
import logging.Logger2
import network.NetworkUtils
import okhttp3.Request
import queue.runOnBackground
import queue.runOnMainThread
import response.ApiResponse

object NetworkService {
    private val TAG = javaClass.simpleName

    @JvmStatic
    val sdkVersion: String
        get() = NetworkManager.instance.serviceName

    private val resettable = Resettable()

    /**
     * Copy-on-write, so the notify loops can iterate while addListener runs on another thread;
     * duplicates are not filtered, so a listener added twice is called twice.
     */
    private val listeners = CopyOnWriteArrayList<ConfigService>()
    /**
     * A cached pool spawns or reuses a thread per task, so separate report calls may run
     * concurrently and listeners can see events out of submission order.
     */
    private val executor = Executors.newCachedThreadPool { r ->
        Thread(r, "NetworkService")
    }
    private val initialized = AtomicBoolean(false)
    /**
     * Maps each host tag to the candidates that passed AddressFilter; a test run overwrites the
     * tags it sees and never removes older ones.
     */
    private val availableHostsByTag = ConcurrentHashMap<String, List<String>>()
    var logger: Logger = Logger2.create("base:network")
        private set

    @JvmStatic
    var config: NetworkConfig = NetworkConfig()
        private set
    /**
     * Held weakly so the singleton does not keep a Context alive; appContext turns null once it is
     * collected.
     */
    private var contextRef: WeakReference<Context>? = null

    @JvmStatic
    val appContext: Context?
        get() = contextRef?.get()

    /** Feature settings (host switching, field encryption) that the module config sets. */
    @JvmStatic
    val featureConfig = FeatureConfigBuilder()

    /** Changes the current configuration and its feature settings in place (no re-initialisation). */
    @JvmStatic
    fun config(block: ConfigBuilder.() -> Unit) {
        ConfigBuilder(config, featureConfig).block()
    }

    @JvmStatic
    fun configure(context: Context, init: NetworkConfig.() -> Unit) {
        // apply mutates the current config and returns that same instance, so initialize reassigns
        // it to itself but still runs all its resets and the host test.
        val builderConfig = config.apply(init)
        initialize(context, builderConfig)
    }

    /**
     * 刷新 token。
     * 在后台刷新后，在主线程返回最新的 token 信息。
     * @param callback 返回最新的 token 信息
     */
    @JvmStatic
    fun loadTokenState(source: String = "", callback: (AliPayRepo) -> Unit) {
        runOnBackground {
            val repo = NetworkManager.instance.tokenAuthenticator.refreshToken(source)
            runOnMainThread {
                callback(repo)
            }
        }
    }

    /**
     * 添加监听
     */
    @JvmStatic
    fun addListener(listener: ConfigService) {
        listeners.add(listener)
    }

    /**
     * 重置并清除网络缓存
     */
    @JvmStatic
    fun resetData() {
        logger.i(TAG, "resetData()")
        // The order is NetworkManager, then config, then the address filter cache, and lastly the
        // resettable holder.
        NetworkManager.resetData()
        config.reset()
        AddressFilterCache.clear()
        resettable.reset()
    }

    /**
     * 隐私协议同意之后，切换为完整客户端。
     *
     */
    fun setPrivacyAgreed(agreed: Boolean) {
        // false does nothing, so the client type that is already set stays as it is.
        if (agreed) {
            config.setClientType(NetworkManager.ClientType.FULL)
            // 标记已置位时重置网络服务
            val networkUA = NetworkManager.instance
            val fallbackFlag = networkUA.fallbackFlag
            // The service is rebuilt only when the fallback flag is set; otherwise switching the
            // client type is the only effect.
            if (fallbackFlag.get()) {
                logger.d(TAG, "setPrivacyAgreed :: reset data")
                networkUA.resetService()
            } else {
                logger.d(TAG, "setPrivacyAgreed :: no need reset data")
            }
        }
    }

    /**
     * 初始化
     * @param context 安卓上下文
     * @param config 网络配置，为空时沿用当前配置
     */
    @JvmStatic
    fun initialize(context: Context, config: NetworkConfig?) {
        this.contextRef = WeakReference(context)
        logger.v(TAG, "initialize :: context = $context")
        if (config != null) {
            this.config = config
        }
        initialized.set(true)
        // Both resets happen before the host test is queued, so the test sees the new config.
        HttpDnsResolver.reset()
        NetworkManager.resetData()
        scheduleHostTests()
    }

    /**
     * 在线程池中检测可用 host。
     */
    fun scheduleHostTests() {
        executor.execute { this.testAvailableHosts() }
    }

    /**
     * 刷新可用 host 检测。
     */
    private fun testAvailableHosts() {
        // step 1
        try {
            for (i in 0..3) {
                val host = config.getServer().getBaseUrl()
                    .replace("https://", "")
                // Throws when the context is missing; that is caught below and ends the remaining
                // iterations, yet step 2 still runs.
                val ipList = HttpDnsResolver.getOrCreate(appContext!!).lookup(host)
                logger.v(
                    TAG, "testAvailableHosts :: #$i resolve host = $host, ipList = $ipList"
                )
                // Called synchronously on this pool thread, not through reportXxx, so each lookup
                // reaches listeners before the sleep.
                notifyAvailableHosts(ipList)
                Thread.sleep(100)
            }
        } catch (e: Exception) {
            logger.e(TAG, e, "testAvailableHosts :: resolve host exp")
        }

        // step2
        try {
            val hostsMap = config.getHostSettings().getCandidates().getHostsByTag()
            for ((key, value) in hostsMap) {
                val availableHosts = mutableListOf<String>()
                for (host in value) {
                    // appContext is passed as it is and may be null here, unlike step 1.
                    if (AddressFilter.isAvailable(appContext, host)) {
                        availableHosts.add(host)
                    }
                }
                availableHostsByTag[key] = availableHosts
            }
            logger.v(TAG, "testAvailableHosts :: availableHostsByTag = $availableHostsByTag")
        } catch (e: Exception) {
            logger.e(TAG, e, "testAvailableHosts :: exp")
        }
    }

    @JvmStatic
    fun updateConfig(block: NetworkConfig.() -> Unit) {
        // Runs on the caller's thread with no locking, while pool tasks may be reading config.
        config.block()
    }

    /**
     * Synchronous on the calling thread; reportHostEvent is the variant that queues it on the
     * pool.
     */
    fun dispatchHostEvent(
        hostname: String, ipList: List<InetAddress>, cost: Int,
        type: String, message: String, extras: Map<String, Any>
    ) {
        for (listener in listeners) {
            listener.onHostEvent(hostname, ipList, cost, type, message, extras)
        }
    }

    private fun notifyDetail(detail: RewardViewModel) {
        for (listener in listeners) {
            listener.onDetail(detail)
        }
    }

    private fun notifyTokenState(tokenState: AliPayRepo, source: String) {
        for (listener in listeners) {
            listener.onTokenState(tokenState, source)
        }
    }

    private fun notifyRequest(request: Request, source: String) {
        for (listener in listeners) {
            listener.onRequest(request, source)
        }
    }

    private fun notifyResponse(request: Request?, response: ApiResponse<out Any>) {
        for (listener in listeners) {
            listener.onResponse(request, response)
        }
    }

    private fun notifyError(request: Request?, throwable: Throwable, msg: String, url: URL, ignore: Boolean) {
        // One NetworkError is built and shared by every listener; its code comes from toErrorCode.
        val error = NetworkError(throwable.toErrorCode(), msg, url, ignore, throwable, request)
        for (listener in listeners) {
            listener.onError(request, error)
        }
    }

    private fun notifyHostChanged(currentHost: String, newHost: String) {
        for (listener in listeners) {
            listener.onHostChanged(currentHost, newHost)
        }
    }

    fun notifyAvailableHosts(ipList: List<InetAddress>) {
        for (listener in listeners) {
            listener.onAvailableHosts(ipList)
        }
    }

    fun reportHostEvent(
        hostname: String, ipAddresses: List<InetAddress>, costTimeMills: Int,
        lookupType: String, errorReason: String, requestInfo: Map<String, Any?>
    ) {
        // Entries without a value are left out of the extras the listeners get.
        val extras = requestInfo.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
        executor.execute {
            dispatchHostEvent(
                hostname, ipAddresses, costTimeMills,
                lookupType, errorReason, extras
            )
        }
    }

    fun reportDetail(detail: RewardViewModel) {
        executor.execute { notifyDetail(detail) }
    }

    fun reportTokenState(tokenState: AliPayRepo, source: String) {
        // Logged on the caller's thread before the pool task is queued.
        logger.v(TAG, "dispatchRefreshToken :: tokenState = $tokenState, source = $source")
        executor.execute { notifyTokenState(tokenState, source) }
    }

    fun reportRequest(request: Request, source: String) {
        executor.execute { notifyRequest(request, source) }
    }

    fun reportResponse(request: Request?, response: ApiResponse<out Any>) {
        executor.execute { notifyResponse(request, response) }
    }

    fun reportError(request: Request?, throwable: Throwable, msg: String, url: URL, ignore: Boolean) {
        executor.execute { notifyError(request, throwable, msg, url, ignore) }
    }

    fun reportHostChanged(currentHost: String, newHost: String) {
        executor.execute { notifyHostChanged(currentHost, newHost) }
    }

    // 超时为 4097，无网络为 4098，其余为 4096
    fun Throwable.toErrorCode(): Int {
        // The match is case-sensitive, so "connect timeout" gives 4097 but "Timeout" does not. A
        // null message skips that check, and then connectivity decides between 4098 and 4096.
        val message = message
        return when {
            message?.contains("timeout") == true || message?.contains("time out") == true -> 4097
            // Checked only when the message has no timeout text; appContext may be null if the
            // context was collected.
            !NetworkUtils.isConnected(appContext) -> 4098
            else -> 4096
        }
    }
}
