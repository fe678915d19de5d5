/*
 * One service object per class, made on first request with the class's no-argument constructor;
 * null for a class that has none.
 */
package modules

object ModuleManager {
    private val services = HashMap<Class<*>, Any>()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getService(clazz: Class<T>): T? = synchronized(services) {
        services[clazz] as T? ?: runCatching { clazz.getDeclaredConstructor().newInstance() }.getOrNull()
            ?.also { services[clazz] = it as Any }
    }
}
