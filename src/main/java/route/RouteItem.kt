/*
 * One page of the route table: the path it is registered under, how it is opened and its class.
 */
package route

import androidx.fragment.app.Fragment

class RouteItem(val path: String, val type: InjectionType, val target: Class<*>) {

    /** The target as a Fragment class, or null when the page is not a fragment. */
    @Suppress("UNCHECKED_CAST")
    fun fragmentClass(): Class<out Fragment>? =
        if (Fragment::class.java.isAssignableFrom(target)) target as Class<out Fragment> else null

    override fun toString(): String = "RouteItem($path, $type, ${target.name})"
}
