/*
 * The merged route table: loads the generated router modules by class name (lowest order first;
 * a path or class already registered keeps its first entry) and serves pages, injection records
 * and consumers to the Router.
 */
package router

import android.util.Log
import java.util.function.Supplier
import route.InjectionInfo
import route.RouteItem
import route.RouteMeta

class RouteTable private constructor() {

    private val pages = LinkedHashMap<String, RouteItem>()
    private val injections = HashMap<String, InjectionInfo>()
    private val consumers = HashMap<String, RouteConsumer>()

    fun routeMap(): Map<String, RouteItem> = pages

    fun injectionMap(): Map<String, InjectionInfo> = injections

    fun consumer(path: String): RouteConsumer? = consumers[path]

    @Synchronized
    fun register(meta: RouteMeta) {
        meta.pages.forEach { (path, item) -> pages.putIfAbsent(path, item) }
        meta.injections.forEach { (name, info) -> injections.putIfAbsent(name, info) }
        meta.consumers.forEach { info ->
            val consumer = runCatching { Router.instantiate(info.consumer) as? RouteConsumer }.getOrNull()
            if (consumer == null) Log.w(TAG, "not a route consumer: ${info.consumer.name}")
            else consumers.putIfAbsent(consumer.path, consumer)
        }
    }

    fun register(module: RouterModule) = register(module.getMeta())

    companion object {
        private const val TAG = "RouteTable"

        /** The generated modules of the app, loaded by name so the router runs without them. */
        private val MODULES = listOf("com.obrovan.base.router.apt.modules.AppRouterModule")

        private val table: RouteTable by lazy {
            val metas = MODULES.mapNotNull { name ->
                try {
                    (Class.forName(name).getDeclaredConstructor().newInstance() as RouterModule).getMeta()
                } catch (e: ReflectiveOperationException) {
                    Log.w(TAG, "router module missing: $name")
                    null
                }
            }
            RouteTable().apply { metas.sortedBy { it.order }.forEach { register(it) } }
        }

        @JvmField
        val instance: Supplier<RouteTable> = Supplier { table }
    }
}
