/*
 * The app's action tracking entry; init binds it to the Application before anything is tracked.
 */
package tracker

import android.app.Application

object ActionTracker {

    var application: Application? = null
        private set

    /** The APM settings (collect and upload) that the module config delivers. */
    @JvmStatic
    val apmConfig = com.obrovan.apm.core.config.ApmConfig()

    /** Changes the APM settings in place. */
    @JvmStatic
    fun config(block: com.obrovan.apm.core.config.ApmConfig.() -> Unit) {
        apmConfig.block()
    }

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    /**
     * The tracker itself; callers reach it as get() or instance.
     */
    @JvmStatic
    fun get(): ActionTracker = this

    val instance: ActionTracker
        @JvmName("instanceValue") get() = this

    @JvmStatic
    fun getInstance(): ActionTracker = this

    @JvmStatic
    fun instance(): ActionTracker = this

    @JvmStatic
    fun tracker(): ActionTracker = this

    @JvmStatic
    fun getTracker(): ActionTracker = this

    @JvmStatic
    fun create(): ActionTracker = this

    /** The same tracker, used for APM values (trackApmMonitor). */
    @JvmStatic
    fun apmMonitor(): ActionTracker = this

    fun getMonitor(): ActionTracker = this

    /**
     * Sends one event under path; fill puts its parameters into the map.
     */
    fun track(path: String, fill: Params.() -> Unit) {
        val params = Params().apply(fill)
        android.util.Log.d("ActionTracker", "$path $params")
    }

    /** An event's parameters; a value of any type goes in as its text, a null one is left out. */
    class Params : HashMap<String, String>() {
        fun put(key: String, value: Any?): String? = if (value == null) get(key) else put(key, value.toString())
    }

    /** Sends one event with ready-made parameters (null values left out). */
    fun track(path: String, params: Map<String, String?>) = track(path) {
        params.forEach { (k, v) -> if (v != null) put(k, v) }
    }

    /** Sends one event with values of any type (null values left out). */
    @JvmName("trackProperties")
    fun track(path: String, properties: MutableMap<String?, Any?>) = track(path) {
        properties.forEach { (k, v) -> if (k != null && v != null) put(k, v.toString()) }
    }

    /**
     * Sends one performance value (name = value) of a module under the APM path.
     */
    fun trackApmMonitor(module: String, name: String, value: String, fill: HashMap<String, String>.() -> Unit) {
        track("/apm/$module") {
            put("name", name)
            put("value", value)
            fill()
        }
    }

    /** Sends one monitored value (name = value) of a module with its parameters (null values left out). */
    fun report(module: String, name: String, value: String, params: Map<String, Any?>) =
        trackApmMonitor(module, name, value) { params.forEach { (k, v) -> if (v != null) put(k, v.toString()) } }

    /** Sends one event (key = value) under path; fill adds parameters of any type. */
    fun track(path: String, key: String, value: String, fill: (MutableMap<String, Any?>) -> Unit) {
        val params = HashMap<String, Any?>().also { it[key] = value; fill(it) }
        track(path, params.mapValues { it.value?.toString() })
    }
}
