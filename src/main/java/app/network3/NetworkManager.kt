/*
 * Builds and caches two OkHttp clients and the Retrofit services created on them, all held by a
 * companion singleton. baseClient gets timeouts and global interceptors, and it gets the request
 * and configured interceptors only when the default client type is FULL; otherwise it sets the
 * fallback flag. fullClient adds a DNS choice, provider interceptors, the token authenticator and
 * instrumentation. getOrCreateService caches one service per interface and client type with
 * double-checked locking, and resetData clears the caches so the next access rebuilds everything.
 */
package app.network3

import app.converter.ConverterFactories
import app.service.BaseServiceManager
import app.service.BaseTokenAuthenticator
import app.config.DefaultConfig
import app.dns.DnsSettings
import app.interceptor.InterceptorProvider
import app.interceptor.RequestInterceptor
import app.network.NetworkService
import app.network.LoggerHolder
import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation
import com.google.gson.Gson
import httpdns.HttpDnsResolver
import mldns.MlDnsHolder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class NetworkManager : BaseServiceManager(NetworkService.config, DefaultConfig()) {
    /**
     * BASIC selects baseClient and FULL selects fullClient in getClientFor; a null type in
     * getOrCreateService falls back to the configured default.
     */
    enum class ClientType {
        BASIC, FULL
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance = NetworkManager()

        // The call forms that callers use: the instance, and services on the configured base URL
        // with the default client type.
        @JvmStatic
        fun getInstance(): NetworkManager = instance

        fun <T> createService(clazz: Class<T>): T = instance.createService(clazz)

        /** A service on the configured base URL with the given client type (null: the default). */
        fun <T> createService(type: ClientType?, clazz: Class<T>): T = getService(type, clazz)

        /** A service on baseUrl with the given client type (null: the default). */
        fun <T> createService(baseUrl: String, type: ClientType?, clazz: Class<T>): T = getOrCreateService(baseUrl, type, clazz)

        @JvmStatic
        fun <T> create(clazz: Class<T>): T = instance.createService(clazz)

        @JvmStatic
        fun <T> getApi(clazz: Class<T>): T = instance.createService(clazz)
        val TAG: String = NetworkManager::class.java.simpleName
        /**
         * Volatile lets the lock-free fast path in the getters see a client that another thread
         * published from inside its lock.
         */
        @Volatile
        private var cachedBaseClient: OkHttpClient? = null
        @Volatile
        private var cachedFullClient: OkHttpClient? = null
        /**
         * Set when baseClient is built while the default type isn't FULL, and read through
         * fallbackFlag; resetData leaves it as it is.
         */
        private val fullClientDisabled = AtomicBoolean(false)

        /**
         * Separate locks let the two clients be built at the same time without waiting on each
         * other.
         */
        private val baseLock = Any()
        private val fullLock = Any()
        /**
         * Keys join the interface name, the client type name and the base URL, e.g. app.api.UserApi
         * with FULL gives "app.api.UserApiFULL|" followed by the base URL.
         */
        private val serviceCache = ConcurrentHashMap<String, Any>()
        /**
         * Declared after instance, so instance is already set when this initializer runs;
         * fullClient, serviceName and tokenAuthenticator all share this one authenticator.
         */
        private val authenticator = InterceptorProvider.createAuthenticator(instance, instance.tokenKey)

        @JvmStatic
        val baseClient: OkHttpClient
            get() {
                // Fast path without locking; the recheck inside the lock makes concurrent first
                // callers build only one client.
                cachedBaseClient?.let { return it }
                synchronized(baseLock) {
                    var client = cachedBaseClient
                    if (client == null) {
                        LoggerHolder.logger.i(TAG, "getBaseOkHttpClient :: creating new client")
                        val httpClient = OkHttpClient.Builder()
                            .connectTimeout(NetworkService.config.connectTimeout, TimeUnit.SECONDS)
                            .writeTimeout(NetworkService.config.writeTimeout, TimeUnit.SECONDS)
                            .readTimeout(NetworkService.config.readTimeout, TimeUnit.SECONDS)

                        // Application interceptors run in the order they are added, so the global
                        // ones run before the request and configured interceptors.
                        InterceptorProvider.getGlobalInterceptors().forEach { interceptor ->
                            httpClient.addInterceptor(interceptor)
                        }

                        // Even in this case the base client gets no authenticator, no custom DNS
                        // and no instrumentation.
                        if (NetworkService.config.defaultClientType == ClientType.FULL) {
                            httpClient.addInterceptor(RequestInterceptor(instance.requestConfig))
                            NetworkService.config.clientConfig.interceptors.forEach { interceptor ->
                                httpClient.addInterceptor(interceptor)
                            }
                            NetworkService.config.clientConfig.networkInterceptors.forEach { interceptor ->
                                httpClient.addNetworkInterceptor(interceptor)
                            }
                        } else {
                            fullClientDisabled.set(true)
                        }

                        // The "BaseClient" tag lets dispatchRequest tell this client's responses
                        // from the full client's.
                        httpClient.eventListener(TaggedEventListener("BaseClient"))

                        client = httpClient.build()
                        // Assigned only after build, inside the lock, so readers on the fast path
                        // never see a half-configured client.
                        cachedBaseClient = client
                    }
                    return client
                }
            }

        /** The service on the default client (the card repository's form). */
        @JvmStatic
        fun <T> getService(clazz: Class<T>): T = getService(null, clazz)

        @JvmStatic
        fun <T> getService(type: ClientType?, clazz: Class<T>): T {
            return getOrCreateService(NetworkService.config.server.baseUrl, type, clazz)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> getOrCreateService(baseUrl: String, type: ClientType?, clazz: Class<T>): T {
            val clientType = type ?: NetworkService.config.defaultClientType
            // With no type given and a default of BASIC, the lookup key becomes the class name
            // followed by "BASIC", a separator and the base URL.
            val compositeKey = "${clazz.name}${clientType.name}|$baseUrl"

            // 首先检查缓存
            serviceCache[compositeKey]?.let { cachedService ->
                if (clazz.isAssignableFrom(cachedService.javaClass)) {
                    // The isAssignableFrom check keeps this unchecked cast from returning an
                    // object of another type; an entry that fails the check falls through and is
                    // replaced.
                    return cachedService as T
                }
            }

            // 如果缓存中没有或类型不匹配，则同步创建新实例
            synchronized(serviceCache) {
                // 双重检查
                serviceCache[compositeKey]?.let { cachedService ->
                    if (clazz.isAssignableFrom(cachedService.javaClass)) {
                        return cachedService as T
                    }
                }

                LoggerHolder.logger.i(
                    TAG,
                    "getInstance :: creating new instance, baseUrl = $baseUrl, client type = $clientType($type), clazz = ${clazz.name}"
                )

                // Getting the client may take that client's own lock while serviceCache is still
                // held.
                val client = instance.getClientFor(clientType)
                // Each service gets its own Retrofit and a new Gson; the RxJava3 adapter is
                // registered before the ConverterFactories one, and Retrofit tries call adapter
                // factories in that order.
                val service = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(
                        GsonConverterFactory.create(Gson()))
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addCallAdapterFactory(ConverterFactories.instance.get())
                    .addCallAdapterFactory(ConverterFactories.instance.getEnvelope())
                    .addCallAdapterFactory(Za.EnvelopeCallAdapterFactory)
                    .addCallAdapterFactory(EB.PayloadCallAdapterFactory)
                    .client(client)
                    .build()
                    .create(clazz)

                // Overwrites any entry under the same key that failed the type check.
                serviceCache[compositeKey] = service as Any
                return service
            }
        }

        @JvmStatic
        fun resetData() {
            LoggerHolder.logger.i(TAG, "resetData ::")
            try {
                authenticator.reset()
                synchronized(serviceCache) {
                    serviceCache.clear()
                    cachedFullClient = null
                    cachedBaseClient = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps the resolved client type to one of the two lazily built clients.
     */
    private fun getClientFor(type: ClientType): OkHttpClient {
        return when (type) {
            ClientType.FULL -> fullClient
            ClientType.BASIC -> baseClient
        }
    }

    override val serviceName: String
        get() = authenticator.tag

    override val fullClient: OkHttpClient
        get() {
            // Same double-checked pattern as baseClient, guarded by fullLock.
            cachedFullClient?.let { return it }
            synchronized(fullLock) {
                var client = cachedFullClient
                if (client == null) {
                    val interceptors = InterceptorProvider.getInterceptors(this)
                    LoggerHolder.logger.d(
                        TAG,
                        "getOkHttpClient :: creating new client, interceptors = ${interceptors.joinToString { it::class.java.simpleName }}")
                    val httpClient = OkHttpClient.Builder()
                    configHttpDns(
                        httpClient, NetworkService.config.server.dnsType)
                    httpClient
                        .connectTimeout(NetworkService.config.connectTimeout, TimeUnit.SECONDS)
                        .writeTimeout(NetworkService.config.writeTimeout, TimeUnit.SECONDS)
                        .readTimeout(NetworkService.config.readTimeout, TimeUnit.SECONDS)
                    interceptors.forEach { interceptor ->
                        httpClient.addInterceptor(interceptor)
                    }
                    // Only the full client attaches the authenticator, which OkHttp asks for new
                    // credentials when a response is 401.
                    httpClient.authenticator(authenticator)
                    // Added after the provider interceptors, so it runs after them; clientConfig's
                    // application interceptors are not added here, only its network interceptors.
                    httpClient.addInterceptor(RequestInterceptor(requestConfig))
                    NetworkService.config.clientConfig.networkInterceptors.forEach { interceptor ->
                        httpClient.addNetworkInterceptor(interceptor)
                    }
                    httpClient.eventListener(TaggedEventListener("FullClient"))

                    // Unlike baseClient, the client is built through OkHttp3Instrumentation and
                    // not by the builder's own build.
                    client = OkHttp3Instrumentation.build(httpClient)
                    cachedFullClient = client
                }
                return client
            }
        }

    /**
     * If the app context or the MlDNS provider's dns is null, or the type matches neither branch,
     * the builder keeps OkHttp's default DNS.
     */
    fun configHttpDns(httpClient: OkHttpClient.Builder, dnsType: DnsSettings.DnsType) {
        LoggerHolder.logger.v(TAG, "configHttpDns :: type = $dnsType, context = ${NetworkService.appContext}")

        when (dnsType) {
            // 调用阿里的nds解析器
            DnsSettings.DnsType.ALIDNS -> {
                NetworkService.appContext
                    ?.let {
                        LoggerHolder.logger.v(TAG, "configHttpDns :: use Emas dns sdk")
                    httpClient.dns(HttpDnsResolver.getOrCreate(it))}
            }
            DnsSettings.DnsType.MlDNS -> {
                LoggerHolder.logger.v(TAG, "configHttpDns :: use Mldns sdk")
                MlDnsHolder.provider.dns
                    ?.let {
                        LoggerHolder.logger.v(TAG, "configHttpDns :: use Mldns sdk")
                        httpClient.dns(it) }
            }

            else -> {
            }
        }
    }

    override val tokenAuthenticator: BaseTokenAuthenticator
        get() = authenticator

    /**
     * Returns the shared AtomicBoolean itself, so callers read and can change the same flag that
     * baseClient sets.
     */
    val fallbackFlag: AtomicBoolean
        get() = fullClientDisabled

    /**
     * Always uses the configured base URL and, by passing null, the default client type.
     */
    override fun <T> createService(clazz: Class<T>): T {
        return getOrCreateService(NetworkService.config.server.baseUrl, null, clazz)
    }

    override fun resetService() {
        resetData()
    }
}
