/*
 * A generated router module: returns the pages, injection records and consumers it registers.
 */
package router

import route.RouteMeta

interface RouterModule {
    fun getMeta(): RouteMeta
}
