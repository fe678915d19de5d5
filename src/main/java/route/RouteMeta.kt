/*
 * What one router module contributes: pages keyed by path, injection records keyed by the routed
 * class's name, and consumers. Modules are merged by ascending order.
 */
package route

class RouteMeta {
    var order: Int = 0
        private set
    val pages: MutableMap<String, RouteItem> = LinkedHashMap()
    val injections: MutableMap<String, InjectionInfo> = LinkedHashMap()
    val consumers: MutableList<ConsumerInfo> = ArrayList()

    fun setOrder(order: Int) {
        this.order = order
    }
}
