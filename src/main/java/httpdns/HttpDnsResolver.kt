/*
 * Resolves host names for OkHttp. It uses the HttpDns SDK when the config enables it and the
 * client type is FULL, and falls back to the system resolver when it is disabled, fails or returns
 * nothing. Each lookup reports its cost, source and error reason to NetworkService before it drops
 * the addresses AddressFilter blocks. The SDK service is built lazily on first use from the
 * configured account id and secret key and cached per resolver, and getOrCreate shares one
 * resolver across the process.
 */
package httpdns

import filter.AddressFilter
import android.content.Context
import android.os.SystemClock
import app.network.LoggerHolder
import app.network.NetworkService
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import com.alibaba.sdk.android.httpdns.InitConfig
import com.alibaba.sdk.android.httpdns.Region
import com.alibaba.sdk.android.httpdns.RequestIpType
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import app.network3.NetworkManager
import okhttp3.Dns

/**
 * HttpDNS 解析的核心引擎，实现了 OkHttp 的 [Dns] 接口，负责具体的域名解析和兜底逻辑。
 *
 * 1. **动态创建**：初始化 Aliyun HttpDnsService。
 * 2. **开关控制**：根据 HttpDNS 配置中的开关与客户端类型决定是否启用。
 */
internal class HttpDnsResolver(
    private val context: Context,
) : Dns {

    /**
     * getOrCreate keeps one resolver, so the Context passed on later calls is ignored until reset
     * clears the instance.
     */
    companion object Factory {

        @Volatile
        private var instance: HttpDnsResolver? = null

        /**
         * The volatile read skips locking once an instance exists, and the recheck inside the lock
         * stops two threads from both constructing one.
         */
        internal fun getOrCreate(context: Context): HttpDnsResolver {
            instance?.let { return it }
            synchronized(this) {
                return instance ?: HttpDnsResolver(
                    context,
                ).also { instance = it }
            }
        }

        internal fun reset() {
            synchronized(this) {
                instance = null
            }
        }
    }

    /**
     * hashCode in the tag tells apart the log lines of resolvers created across resets.
     */
    private val logTag = javaClass.simpleName + "#" + hashCode()

    /**
     * Stays null until getHttpDnsService succeeds; a null from createHttpDnsService is not stored,
     * so every lookup tries creation again.
     */
    @Volatile
    private var httpDnsService: HttpDnsService? = null

    /**
     * 核心解析流程。
     *
     * 1. **发起解析**：如果开关开启，优先尝试阿里云 HttpDNS 解析。
     * 2. **上报指标**：解析完成后，向 [NetworkService] 汇报延迟、来源（Emas/System）和结果。
     * 3. **黑名单过滤 (内部逻辑)**：在将 IP 列表返回给 OkHttp 之前，使用 [AddressFilter] 剔除被拦截的 IP。
     */
    override fun lookup(hostname: String): List<InetAddress> {
        // region 上报埋点

        /**
         * 1.获得解析耗时
         *
         * 2.确保线程安全
         *
         * 3.开展解析
         */
        val currentTime = SystemClock.elapsedRealtime()
        val ipList = CopyOnWriteArrayList<InetAddress>()
        var errorMessage = ""
        val requestInfo = hashMapOf<String, Any?>()


        // 1. 判断是否使用 HttpDNS（开关开启 且 是全量客户端）
        val enableHttpDns =
            NetworkService.config.getHttpDnsConfig().getDnsSettings().isEnabled()
        val clientType = NetworkService.config.getClientType()
        // The branch value names the reported source: system when disabled or not FULL, otherwise
        // fallback_to_system or emas_httpdns.
        val lookupType = if (!enableHttpDns || clientType != NetworkManager.ClientType.FULL) {
            // 开关关时，使用系统解析
            ipList.addAll(
                lookupSystem(hostname)
            )
            // 记录错误信息
            errorMessage = "httpdns_disabled_by_config"
            "system"
        } else {
            // 2. 尝试 HttpDNS 获取解析结果
            var resultStr = ""
            // A null service, caused by an empty account id or secret key, yields a successful
            // empty list below.
            val service = getHttpDnsService()
            // runCatching also catches failures from parsing the returned strings with
            // InetAddress.getByName and turns them into a failed result.
            val result = runCatching {
                val result = service?.getHttpDnsResultForHostSyncNonBlocking(
                    hostname,
                    RequestIpType.auto
                )
                requestInfo["httpdns_isExpired"] = result?.isExpired
                requestInfo["httpdns_isFromLocalDns"] = result?.isFromLocalDns
                requestInfo["httpdns_isFromDB"] = result?.isFromDB
                requestInfo["httpdns_ttl"] = result?.ttl
                requestInfo["httpdns_toString"] = result?.toString()

                resultStr = result?.toString().orEmpty()
                // Example: ips [a] and ipv6s [b, c] produce three addresses, with the IPv4 ones
                // first.
                val ips = result?.ips?.map { InetAddress.getByName(it) } ?: emptyList()
                val ipv6s = result?.ipv6s?.map { InetAddress.getByName(it) } ?: emptyList()
                ips + ipv6s
            }
            result.exceptionOrNull()?.let { e ->
                // 记录错误信息
                errorMessage = "resolve_exception:${e.message}"
            }
            // 解析结果为空的情况
            result.getOrNull()?.let { ipList ->
                if (ipList.isEmpty()) {
                    errorMessage = "unable_get_ip_from_httpdns(result=$resultStr)"
                }
            }

            // A thrown exception (null) and an empty list both fall back to the system resolver;
            // for example, a null service gives an empty list, the unable_get_ip error and type
            // fallback_to_system.
            if (result.getOrNull().isNullOrEmpty()) {
                ipList.addAll(
                    lookupSystem(hostname)
                )
                "fallback_to_system"
            } else {
                // Here the success list is known to be non-empty, so getOrDefault returns it
                // unchanged.
                ipList.addAll(result.getOrDefault(emptyList()))
                "emas_httpdns"
            }
        }
        // 埋点上报
        val costTime = SystemClock.elapsedRealtime() - currentTime
        // The report runs before filtering, so the event lists addresses that AddressFilter may
        // drop later; if lookupSystem throws, lookup exits and nothing is reported.
        NetworkService.reportHostEvent(
            hostname = hostname,
            ipAddresses = ipList,
            costTimeMills = costTime.toInt(),
            lookupType = lookupType,
            errorReason = errorMessage,
            requestInfo = requestInfo
        )
        // endregion

        // region 解析结果过滤
        val filterList = ipList.filterNot { AddressFilter.isBlocked(it) }.toList()
        LoggerHolder.logger.v(
            logTag,
            "lookup :: enable = $enableHttpDns, type = $lookupType, cost = ${costTime}, ipList = $ipList, filtered = $filterList"
        )
        // endregion

        return filterList
    }


    /**
     * Returns null without touching the SDK when the account id or secret key is empty. Otherwise
     * it initialises the SDK, fetches its service and queues the configured hosts for IPv4
     * pre-resolution.
     */
    private fun createHttpDnsService(): HttpDnsService? {
        val accountId = NetworkService.config.getHttpDnsConfig().getDnsSettings().getAccountId()
        val secretKey = NetworkService.config.getHttpDnsConfig().getDnsSettings().getSecretKey()

        if (accountId.isEmpty() || secretKey.isEmpty()) {
            LoggerHolder.logger.e(
                logTag,
                "createHttpDns :: invalid config, accountId = $accountId, secretKey = ${if (secretKey.isEmpty()) "" else "***"}"
            )
            return null
        }

        LoggerHolder.logger.d(
            logTag,
            "createHttpDns ::"
        )
        val httpDnsConfig = NetworkService.config.getHttpDnsConfig().getDnsSettings()

        val initConfig = InitConfig.Builder()
            // 传入本地应用 Context
            .setContext(context)
            // 传入阿里云提供的密钥
            .setSecretKey(secretKey)
            // 允许返回过期 IP
            .setEnableExpiredIp(true)
            // 网络切换时预解析
            .setPreResolveAfterNetworkChanged(true)
            .apply {
                setEnableCacheIp(httpDnsConfig.isCacheIpEnabled())
                // The region is set only for Singapore; otherwise the SDK keeps its default
                // region.
                val isSgRegion = NetworkService.config.getHttpDnsConfig().getRegionSettings().isSingapore()
                if (isSgRegion) {
                    setRegion(Region.SG)
                }
                val timeout = NetworkService.config.getHttpDnsConfig().getDnsSettings().getTimeoutMillis()
                // A timeout of zero or less leaves the SDK default in place.
                if (timeout > 0) {
                    setTimeoutMillis(timeout)
                }
            }
            .build()

        // 同步初始化
        HttpDns.init(accountId, initConfig)
        // 获取实例
        val httpDnsService = HttpDns.getService(accountId)
        // 设置预解析域名
        httpDnsService.setPreResolveHosts(
            ArrayList(NetworkService.config.getHttpDnsConfig().getDnsSettings().getPreResolveHosts()),
            RequestIpType.v4
        )
        return httpDnsService
    }

    /**
     * 使用系统 DNS 解析。
     */
    private fun lookupSystem(hostname: String): List<InetAddress> {
        // Dns.SYSTEM throws UnknownHostException when the host has no addresses, and that
        // exception propagates out of lookup.
        return Dns.SYSTEM.lookup(hostname)
    }

    private fun getHttpDnsService(): HttpDnsService? {
        // Uses the same double-checked pattern as getOrCreate, locking on this resolver so that
        // one lookup creates the service while the others wait.
        return httpDnsService ?: synchronized(lock = this) {
            httpDnsService ?: createHttpDnsService()?.also { instance ->
                httpDnsService = instance
            }
        }
    }
}
