/*
 * Registry of the app's pluggable services (analytics, page lifecycle, statistics...): get(type)
 * returns the instance registered for the type, else the first provider java.util.ServiceLoader
 * finds (cached), else null, in which case callers skip the service.
 */
package service

import java.util.ServiceLoader
import java.util.concurrent.ConcurrentHashMap

object ServiceLocator {

    private val services = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> register(type: Class<T>, service: T) {
        services[type] = service
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Any> get(type: Class<T>): T? {
        services[type]?.let { return it as T }
        val loaded = ServiceLoader.load(type, type.classLoader).firstOrNull() ?: return null
        return (services.putIfAbsent(type, loaded) ?: loaded) as T
    }

    /** The locator itself, for the callers that hand it on to look services up later (the mini-game loading steps). */
    @JvmStatic
    fun get(): ServiceLocator = this

    @JvmStatic fun <T : Any> getService(type: Class<T>): T? = get(type)
    @JvmStatic fun <T : Any> getOrNull(type: Class<T>): T? = get(type)
    @JvmStatic fun <T : Any> find(type: Class<T>): T? = get(type)

    /** The analytics identity: the distinct id that tracked events and A/B requests carry. */
    class Identity {
        @Volatile
        private var distinctId: String = ""

        fun getDistinctId(): String = distinctId

        fun setDistinctId(id: String) {
            distinctId = id
        }
    }

    private val identity = Identity()

    @JvmStatic
    fun getIdentity(): Identity = identity

    /** The reporter of tracked events (TrackEventParams). */
    @JvmStatic
    fun getTracker(): report.EventReporter = report.EventReporter.getInstance()

    /** The channel that built events (EventBuilder) go to: the registered AnalysisService, else one that drops them. */
    @JvmStatic
    fun tracker(): analysis.AnalysisService = get(analysis.AnalysisService::class.java) ?: noTracker

    private val noTracker = object : analysis.AnalysisService {
        override fun report(event: Any?) {}
    }
}
