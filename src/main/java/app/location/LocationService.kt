/*
 * Holds process-wide location state: a persisted time of the last request, a mutable config, a
 * primary fetcher set through setLocationProvider, and a fallback fetcher. initialize first runs
 * the caller's block on the current config. It then loads LocationFetcher implementations through
 * ServiceLoader on a background coroutine, caches them, and makes the one named by
 * defaultLocationService the fallback. setConfig repeats that promotion. Name lookups check the
 * cache, then scan ServiceLoader and cache any match, and return the fallback if nothing matches;
 * while config.enableFakeLocation is on, every lookup answers with the primary fetcher. Promotion
 * is asynchronous, so calls made right after initialize or setConfig may still see the previous
 * fallback.
 */
package app.location

import android.content.Context
import app.location.api.LocationFetcher
import app.location.api.LocationRequest
import app.location.impl.FakeLocationProvider
import app.location.impl.SystemLocationProvider
import com.obrovan.base.location.model.LocationModel
import keys.LocationStorageKeys
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import logging.Logger2
import storage.StorageManager
import java.util.ServiceLoader
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * 定位服务
 *
 * 按名称查找定位服务，找不到时使用默认的服务。
 */
object LocationService {

    private val TAG = LocationService::class.java.simpleName
    /**
     * The same instance is returned by the top-level logger() function and used by the throttle.
     */
    internal val logger: Logger = Logger2.createLogger("base:location")

    /**
     * 上次请求位置的时间
     */
    internal var lastLocationTime: Long = 0L
        get() {
            // Zero means nothing has been read yet, so the stored value is loaded on first access;
            // a stored zero is read again on every access.
            if (field == 0L) {
                field = StorageManager.getSecondaryStorage().getLong(
                    LocationStorageKeys.lastLocationTimeKey,
                    0
                )
            }
            return field
        }
        set(value) {
            field = value
            // Each write is also persisted, so the throttle interval still applies after the
            // process restarts.
            StorageManager.getSecondaryStorage()
                .putLong(LocationStorageKeys.lastLocationTimeKey, value)
        }

    /**
     * 定位服务的配置
     */
    var config: Config = Config()
        /**
         * Replaced only through setConfig or updateConfig; initialize changes the existing
         * instance in place.
         */
        private set

    /**
     * 通过外部位置提供者获取定位的服务
     */
    private var primaryService: LocationFetcher = FakeLocationProvider()

    /**
     * 默认的定位服务
     */
    private var fallbackService: LocationFetcher = SystemLocationProvider()

    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines on this scope.
     */
    private val scope = CoroutineScope(CoroutineName("LocationService") + SupervisorJob())

    /**
     * 当前可使用的定位服务列表
     */
    private val services: CopyOnWriteArrayList<LocationFetcher> = CopyOnWriteArrayList()

    /**
     * Evaluated on every access: it looks for a fetcher whose name is empty, otherwise it returns
     * the current fallback (the primary fetcher while the fake location is on).
     */
    @JvmStatic
    val defaultService: LocationFetcher get() = findServiceWithDefault()

    @JvmStatic
    fun initialize(
        context: Context,
        init: (config: Config) -> Unit
    ) {

        init(config)

        logger.i(TAG, "initialize :: config = $config")

        // 初始化可用的定位服务
        scope.launch(Dispatchers.Default) {

            val serviceLoader = ServiceLoader.load(LocationFetcher::class.java)
            // addAll does not deduplicate, so fetchers already cached by lookupService can appear
            // twice.
            services.addAll(serviceLoader)

            // 检查是否配置了默认的服务
            val service = config.defaultLocationService
            if (!service.isBlank()) {
                // Matching ignores case, so a configured "System" selects a fetcher named
                // "system"; a blank setting keeps SystemLocationProvider.
                val defaultService = serviceLoader.firstOrNull { it.name.equals(service, true) }
                if (defaultService != null) {
                    fallbackService = defaultService
                    logger.v(TAG, "initialize :: default service = ${fallbackService.name}")
                }
            }
        }
    }

    fun updateConfig(closure: Config.() -> Unit) {
        // apply changes the current instance and returns it, so setConfig receives the same object
        // and runs the fallback lookup again.
        setConfig(config.apply(closure))
    }

    @JvmStatic
    fun setConfig(config: Config?) {

        if (config == null) {
            return
        }

        this.config = config

        // 检查是否配置了默认的服务
        scope.launch(Dispatchers.Default) {
            // Reads the field when the coroutine runs, so a later setConfig call may already have
            // replaced the value.
            if (!this@LocationService.config.defaultLocationService.isBlank()) {
                // A new loader creates new instances, so the promoted fallback may be a different
                // object from the one cached in services.
                val defaultService = ServiceLoader.load(LocationFetcher::class.java)
                    .firstOrNull {
                        it.name
                            .equals(this@LocationService.config.defaultLocationService, true)
                    }
                if (defaultService != null) {
                    fallbackService = defaultService
                    logger.v(
                        TAG,
                        "setConfig :: change default service to ${fallbackService.name}"
                    )
                }
            }
        }
    }

    @JvmStatic
    fun setLocationProvider(locationProvider: (request: LocationRequest) -> LocationModel) {
        primaryService = FakeLocationProvider(locationProvider)
    }

    @JvmStatic
    internal fun reportRequest(
        request: LocationRequest,
        cost: Long,
        result: Boolean,
        error: String
    ) {
        // todo: 暂不上报
    }

    @JvmStatic
    fun findServiceWithDefault(name: String = ""): LocationFetcher {
        // The fake location mock answers in place of any named service.
        if (config.enableFakeLocation) return primaryService
        // With the default empty name, only a fetcher whose name is empty matches; otherwise the
        // current fallback is returned.
        return lookupService(name) ?: fallbackService
    }

    private fun lookupService(name: String): LocationFetcher? {

        // 首先尝试获取已有的服务
        var fetcher = services.firstOrNull { it.name.equals(name, ignoreCase = true) }

        // 又没有的额话，需要从service loader 中去加载一下
        if (fetcher == null) {
            // Each miss scans a new loader, so an unknown name triggers a full scan on every call.
            val serviceLoader = ServiceLoader.load(LocationFetcher::class.java)
            fetcher = serviceLoader.firstOrNull { it.name.equals(name, ignoreCase = true) }

            if (fetcher == null) {
                return null
            }

            // Cached so the next lookup for this name skips the ServiceLoader scan.
            services.add(fetcher)
        }

        return fetcher
    }

    /**
     * Fields are vars, so init blocks and updateConfig closures change this instance directly.
     */
    data class Config(
        var appKey: String = "",

        // 设置定位的 limit, 每隔多少毫秒请求一次定位的信息
        var locationLimitTime: Long = 0L,

        // 是否启动 fake location mock
        var enableFakeLocation: Boolean = false,

        // 是否需要指定某一个 location services 服务为默认值
        var defaultLocationService: String = "",

        // 重新获取 geo 的最大距离，默认 5000
        var reGeoMaxDistance: Int = 5000,
        // 重新获取 geo 的最大缓存时间，默认 1 天
        var reGeoMaxCacheTime: Long = TimeUnit.DAYS.toMillis(1)
    )
}
