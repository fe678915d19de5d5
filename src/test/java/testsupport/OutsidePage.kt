package testsupport

import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable

/**
 * A page of a module this app does not hold, stood in for by a plain activity at [path] while [block] runs; the
 * shared route table outlives the test, so the page is taken out again unless the table already had it.
 */
object OutsidePage {
    fun <T> during(path: String, block: () -> T): T {
        @Suppress("UNCHECKED_CAST")
        val pages = RouteTable.instance.get().routeMap() as MutableMap<String, RouteItem>
        val added = !pages.containsKey(path)
        RouteTable.instance.get().register(RouteMeta().apply {
            this.pages[path] = RouteItem(path, InjectionType.ACTIVITY, android.app.Activity::class.java)
        })
        try {
            return block()
        } finally {
            if (added) pages.remove(path)
        }
    }
}
